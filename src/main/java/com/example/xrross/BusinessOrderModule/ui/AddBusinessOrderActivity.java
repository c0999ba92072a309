/*
 * Shows a form for creating a business order. initData reads the partner id from preferences and
 * asks the presenter to load order data. onAddBusinessSuccess then fills in the order code, the
 * supplier and the first model, and computes the price, profit and ratio fields. Picking another
 * model in the list dialog, or editing the quantity, reruns the same calculation from the chosen
 * model's JSON and the quantity. The confirm button packs these values into a JSON map for the
 * presenter, and onMerchantsLoaded returns RESULT_OK and closes the screen.
 */
package com.example.xrross.BusinessOrderModule.ui;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.BusinessOrderModule.contract.AddBusinessContract;
import com.example.xrross.BusinessOrderModule.presenter.AddBusinessPresenterImpl;
import com.example.xrross.R;
import com.example.xrross.bean.AddBusinessMsgBean;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.DecimalUtils;
import com.example.xrross.util.JsonUtils;
import com.example.xrross.util.ToastUtils;
import com.google.gson.Gson;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.base.Presenter;
import com.zenritia.commonmodule.model.RoleItem;
import com.zenritia.commonmodule.util.ScreenUtils;
import com.zenritia.commonmodule.view.ListDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements AddBusinessContract.AddBusinessView; its four callbacks below receive the load and
 * submit results and update this form.
 */
public class AddBusinessOrderActivity extends BaseActivity implements AddBusinessContract.AddBusinessView {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.sales_detail_title_tv)
    TextView salesDetailTitleTv;
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.order_code_view)
    TextView orderCodeView;
    @BindView(R.id.order_code_tv)
    TextView orderCodeTv;
    @BindView(R.id.supplier_tv)
    TextView supplierTv;
    @BindView(R.id.buyin_price_tv)
    TextView buyinPriceTv;
    @BindView(R.id.buyers_tv)
    TextView buyersTv;
    @BindView(R.id.selling_price_tv)
    TextView sellingPriceTv;
    @BindView(R.id.model_tv)
    TextView modelTv;
    @BindView(R.id.number_tv)
    EditText numberTv;
    @BindView(R.id.stock_tv)
    TextView stockTv;
    @BindView(R.id.cost_price_et)
    TextView costPriceEt;
    @BindView(R.id.retail_price_view)
    TextView retailPriceView;
    @BindView(R.id.retail_price_et)
    TextView retailPriceEt;
    @BindView(R.id.cope_price_et)
    TextView copePriceEt;
    @BindView(R.id.receivable_price_et)
    TextView receivablePriceEt;
    @BindView(R.id.actual_payment_price_et)
    TextView actualPaymentPriceEt;
    @BindView(R.id.split_amount_tv)
    TextView splitAmountTv;
    @BindView(R.id.profit_tv)
    TextView profitTv;
    @BindView(R.id.investment_ratio_tv)
    TextView investmentRatioTv;
    @BindView(R.id.split_total_amount_tv)
    TextView splitTotalAmountTv;
    @BindView(R.id.profit_total_tv)
    TextView profitTotalTv;
    @BindView(R.id.investment_ratio_total_tv)
    TextView investmentRatioTotalTv;
    @BindView(R.id.sales_bottom_add_ll)
    LinearLayout salesBottomAddLl;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;

    /**
     * Models from the last load result. It stays null until onAddBusinessSuccess runs, and
     * showModelPicker does nothing while it is null or empty.
     */
    private List<AddBusinessMsgBean.Model> models;

    private AddBusinessMsgBean orderBean;
    // The selected model.
    private RoleItem selectedModel;
    /**
     * Partner id read in initData, defaulting to 0 when unset. It is used both for the load call
     * and as "partnerId" in the submit map.
     */
    private int partnerId;
    /**
     * Built on the first showModelPicker call and reused afterwards, so its click listener is the
     * one created that first time.
     */
    private ListDialog modelPicker = null;

    /**
     * Rebuilds the picker rows from models on every call, then shows the dialog. With no models it
     * returns without showing anything.
     */
    private void showModelPicker() {
        if (models != null && models.size() > 0) {
            List<RoleItem> items = new ArrayList<>();
            for (int i = 0; i < models.size(); i++) {
                RoleItem item = new RoleItem();
                item.setId(models.get(i).getModelId());
                item.setInventory(models.get(i).getInventory());
                item.setName(models.get(i).getModelName());
                item.setSale(models.get(i).getSale());
                item.setBuy(models.get(i).getBuy());
                // The whole model is serialized into the row so the click handler can later read
                // fields that RoleItem does not carry, such as cost price, retail price and cash.
                String real = JsonUtils.toJson2(models.get(i));
                item.setJson(real);
                items.add(item);
            }
            // Later calls only swap the rows through setData; the title, height and listener from
            // the first build stay.
            if (modelPicker == null) {
                modelPicker = new ListDialog.ListDialogBuilder(this)
                        .setTitle("型号")
                        .setCancelable(true)
                        .setGravity(Gravity.CENTER)
                        .setItems(items)
                        .setHeight((int) (ScreenUtils.getScreenHeight() * 0.6))
                        .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(RoleItem item) {
                                // Shows the picked model's name, stock, buy and sale values. It
                                // then stores the row as selectedModel, which the quantity watcher
                                // and the confirm button read.
                                modelTv.setText(item.getName());
                                stockTv.setText(String.valueOf(item.getInventory()));
                                buyinPriceTv.setText(String.valueOf(item.getBuy()));
                                sellingPriceTv.setText(String.valueOf(item.getSale()));
                                // Assign the sales data.

                                selectedModel = item;
                                // Restores the full model from the row's JSON to reach cost price,
                                // retail price and cash.
                                AddBusinessMsgBean.Model realModel = com.example.xrross.util.JsonUtils.fromJson2(item.getJson(), AddBusinessMsgBean.Model.class);
                                costPriceEt.setText(String.valueOf(realModel.getCostPrice()));
                                retailPriceEt.setText(String.valueOf(realModel.getRetailPrice()));

                                // With no quantity entered, only the per-model fields change and
                                // the totals keep their previous values.
                                if (TextUtils.isEmpty(numberTv.getText().toString().trim())) {

                                    return;

                                }
                                // The same calculation also appears in afterTextChanged and
                                // onAddBusinessSuccess, so change a formula in all three places.
                                // Example: buy 80, retail price 100, cash 50 and quantity 3 give
                                // payable 80×3, receivable 100×3 and actual payment 50×3. The
                                // profit total is the per-unit DecimalUtils.subtract(100, 80)
                                // result times 3.
                                int number = Integer.valueOf(numberTv.getText().toString().trim());
                                copePriceEt.setText(String.valueOf(realModel.getBuy() * number));
                                receivablePriceEt.setText(String.valueOf(realModel.getRetailPrice() * number));
                                actualPaymentPriceEt.setText(String.valueOf(realModel.getCash() * number));
                                double profit = DecimalUtils.subtract(realModel.getRetailPrice(), realModel.getBuy());
                                profitTv.setText(String.valueOf(profit));
                                double split = DecimalUtils.add(realModel.getCash(), profit);
                                splitAmountTv.setText(String.valueOf(split));
                                // The per-unit ratio is DecimalUtils.divide of profit by cash,
                                // then DecimalUtils.multiply by 100.0.
                                double investment = DecimalUtils.divide(profit, realModel.getCash());
                                investmentRatioTv.setText(String.valueOf(DecimalUtils.multiply(investment, 100.0)));
                                double allProfit = profit * number;
                                profitTotalTv.setText(String.valueOf(allProfit));
                                double allSplit = DecimalUtils.multiply(split, (double) number);
                                splitTotalAmountTv.setText(String.valueOf(allSplit));
                                // The total ratio divides the total profit by cash times quantity,
                                // again scaled by 100.0.
                                double allInvestment = DecimalUtils.divide(allProfit, realModel.getCash() * number);
                                investmentRatioTotalTv.setText(String.valueOf(DecimalUtils.multiply(allInvestment, 100.0)));
                            }
                        }).build();
            } else modelPicker.setData(items);
            modelPicker.showWithDim();
        }
    }

    @Override
    public void onMerchantsLoaded() {
        // Reports RESULT_OK to the starting activity and closes this screen after the toast.
        ToastUtils.showResultToast(getApplicationContext(), "添加成功", true);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onAddBusinessSuccess(AddBusinessMsgBean addBusinessMsgBean) {
        // A null result leaves the form, models and selectedModel as they were.
        if (addBusinessMsgBean == null) return;
        orderBean = addBusinessMsgBean;
        orderCodeTv.setText(addBusinessMsgBean.getNum());
        models = addBusinessMsgBean.getModel();
        supplierTv.setText(addBusinessMsgBean.getSupplierName());

        // The confirm button is turned green and enabled only when at least one model arrived, so
        // this path sets selectedModel whenever it enables the button.
        if (models != null && models.size() > 0) {
            confirmBtn.setBackgroundResource(R.drawable.button_green);
            confirmBtn.setEnabled(true);

            // Preselects the first model. This row gets only id, inventory, name and JSON, so the
            // values below are read from models.get(0) directly.
            RoleItem item = new RoleItem();
            item.setId(models.get(0).getModelId());
            item.setInventory(models.get(0).getInventory());
            item.setName(models.get(0).getModelName());
            String real = com.example.xrross.util.JsonUtils.toJson2(models.get(0));
            item.setJson(real);
            selectedModel = item;
            modelTv.setText(selectedModel.getName());
            stockTv.setText(String.valueOf(selectedModel.getInventory()));
            buyinPriceTv.setText(String.valueOf(models.get(0).getBuy()));
            sellingPriceTv.setText(String.valueOf(models.get(0).getRetailPrice()));
            costPriceEt.setText(String.valueOf(models.get(0).getCostPrice()));
            retailPriceEt.setText(String.valueOf(models.get(0).getRetailPrice()));
            // Unlike the picker and watcher paths, there is no empty check here, so the quantity
            // field must already hold an integer string when this callback runs.
            int number = Integer.valueOf(numberTv.getText().toString().trim());
            copePriceEt.setText(String.valueOf(models.get(0).getBuy() * number));
            receivablePriceEt.setText(String.valueOf(models.get(0).getRetailPrice() * number));
            actualPaymentPriceEt.setText(String.valueOf(models.get(0).getCash() * number));
            double profit = DecimalUtils.subtract(models.get(0).getRetailPrice(), models.get(0).getBuy());
            profitTv.setText(String.valueOf(profit));
            double split = DecimalUtils.add(models.get(0).getCash(), profit);
            splitAmountTv.setText(String.valueOf(split));
            double investment = DecimalUtils.divide(profit, models.get(0).getCash());
            investmentRatioTv.setText(String.valueOf(DecimalUtils.multiply(investment, 100.0)));
            double allProfit = profit * number;
            profitTotalTv.setText(String.valueOf(allProfit));
            double allSplit = DecimalUtils.multiply(split, (double) number);
            splitTotalAmountTv.setText(String.valueOf(allSplit));
            double allInvestment = DecimalUtils.divide(allProfit, models.get(0).getCash() * number);
            investmentRatioTotalTv.setText(String.valueOf(DecimalUtils.multiply(allInvestment, 100.0)));
        }
    }

    @Override
    public void onLoadError(String msg) {
        // onLoadError and onSubmitError only toast the message and leave the form state untouched.
        ToastUtils.show(getApplicationContext(), msg);
    }

    @Override
    public void onSubmitError(String msg) {
        ToastUtils.show(getApplicationContext(), msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_business_order;
    }

    @Override
    protected void getPageName() {

        // Sets the title and attaches the quantity watcher. The watcher does nothing until
        // selectedModel is set by a load result or the picker.
        tvTitle.setText("添加业务单");
        numberTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Parses the text as a double and warns when it is below 1. It does not clear or
                // block the input, so afterTextChanged still recalculates with that value.
                if (TextUtils.isEmpty(charSequence)) return;
                double count = Double.valueOf(charSequence.toString());
                if (count < 1) {
                    ToastUtils.show(getApplicationContext(), "数量必须大于0");

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Returns early until a model is chosen or preloaded, and while the field is
                // empty, so deleting the quantity leaves the last totals on screen.
                if (selectedModel == null) return;
                if (TextUtils.isEmpty(numberTv.getText().toString().trim())) {
                    return;
                }
                AddBusinessMsgBean.Model realModel = com.example.xrross.util.JsonUtils.fromJson2(selectedModel.getJson(), AddBusinessMsgBean.Model.class);
                // Integer.valueOf needs the trimmed text to be an integer string; the watcher
                // itself does not restrict the input.
                int number = Integer.valueOf(numberTv.getText().toString().trim());
                copePriceEt.setText(String.valueOf(realModel.getBuy() * number));
                receivablePriceEt.setText(String.valueOf(realModel.getRetailPrice() * number));
                actualPaymentPriceEt.setText(String.valueOf(realModel.getCash() * number));
                double profit = DecimalUtils.subtract(realModel.getRetailPrice(), realModel.getBuy());
                profitTv.setText(String.valueOf(profit));
                double split = DecimalUtils.add(realModel.getCash(), profit);
                splitAmountTv.setText(String.valueOf(split));
                double investment = DecimalUtils.divide(profit, realModel.getCash());
                investmentRatioTv.setText(String.valueOf(DecimalUtils.multiply(investment, 100.0)));
                double allProfit = profit * number;
                profitTotalTv.setText(String.valueOf(allProfit));
                double allSplit = DecimalUtils.multiply(split, (double) number);
                splitTotalAmountTv.setText(String.valueOf(allSplit));
                double allInvestment = DecimalUtils.divide(allProfit, realModel.getCash() * number);
                investmentRatioTotalTv.setText(String.valueOf(DecimalUtils.multiply(allInvestment, 100.0)));

            }
        });
    }

    @Override
    protected void initData() {
        // "partner_id" falls back to 0 when missing; the load request is sent immediately with
        // that value.
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
        ((AddBusinessPresenterImpl) presenter).addBusiness(partnerId);
    }

    /**
     * The casts to AddBusinessPresenterImpl in initData and on confirm depend on newPresenter
     * returning this type.
     */
    protected AddBusinessPresenterImpl createPresenter() {
        return new AddBusinessPresenterImpl(this);
    }

    protected Presenter newPresenter() {
        return createPresenter();
    }

    /**
     * One handler serves the back area, the model text and the confirm button. Their click
     * listeners are wired in AddBusinessOrderActivity_ViewBinding.
     */
    @OnClick({R.id.ll_back, R.id.model_tv, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.model_tv:
                showModelPicker();
                break;
            case R.id.confirm_btn:
                // Submit the order.
                if (TextUtils.isEmpty(numberTv.getText().toString().trim())) {
                    ToastUtils.show(getApplicationContext(), "请输入数量");
                    return;
                }
                int number = Integer.valueOf(numberTv.getText().toString().trim());
                AddBusinessMsgBean.Model realModel = JsonUtils.fromJson2(selectedModel.getJson(), AddBusinessMsgBean.Model.class);
                double profit = DecimalUtils.subtract(realModel.getRetailPrice(), realModel.getBuy());
                // Request body: buy, cash, sale and profit are multiplied by the quantity here.
                // costPrice, retailPrice, recycle (the split total) and num are taken as trimmed
                // text from the views, so they are sent as strings. partnerName comes from
                // preferences and may be null.
                Map<String, Object> map = new HashMap<>();
                map.put("buy", realModel.getBuy() * number);
                map.put("cash", realModel.getCash() * number);
                map.put("costPrice", costPriceEt.getText().toString().trim());
                map.put("modelId", selectedModel.getId());
                map.put("num", orderCodeTv.getText().toString().trim());
                map.put("partnerId", partnerId);
                map.put("partnerName", ConfigPrefs.loadString(this, "partner_name", null));
                map.put("profit", profit * number);
                map.put("recycle", splitTotalAmountTv.getText().toString().trim());
                map.put("retailPrice", retailPriceEt.getText().toString().trim());
                map.put("sale", realModel.getSale() * number);
                map.put("amount", number);
                ((AddBusinessPresenterImpl) presenter).loadMerchantChart(new Gson().toJson(map));
                break;
            default:
                break;
        }
    }
}

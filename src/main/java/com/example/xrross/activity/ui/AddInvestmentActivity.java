/*
 * Builds and submits an investment order for the partner stored in preferences. The presenter
 * supplies an order number and a model list; the user picks a model, enters cost, retail price and
 * number, and adds investor rows chosen from merchant lists the presenter loads. Text watchers on
 * the page fields and on each row keep derived values in step: total price is retail times number,
 * profit is (retail minus cost) times number, each row's investment share is cost times number
 * times its percentage, and each profit share is profit times its percentage. updateProfitFields
 * and updateInvestmentFields then show what percentage and amount is still unassigned. On confirm,
 * the owner and every row become InvestmentBodyBean entries, their sums are checked against total
 * cost and total profit, the form is sent as JSON, and onReset closes the page on success.
 */
package com.example.xrross.activity.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.activity.contract.InvestmentContract;
import com.example.xrross.activity.presenter.InvestmentPresenter;
import com.example.xrross.bean.InvestmentBodyBean;
import com.example.xrross.bean.InvestmentModelBean;
import com.example.xrross.bean.InvestmentNumBean;
import com.example.xrross.bean.MerChartBean;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.DecimalUtils;
import com.example.xrross.util.ToastUtils;
import com.example.xrross.view.InboundTipPopup;
import com.google.gson.Gson;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.base.Presenter;
import com.zenritia.commonmodule.model.RoleItem;
import com.zenritia.commonmodule.util.ScreenUtils;
import com.zenritia.commonmodule.view.ListDialog;
import com.zenritia.commonmodule.view.ZxingScanActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import static com.example.xrross.util.DecimalUtils.parseAmount;

/**
 * <pre>
 *     desc   :添加投资单页
 * </pre>
 */
public class AddInvestmentActivity extends BaseActivity<Presenter> implements InvestmentContract.View2 {

    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.view1)
    TextView view1;

    @BindView(R.id.view_line_1)
    View viewLine1;

    @BindView(R.id.change_fl)
    LinearLayout changeFl;


    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.order_code_tv)
    TextView orderCodeTv;

    @BindView(R.id.model_tv)
    TextView modelTv;

    @BindView(R.id.stock_tv)
    TextView stockTv;

    @BindView(R.id.scan_tv)
    TextView scanTv;

    @BindView(R.id.scan_iv)
    ImageView scanIv;

    @BindView(R.id.brand_tv)
    TextView brandTv;

    /**
     * Holds the computed total profit as String.valueOf of a double, so Double.valueOf can read it
     * back. The cost, retail and number watchers write it, and ProfitScaleWatcher reacts to each
     * write.
     */
    @BindView(R.id.profit_tv)
    TextView profitTv;

    /**
     * Unit cost. CostPriceWatcher recomputes profit, total price, the owner's profit share and
     * every row's investment share whenever it changes.
     */
    @BindView(R.id.cost_price_tv)
    EditText costPriceTv;

    @BindView(R.id.retail_price_tv)
    EditText retailPriceTv;

    /**
     * Every watcher reads this with Integer.valueOf, so its text must be a whole number for the
     * derived fields to update.
     */
    @BindView(R.id.number_tv)
    EditText NumberTv;

    @BindView(R.id.profit_scale_tv)
    EditText profitScaleTv;

    @BindView(R.id.remaining_scale_tv)
    TextView remainingScaleTv;

    @BindView(R.id.profit_scale_view)
    TextView profitScaleView;

    @BindView(R.id.number_ll)
    LinearLayout numberLl;

    @BindView(R.id.stock_ll)
    LinearLayout stockLl;

    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;

    @BindView(R.id.profit_shape_view)
    TextView profitShapeView;

    /**
     * The owner's profit amount, which is profit times profitScaleTv's percentage. Confirm sends
     * it as the owner's profitSharing.
     */
    @BindView(R.id.profit_shape_tv)
    TextView profitShapeTv;

    @BindView(R.id.profit_remaining_tv)
    TextView profitRemainingTv;

    @BindView(R.id.add_btn)
    AppCompatTextView addBtn;

    @BindView(R.id.layout_view2)
    LinearLayout layoutView2;

    /**
     * Holds one inflated row per added investor, each tagged with its RoleItem. Confirm, showChart
     * and both update methods walk these children and look up the views inside each row by id.
     */
    @BindView(R.id.merchant_layout)
    LinearLayout merchantLayout;

    @BindView(R.id.add_purchase_cancel_btn)
    Button addPurchaseCancelBtn;

    @BindView(R.id.confirm_btn)
    Button confirmBtn;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Both dialogs are built on first use and afterwards only receive fresh items, so their click
     * listeners are set once.
     */
    private ListDialog merchantDialog = null;
    private ListDialog modelDialog = null;

    /**
     * The latest merchant list from showChart, which showMerchantDialog turns into dialog items.
     */
    private List<MerChartBean> merchants;
    /**
     * Models delivered with the order number. They stay null until showInvestmentNum stores them,
     * and until then the model dialog does not open.
     */
    private List<InvestmentModelBean> models;
    /**
     * The model picked in the dialog. Its id holds the model id, add_btn requires it, and confirm
     * sends its id and name.
     */
    private RoleItem selectedModel;
    /**
     * The owner's partner id and name, loaded from ConfigPrefs in initData and used for the first
     * merchant request and the owner's entry.
     */
    private int partnerId;
    private String partnerName;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_investment;
    }

    @Override
    protected void getPageName() {
        // Besides setting the title, this attaches every page-level watcher. Rows attach their own
        // watchers in addMerchantView.
        tvTitle.setText("添加投资单");
        costPriceTv.addTextChangedListener(new CostPriceWatcher());
        profitTv.addTextChangedListener(new ProfitScaleWatcher());
        retailPriceTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty fields, and prices or shares that are not yet a number such as ".",
                // count as 0.
                double costPrice;
                String num = costPriceTv.getText().toString().trim();
                if (!TextUtils.isEmpty(num)) {
                    costPrice = parseAmount(costPriceTv);
                } else {
                    costPrice = 0;
                }

                double retailPrice = 0;
                if (!TextUtils.isEmpty(retailPriceTv.getText().toString())) {
                    retailPrice = parseAmount(retailPriceTv);
                }

                int number = 0;
                if (!TextUtils.isEmpty(NumberTv.getText().toString())) {
                    // The number is parsed with Integer.valueOf, not parseAmount like the prices,
                    // so it needs whole-number text.
                    number = Integer.valueOf(NumberTv.getText().toString().trim());
                }

                // Profit is the margin times the number, as in the number watcher. For example,
                // retail 15, cost 10 and number 3 give 15.0.
                profitTv.setText(String.valueOf((retailPrice - costPrice) * number));

                // Retail price does not enter any investment share, since those use cost times
                // number, so this watcher leaves the rows' investment shares alone. Writing
                // profitTv above is what refreshes the profit side through ProfitScaleWatcher.
                totalPriceTv.setText(String.valueOf(retailPrice * number));
            }
        });

        NumberTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The number affects both the profit side and the investment side, so this watcher
                // refreshes totals, profit, the owner's share and every row's investment share
                // before calling both update methods.
                double retailPrice = 0;
                if (!TextUtils.isEmpty(retailPriceTv.getText().toString())) {
                    retailPrice = parseAmount(retailPriceTv);
                }

                int number = 0;
                if (!TextUtils.isEmpty(NumberTv.getText().toString())) {
                    number = Integer.valueOf(NumberTv.getText().toString().trim());
                }

                double costPrice = 0;
                String num = costPriceTv.getText().toString().trim();
                if (!TextUtils.isEmpty(num)) {
                    costPrice = parseAmount(costPriceTv);
                }

                double scale = 0;
                if (!TextUtils.isEmpty(profitScaleTv.getText().toString())) {
                    scale = parseAmount(profitScaleTv);
                }

                totalPriceTv.setText(String.valueOf(retailPrice * number));

                // Writing profitTv runs ProfitScaleWatcher synchronously, which refreshes every
                // row's profit share before the lines below read profitTv back.
                profitTv.setText(String.valueOf((retailPrice - costPrice) * number));

                double profit = 0;
                if (!TextUtils.isEmpty(profitTv.getText().toString())) {
                    // Reads back the string just written. For example, retail 15, cost 10 and
                    // number 3 write "15.0", so profit is 15.0.
                    profit = Double.valueOf(profitTv.getText().toString().trim());
                }

                // The owner's share is profit times scale/100, so 15.0 with a percentage of 20 is
                // multiplied by 0.2.
                profitShapeTv.setText(String.valueOf(DecimalUtils.multiply(profit, (scale / 100))));

                // Row investment shares depend on cost times number, so each must be rewritten
                // here before updateInvestmentFields sums their texts.
                int childCount = merchantLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = merchantLayout.getChildAt(i);
                    TextView investmentShareTv = view.findViewById(R.id.investment_share_tv);
                    EditText investmentScaleTv = view.findViewById(R.id.investment_scale_tv);
                    double scaleTv = 0;
                    if (!TextUtils.isEmpty(investmentScaleTv.getText().toString().trim())) {
                        scaleTv = parseAmount(investmentScaleTv);
                    }
                    // For example, cost 10, number 3 and a row percentage of 50 multiply 30.0 by
                    // 0.5.
                    investmentShareTv.setText(String.valueOf(DecimalUtils.multiply(costPrice * number, scaleTv / 100)));
                }
                updateProfitFields();
                updateInvestmentFields();
            }
        });
        profitScaleTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only the owner's percentage changed. The rows' shares do not depend on it, so
                // only the owner's share and the remaining values are refreshed.
                double scale = 0;
                if (!TextUtils.isEmpty(profitScaleTv.getText().toString())) {
                    scale = parseAmount(profitScaleTv);
                }

                double profit = 0;
                if (!TextUtils.isEmpty(profitTv.getText().toString().trim())) {
                    profit = Double.valueOf(profitTv.getText().toString().trim());
                }

                profitShapeTv.setText(String.valueOf(DecimalUtils.multiply(profit, (scale / 100))));
                updateProfitFields();
            }
        });
        addBtn.setTag(2);
    }

    @Override
    protected void initData() {
        // Loads the owner's identity, then requests the order number and models for this partner.
        // showInvestmentNum stores them.
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
        partnerName = ConfigPrefs.loadString(this, "partner_name", "");
        brandTv.setText(partnerName);

        ((InvestmentPresenter) presenter).loadInvestmentNum(partnerId);
    }

    /**
     * Handles clicks on the bound page views. The add button and each row's own add button both go
     * through submitInvestment.
     */
    @OnClick({R.id.ll_back, R.id.model_tv, R.id.scan_iv, R.id.add_btn, R.id.confirm_btn})
    public void onViewClicked(View view) {
        String tip = "";
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.model_tv:
                showModelDialog();
                break;
            case R.id.scan_iv:
                scanQRCode();
                break;
            case R.id.add_btn:
                // The merchant request needs a model id, so add_btn refuses to run before a model
                // is picked.
                if (selectedModel == null) {
                    tip = "请选择型号";
                    ToastUtils.show(getApplicationContext(), tip);
                    return;
                }
                // Clearing the rows here, and again in showChart for type 2, restarts the investor
                // list from the owner.
                merchantLayout.removeAllViews();
                // Type 2 is the owner-level request. Rows pass their own RoleItem type instead
                // (see addMerchantView).
                submitInvestment(partnerId, 2);
                break;
            case R.id.confirm_btn:
                // With no rows, the confirm button does nothing and shows no message.
                int childCount = merchantLayout.getChildCount();
                if (childCount == 0) {
                    return;
                }
                // The required fields are checked in this order, and only the first empty one is
                // reported.
                if (TextUtils.isEmpty(modelTv.getText().toString().trim())) {
                    tip = "请选择型号";
                    ToastUtils.show(getApplicationContext(), tip);
                    return;
                }
                if (TextUtils.isEmpty(costPriceTv.getText().toString().trim())) {
                    tip = "请输入成本";
                    ToastUtils.show(getApplicationContext(), tip);
                    return;
                }
                if (TextUtils.isEmpty(retailPriceTv.getText().toString().trim())) {
                    tip = "请输入零售价";
                    ToastUtils.show(getApplicationContext(), tip);
                    return;
                }
                if (TextUtils.isEmpty(NumberTv.getText().toString().trim())) {
                    tip = "请输入数量";
                    ToastUtils.show(getApplicationContext(), tip);
                    return;
                }
                // The owner comes first with a fixed "0" proportion and amount, so every
                // investment amount comes from the rows, while the owner still keeps a profit
                // share.
                List<InvestmentBodyBean> list = new ArrayList<>();

                InvestmentBodyBean investmentBodyBean1 = new InvestmentBodyBean();
                investmentBodyBean1.setPartnerId(partnerId);
                investmentBodyBean1.setPartnerName(ConfigPrefs.loadString(this, "partner_name", ""));
                investmentBodyBean1.setInvestmentProportion("0");
                investmentBodyBean1.setInvestmentAmount("0");
                investmentBodyBean1.setProfitShare(profitScaleTv.getText().toString().trim());
                investmentBodyBean1.setProfitSharing(profitShapeTv.getText().toString().trim());
                list.add(investmentBodyBean1);

                // Inside this loop, profitShapeTv and profitScaleTv are locals that shadow the
                // page fields of the same names, so they refer to the row's views.
                for (int i = 0; i < childCount; i++) {
                    InvestmentBodyBean investmentBodyBean = new InvestmentBodyBean();
                    View childView = merchantLayout.getChildAt(i);
                    TextView investmentShareTv = childView.findViewById(R.id.investment_share_tv);
                    TextView investmentScaleTv = childView.findViewById(R.id.investment_scale_tv);
                    TextView profitShapeTv = childView.findViewById(R.id.profit_shape_tv);
                    TextView profitScaleTv = childView.findViewById(R.id.profit_scale_tv);
                    // Every row carries the RoleItem set in addMerchantView, which supplies the
                    // investor's partner id and name.
                    RoleItem roleItem = (RoleItem) childView.getTag();
                    investmentBodyBean.setPartnerId(roleItem.getPartnerId());
                    investmentBodyBean.setPartnerName(roleItem.getName());
                    investmentBodyBean.setInvestmentProportion(investmentScaleTv.getText().toString().trim());
                    investmentBodyBean.setInvestmentAmount(investmentShareTv.getText().toString().trim());
                    investmentBodyBean.setProfitShare(profitScaleTv.getText().toString().trim());
                    investmentBodyBean.setProfitSharing(profitShapeTv.getText().toString().trim());
                    list.add(investmentBodyBean);
                }

                // These are running totals over the whole list, not the page's unit cost or
                // profit. Each entry's text is read back with Double.valueOf.
                double costPrice = 0;
                double profit = 0;
                for (int i = 0; i < list.size(); i++) {
                    double addCost = Double.valueOf(list.get(i).getInvestmentAmount());
                    double addProfit = Double.valueOf(list.get(i).getProfitSharing());
                    costPrice = DecimalUtils.add(costPrice, addCost);
                    profit = DecimalUtils.add(profit, addProfit);
                }

                // The page values are read again for the comparison. Here the number is parsed as
                // a double, while the watchers use Integer.valueOf.
                double cost = parseAmount(costPriceTv);
                double amount = Double.valueOf(NumberTv.getText().toString().trim());
                double profitTotal = Double.valueOf(profitTv.getText().toString().trim());

                // The investment amounts of every investor, including the owner's fixed "0", must
                // add up to cost times number. For example, cost 10 and number 3 need rows
                // totalling 30, such as 40% giving 12.0 and 60% giving 18.0. The comparison
                // allows only tiny floating-point rounding differences.
                if (Math.abs(costPrice - cost * amount) > 1e-6) {
                    tip = "投资分成总和必须等于成本";
                    ToastUtils.show(getApplicationContext(), tip);
                    return;
                }

                // The owner's profit share plus every row's profit share must equal the value in
                // profitTv, apart from tiny floating-point rounding differences.
                if (Math.abs(profit - profitTotal) > 1e-6) {
                    tip = "利润分成总和必须等于总利润";
                    ToastUtils.show(getApplicationContext(), tip);
                    return;
                }

                // The request body. Amounts are sent as the strings shown on the page, and Gson
                // serialises the investors from the bean list.
                Map<String, Object> map = new HashMap<>();
                map.put("investors", list);
                map.put("partnerId", partnerId);
                map.put("num", orderCodeTv.getText().toString().trim());
                map.put("modelId", selectedModel.getId());
                map.put("modelName", selectedModel.getName());
                map.put("profit", profitTv.getText().toString().trim());
                map.put("imie", scanTv.getText().toString().trim());
                map.put("cost", costPriceTv.getText().toString().trim());
                map.put("retail", retailPriceTv.getText().toString().trim());
                map.put("amount", NumberTv.getText().toString().trim());
                map.put("totalPrices", totalPriceTv.getText().toString().trim());
                ((InvestmentPresenter) presenter).loadMerChartByOrder(new Gson().toJson(map));
                break;
        }
    }

    /**
     * 投资单创建成功
     */
    @Override
    public void onReset() {
        // Reports RESULT_OK to the activity that started this page, then finishes.
        String tip = "添加成功";
        ToastUtils.showResultToast(getApplicationContext(), tip, true);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 显示订单号并保存可选型号
     *
     * @param bean
     */
    @Override
    public void showInvestmentNum(InvestmentNumBean bean) {
        // A null result leaves the order number blank and models null, so the model dialog will
        // not open.
        if (bean == null) {
            return;
        }
        // The order number shown here is sent later as "num".
        orderCodeTv.setText(bean.getOrderNum());
        models = bean.getModels();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(getApplicationContext(), message);
    }

    @Override
    public void showChart(List<MerChartBean> merChartBeans, int type) {
        // On a null list, only a toast is shown. Rows and the stored merchants stay unchanged.
        if (merChartBeans == null) {
            String tip = "未加载到数据";
            ToastUtils.show(getApplicationContext(), tip);
            return;
        }

        // Type 2 starts over by removing every row.
        if (type == 2) {
            merchantLayout.removeAllViews();
        } else if (type == 3) {
            // Type 3 removes one row of type 6 and one of type 4, in each case the last one found
            // in layout order. Other rows stay.
            View viewType6 = null;
            View viewType4 = null;
            for (int i = 0; i < merchantLayout.getChildCount(); i++) {
                View view = merchantLayout.getChildAt(i);
                if (view.getTag() != null) {
                    RoleItem roleItem = (RoleItem) view.getTag();
                    if (roleItem.getType() == 6) {
                        viewType6 = view;
                    } else if (roleItem.getType() == 4) {
                        viewType4 = view;
                    }
                }
            }

            if (viewType6 != null) {
                merchantLayout.removeView(viewType6);
            }

            if (viewType4 != null) {
                merchantLayout.removeView(viewType4);
            }
        } else if (type == 6) {
            // Type 6 removes only the last type 4 row. The cast relies on every row having a
            // RoleItem tag from addMerchantView.
            View viewType4 = null;
            for (int i = 0; i < merchantLayout.getChildCount(); i++) {
                View view = merchantLayout.getChildAt(i);
                RoleItem roleItem = (RoleItem) view.getTag();
                if (roleItem.getType() == 4) {
                    viewType4 = view;
                }
            }

            if (viewType4 != null) {
                merchantLayout.removeView(viewType4);
            }
        }
        // Even an empty list replaces the stored merchants and still lets the rows be pruned
        // above, but showMerchantDialog only opens for a non-empty list.
        merchants = merChartBeans;
        showMerchantDialog();
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(getApplicationContext(), message);
    }

    /**
     * Its InvestmentPresenter return type is what the casts to InvestmentPresenter throughout this
     * class rely on.
     */
    protected InvestmentPresenter newPresenter() {
        return new InvestmentPresenter(this);
    }

    @Override
    protected Presenter createPresenter() {
        Presenter presenter = newPresenter();
        return presenter;
    }

    /**
     * 跳转扫码
     */
    private void scanQRCode() {
        // Request code 1 is the one onActivityResult checks.
        Intent intent = new Intent(this, ZxingScanActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 1 are handled. The scan value must be JSON text
        // carrying a non-empty imie field.
        if (resultCode == RESULT_OK && requestCode == 1) {
            String strExtra = data.getStringExtra("scanValue");
            if (!TextUtils.isEmpty(strExtra)) {
                try {
                    JSONObject jsonObject = new JSONObject(strExtra);
                    // A missing imie field also takes the error branch, so scanTv keeps its
                    // previous value.
                    if (!jsonObject.optString("imie").isEmpty()) {
                        scanTv.setText(jsonObject.optString("imie"));
                    } else {
                        InboundTipPopup.create(this)
                                .setTitle("错误")
                                .setMessage("此机器码不属于该型号")
                                .setSaveText("请重新扫描")
                                .setCancelable(true)
                                .show(scanTv);
                    }
                } catch (Exception e) {
                    // Any parse failure, such as text that is not a JSON object, shows this popup
                    // and leaves scanTv unchanged.
                    InboundTipPopup.create(this)
                            .setTitle("错误")
                            .setMessage("扫码失败,请检查数据格式")
                            .setSaveText("请重新扫描")
                            .setCancelable(true)
                            .show(scanTv);
                }
            }
        }
    }

    /**
     * Cost affects profit and every row's investment share, so this watcher updates both sides.
     * The profit side's remaining values are refreshed through ProfitScaleWatcher when profitTv is
     * written.
     */
    private class CostPriceWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            double costPrice = 0;
            if (!TextUtils.isEmpty(costPriceTv.getText().toString().trim())) {
                costPrice = parseAmount(costPriceTv);
            }

            double retailPrice = 0;
            if (!TextUtils.isEmpty(retailPriceTv.getText().toString())) {
                retailPrice = parseAmount(retailPriceTv);
            }

            int number = 0;
            if (!TextUtils.isEmpty(NumberTv.getText().toString())) {
                number = Integer.valueOf(NumberTv.getText().toString().trim());
            }

            double scale = 0;
            if (!TextUtils.isEmpty(profitScaleTv.getText().toString())) {
                scale = parseAmount(profitScaleTv);
            }

            // This is the margin times the number, as in the retail and number watchers. Setting
            // it triggers ProfitScaleWatcher.
            profitTv.setText(String.valueOf((retailPrice - costPrice) * number));

            totalPriceTv.setText(String.valueOf(retailPrice * number));
            // The owner's share is profit times the percentage, as ProfitScaleWatcher writes it.
            profitShapeTv.setText(String.valueOf(DecimalUtils.multiply((retailPrice - costPrice) * number, (scale / 100))));


            // For example, cost 12, number 2 and a row at 25 multiply 24.0 by 0.25.
            int childCount = merchantLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = merchantLayout.getChildAt(i);
                TextView investmentShareTv = view.findViewById(R.id.investment_share_tv);
                EditText investmentScaleTv = view.findViewById(R.id.investment_scale_tv);
                double scaleTv = 0;
                if (!TextUtils.isEmpty(investmentScaleTv.getText().toString().trim())) {
                    scaleTv = parseAmount(investmentScaleTv);
                }
                investmentShareTv.setText(String.valueOf(DecimalUtils.multiply(costPrice * number, scaleTv / 100)));
            }
            // The loop must finish first, because updateInvestmentFields sums the share texts it
            // just wrote.
            updateInvestmentFields();
        }
    }

    /**
     * Runs on every write to profitTv by the cost, retail and number watchers. It spreads the new
     * profit to the owner's share and to every row's profit share.
     */
    private class ProfitScaleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            double profit = 0;
            if (!TextUtils.isEmpty(profitTv.getText().toString().trim())) {
                profit = Double.valueOf(profitTv.getText().toString().trim());
            }

            double scale = 0;
            if (!TextUtils.isEmpty(profitScaleTv.getText().toString().trim())) {
                scale = parseAmount(profitScaleTv);
            }

            profitShapeTv.setText(String.valueOf(DecimalUtils.multiply(profit, (scale / 100))));

            int childCount = merchantLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = merchantLayout.getChildAt(i);
                // These locals shadow the page fields of the same names, so inside the loop they
                // are the row's views.
                TextView profitShapeTv = view.findViewById(R.id.profit_shape_tv);
                EditText profitScaleTv = view.findViewById(R.id.profit_scale_tv);
                double scaleTv = 0;
                if (!TextUtils.isEmpty(profitScaleTv.getText().toString().trim())) {
                    scaleTv = parseAmount(profitScaleTv);
                }
                // For example, a profit of 45.0 and a row percentage of 30 multiply 45.0 by 0.3.
                profitShapeTv.setText(String.valueOf(DecimalUtils.multiply(profit, scaleTv / 100)));
            }

            updateProfitFields();
        }


    }

    /**
     * Asks the presenter for the merchants under the given partner for the selected model.
     * selectedModel must be non-null here.
     */
    private void submitInvestment(int partnerId, int type) {
        ((InvestmentPresenter) presenter).loadMerChart(partnerId, selectedModel.getId(), type);
    }

    /**
     * Inflates one investor row, wires its add button and its two percentage fields, tags it with
     * the RoleItem and appends it. The header shows the item's number, which showMerchantDialog
     * sets to the item's index in the list. Rows whose id is 4 get no add button, and
     * showMerchantDialog copies the type into the id, so type 4 rows never call submitInvestment.
     */
    private void addMerchantView(RoleItem roleItem) {
        View merchantLl = LayoutInflater.from(this).inflate(R.layout.merchat_layout, null, false);
        TextView brandView = merchantLl.findViewById(R.id.brand_view);
        TextView merchantTv = merchantLl.findViewById(R.id.brand_tv);
        TextView investmentShareTv = merchantLl.findViewById(R.id.investment_share_tv);
        EditText investmentScaleTv = merchantLl.findViewById(R.id.investment_scale_tv);
        // profitShapeTv, profitScaleTv and addBtn here are the row's views and shadow the page
        // fields. The watchers below capture these row views.
        TextView profitShapeTv = merchantLl.findViewById(R.id.profit_shape_tv);
        EditText profitScaleTv = merchantLl.findViewById(R.id.profit_scale_tv);
        TextView addBtn = merchantLl.findViewById(R.id.add_btn);
        brandView.setText("#商家" + roleItem.getNumber());
        merchantTv.setText(roleItem.getName());
        if (roleItem.getId() == 4) {
            addBtn.setVisibility(View.GONE);
        }
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's partner id and type become loadMerChart's arguments, just as the
                // page's add button passes the owner and 2.
                submitInvestment(roleItem.getPartnerId(), roleItem.getType());
            }
        });

        investmentScaleTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                double scaleTv = 0;
                if (!TextUtils.isEmpty(investmentScaleTv.getText().toString())) {
                    scaleTv = parseAmount(investmentScaleTv);
                }

                double costPrice = 0;
                if (!TextUtils.isEmpty(costPriceTv.getText().toString().trim())) {
                    costPrice = parseAmount(costPriceTv);
                }

                int number = 0;
                if (!TextUtils.isEmpty(NumberTv.getText().toString())) {
                    number = Integer.valueOf(NumberTv.getText().toString().trim());
                }

                // For example, cost 10, number 3 and a percentage of 40 multiply 30.0 by 0.4 for
                // this row.
                investmentShareTv.setText(String.valueOf(DecimalUtils.multiply(costPrice * number, (scaleTv / 100))));

                updateInvestmentFields();
            }
        });

        profitScaleTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                double scaleTv = 0;
                if (!TextUtils.isEmpty(profitScaleTv.getText().toString())) {
                    scaleTv = parseAmount(profitScaleTv);
                }

                double profit = 0;
                if (!TextUtils.isEmpty(profitTv.getText().toString().trim())) {
                    profit = Double.valueOf(profitTv.getText().toString().trim());
                }
                // Only this row's profit share is recomputed. updateProfitFields then derives the
                // remaining totals from every row's percentage.
                profitShapeTv.setText(String.valueOf(DecimalUtils.multiply(profit, (scaleTv / 100))));

                updateProfitFields();
            }
        });

        // Confirm and showChart cast this tag back to RoleItem, so every row must carry it.
        merchantLl.setTag(roleItem);
        merchantLayout.addView(merchantLl);
        // Scrolls down so the newly added row is in view.
        scrollView.fullScroll(View.FOCUS_DOWN);
        // Refreshing both totals right away fills the new row's remaining views, which its
        // watchers only update after an edit.
        updateInvestmentFields();
        updateProfitFields();
    }

    /**
     * Recomputes the owner's profit share and the remaining profit percentage, and writes the same
     * remaining values into the page and into every row. The percentage total starts with the
     * owner's and adds each row's, so owner 20 with rows at 30 and 25 leaves 25. The remaining
     * profit subtracts the owner's share and every row's share (profit times its percentage) from
     * profitTv.
     */
    private void updateProfitFields() {
        double profitScale = 0;
        if (!TextUtils.isEmpty(profitScaleTv.getText().toString())) {
            profitScale = parseAmount(profitScaleTv);
        }

        double profit = 0;
        if (!TextUtils.isEmpty(profitTv.getText().toString().trim())) {
            profit = Double.valueOf(profitTv.getText().toString().trim());
        }

        // The owner's share is written first and then read back, so the running profit total
        // starts from it.
        profitShapeTv.setText(String.valueOf(DecimalUtils.multiply(profit, (profitScale / 100))));
        double shapeTv = 0;
        if (!TextUtils.isEmpty(profitShapeTv.getText().toString().trim())) {
            shapeTv = Double.valueOf(profitShapeTv.getText().toString().trim());
        }

        int childCount = merchantLayout.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View view = merchantLayout.getChildAt(i);
            // This reads the row's profit_scale_tv field, whatever the variable is called.
            TextView investmentScaleTv = view.findViewById(R.id.profit_scale_tv);
            double scale = 0;
            if (!TextUtils.isEmpty(investmentScaleTv.getText().toString().trim())) {
                scale = parseAmount(investmentScaleTv);
            }
            profitScale += scale;
            // Row shares are recomputed from profit and percentage rather than read from the row
            // text. For example, profit 45.0 with the owner at 20 gives 9.0, and rows at 30 and 25
            // add 13.5 and 11.25, leaving 11.25.
            shapeTv = DecimalUtils.add(shapeTv, DecimalUtils.multiply(profit, (scale / 100)));
        }
        // Every row shows the same page-wide remaining values, not values for that row alone.
        for (int i = 0; i < childCount; i++) {
            View view = merchantLayout.getChildAt(i);
            TextView remainingScaleTv = view.findViewById(R.id.remaining_scale_tv);
            TextView remainingTv = view.findViewById(R.id.profit_remaining_tv);
            remainingScaleTv.setText(String.valueOf(DecimalUtils.subtract(100.0, profitScale)));
            remainingTv.setText(String.valueOf(DecimalUtils.subtract(profit, shapeTv)));
        }
        // Here remainingScaleTv is the page field again, because the loop's local of that name is
        // out of scope.
        remainingScaleTv.setText(String.valueOf(DecimalUtils.subtract(100.0, profitScale)));
        profitRemainingTv.setText(String.valueOf(DecimalUtils.subtract(profit, shapeTv)));
    }

    /**
     * Sums every row's investment amount, read from its text, and its percentage, then writes into
     * each row how much of 100 percent and of cost times number is left. The owner takes no part,
     * matching the fixed "0" the owner gets on confirm. For example, cost 10, number 3 and one row
     * at 50 showing 15.0 leave 50.0 and 15.0. No page-level field is written.
     */
    private void updateInvestmentFields() {
        double costPrice = 0;
        if (!TextUtils.isEmpty(costPriceTv.getText().toString().trim())) {
            costPrice = parseAmount(costPriceTv);
        }
        int amount = 0;
        if (!TextUtils.isEmpty(NumberTv.getText().toString())) {
            amount = Integer.valueOf(NumberTv.getText().toString().trim());
        }
        double cost = costPrice * amount;
        int childCount = merchantLayout.getChildCount();
        double investmentAmount = 0;
        double investmentScale = 0;
        for (int i = 0; i < childCount; i++) {
            View view = merchantLayout.getChildAt(i);
            TextView investmentAmountTv = view.findViewById(R.id.investment_share_tv);
            TextView investmentScaleTv = view.findViewById(R.id.investment_scale_tv);
            double money = 0;
            if (!TextUtils.isEmpty(investmentAmountTv.getText().toString().trim())) {
                // The amounts are read from the row texts, so the callers rewrite the rows' shares
                // before calling this.
                money = Double.valueOf(investmentAmountTv.getText().toString().trim());
            }
            double scale = 0;
            if (!TextUtils.isEmpty(investmentScaleTv.getText().toString().trim())) {
                scale = parseAmount(investmentScaleTv);
            }
            investmentAmount += money;
            investmentScale += scale;
        }

        for (int i = 0; i < childCount; i++) {
            View view = merchantLayout.getChildAt(i);
            TextView investmentRemaining = view.findViewById(R.id.investment_remaining_tv);
            TextView remainingScaleTv = view.findViewById(R.id.remaining_investment_tv);
            remainingScaleTv.setText(String.valueOf(DecimalUtils.subtract(100.0, investmentScale)));
            investmentRemaining.setText(String.valueOf(DecimalUtils.subtract(cost, investmentAmount)));
        }
    }

    /**
     * Converts models into dialog items, with id as the model id and number as the inventory that
     * a click shows in stockTv. With no models, nothing opens and no message is shown.
     */
    private void showModelDialog() {
        if (models != null && models.size() > 0) {
            List<RoleItem> roleItems = new ArrayList<>();
            for (int i = 0; i < models.size(); i++) {
                RoleItem roleItem = new RoleItem();
                roleItem.setId(models.get(i).getModelId());
                roleItem.setPartnerId(models.get(i).getPartnerId());
                roleItem.setNumber(models.get(i).getInventory());
                roleItem.setName(models.get(i).getModelName());
                roleItems.add(roleItem);
            }

            // Built once with a fixed click listener. Later calls only swap the items.
            if (modelDialog == null) {
                modelDialog = new ListDialog.ListDialogBuilder(this)
                        .setTitle("型号")
                        .setCancelable(true)
                        .setGravity(Gravity.CENTER)
                        .setItems(roleItems)
                        .setHeight((int) (ScreenUtils.getScreenHeight() * 0.6))
                        .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(RoleItem item) {
                                // Choosing a model does not clear existing rows. Only add_btn and
                                // showChart remove them.
                                modelTv.setText(item.getName());
                                stockTv.setText(String.valueOf(item.getNumber()));
                                selectedModel = item;
                            }
                        })
                        .build();
            } else {
                modelDialog.setData(roleItems);
            }
            modelDialog.show();
        }
    }

    /**
     * Each merchant becomes a RoleItem whose id and type both hold the merchant type and whose
     * number is its list index. addMerchantView and showChart read these values.
     */
    private void showMerchantDialog() {
        if (merchants != null && merchants.size() > 0) {
            List<RoleItem> roleItems = new ArrayList<>();
            for (int i = 0; i < merchants.size(); i++) {
                RoleItem roleItem = new RoleItem();
                roleItem.setId(merchants.get(i).getType());
                roleItem.setPartnerId(merchants.get(i).getPartnerid());
                roleItem.setName(merchants.get(i).getPartnername());
                roleItem.setType(merchants.get(i).getType());
                roleItem.setNumber(i);
                roleItems.add(roleItem);
            }

            // As with the model dialog, this is built once and only gets new items afterwards.
            if (merchantDialog == null) {
                merchantDialog = new ListDialog.ListDialogBuilder(this)
                        .setTitle("商家")
                        .setCancelable(true)
                        .setGravity(Gravity.CENTER)
                        .setItems(roleItems)
                        .setHeight((int) (ScreenUtils.getScreenHeight() * 0.6))
                        .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(RoleItem item) {
                                // Each pick adds a new row, so choosing the same merchant twice
                                // adds two rows for that investor.
                                addMerchantView(item);
                            }
                        })
                        .build();
            } else {
                merchantDialog.setData(roleItems);
            }
            merchantDialog.show();
        }
    }
}

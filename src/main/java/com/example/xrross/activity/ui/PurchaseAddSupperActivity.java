/*
 * Builds a sales order: the user picks an entry from a list, its values fill the detail fields,
 * and confirm sends them as JSON. The presenter created in createPresenter does the requests. The
 * activity implements the contract's view callbacks: showMessage sets the order code, showOrders
 * opens the picker, showError shows a failure toast, and onReset closes on success. selectedOrder,
 * set in the picker, is the shared state that fillDetails and confirm read, and confirm refuses to
 * send until it is set.
 */
package com.example.xrross.activity.ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.activity.contract.AddPurchaseSupperOrderContract;
import com.example.xrross.activity.presenter.AddPurchaseOrderPresenter;
import com.example.xrross.bean.AddPurchaseSupperOrderBean;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.JsonUtils;
import com.example.xrross.util.ToastUtils;
import com.google.gson.Gson;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.model.RoleItem;
import com.zenritia.commonmodule.util.ScreenUtils;
import com.zenritia.commonmodule.view.ListDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseAddSupperActivity extends BaseActivity
        implements AddPurchaseSupperOrderContract.View2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sales_detail_title_tv)
    TextView salesDetailTitleTv;
    @BindView(R.id.sales_detail_merchant_view)
    TextView salesDetailMerchantView;
    @BindView(R.id.sales_detail_merchant_tv)
    TextView salesDetailMerchantTv;
    @BindView(R.id.sales_detail_order_code_view)
    TextView salesDetailOrderCodeView;
    @BindView(R.id.sales_detail_order_code_tv)
    TextView salesDetailOrderCodeTv;
    @BindView(R.id.sales_detail_model_view)
    TextView salesDetailModelView;
    @BindView(R.id.sales_detail_model_tv)
    TextView salesDetailModelTv;
    @BindView(R.id.sales_detail_price_view)
    TextView salesDetailPriceView;
    @BindView(R.id.sales_detail_price_tv)
    TextView salesDetailPriceTv;
    @BindView(R.id.sales_detail_stock_view)
    TextView salesDetailStockView;
    @BindView(R.id.sales_detail_stock_tv)
    TextView salesDetailStockTv;
    @BindView(R.id.sales_detail_debit_view)
    TextView salesDetailDebitView;
    @BindView(R.id.sales_detail_debit_tv)
    EditText salesDetailDebitTv;
    @BindView(R.id.sales_detail_billing_period_view)
    TextView salesDetailBillingPeriodView;
    @BindView(R.id.sales_detail_billing_period_tv)
    EditText salesDetailBillingPeriodTv;
    @BindView(R.id.sales_detail_billing_period_ll)
    LinearLayout salesDetailBillingPeriodLl;
    @BindView(R.id.sales_detail_number_view)
    TextView salesDetailNumberView;
    @BindView(R.id.sales_detail_number_tv)
    EditText salesDetailNumberTv;
    @BindView(R.id.sales_detail_number_ll)
    LinearLayout salesDetailNumberLl;
    @BindView(R.id.sales_detail_cash_view)
    TextView salesDetailCashView;
    @BindView(R.id.sales_detail_cash_tv)
    TextView salesDetailCashTv;
    @BindView(R.id.sales_detail_debit_price_view)
    TextView salesDetailDebitPriceView;
    @BindView(R.id.sales_detail_debit_price_tv)
    TextView salesDetailDebitPriceTv;
    @BindView(R.id.sales_detail_debit_total_price_view)
    TextView salesDetailDebitTotalPriceView;
    @BindView(R.id.sales_detail_debit_total_price_tv)
    TextView salesDetailDebitTotalPriceTv;
    @BindView(R.id.sales_detail_debit_address_view)
    TextView salesDetailDebitAddressView;
    @BindView(R.id.sales_detail_debit_address_tv)
    TextView salesDetailDebitAddressTv;
    @BindView(R.id.sales_detail_debit_receiver_view)
    TextView salesDetailDebitReceiverView;
    @BindView(R.id.sales_detail_debit_receiver_tv)
    TextView salesDetailDebitReceiverTv;
    @BindView(R.id.sales_detail_debit_phone_view)
    TextView salesDetailDebitPhoneView;
    @BindView(R.id.sales_detail_debit_phone_tv)
    TextView salesDetailDebitPhoneTv;
    @BindView(R.id.sales_detail_debit_ll)
    LinearLayout salesDetailDebitLl;
    @BindView(R.id.sales_detail_stock_ll)
    LinearLayout salesDetailStockLl;

    /**
     * Read from prefs in initData with default 0. It is used when loading choices and is sent as
     * partnerId.
     */
    private int partnerId;
    /**
     * Intent extra orderId with default 0, passed along with partnerId when loading choices.
     */
    private int orderId;
    /**
     * Entry picked in the dialog and rebuilt from its JSON. It stays null until the first pick,
     * and confirm is blocked while it is null.
     */
    private AddPurchaseSupperOrderBean selectedOrder;
    /**
     * Built on the first showOrders and then reused; later calls only swap its items, so the click
     * listener from the first build stays in place.
     */
    private ListDialog pickerDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_add_supper;
    }

    @Override
    protected void initData() {
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
        orderId = getIntent().getIntExtra("orderId",0);
        tvTitle.setText("销售单详情");
    }

    /**
     * Runs as soon as the screen starts, before initData, so the partner id is read here. Whatever
     * showMessage receives becomes the order code that confirm later sends as "num".
     */
    @Override
    protected void getPageName() {
        ((AddPurchaseOrderPresenter) presenter).createPurchaseOrder(ConfigPrefs.loadInt(this, "partner_id", 0));
    }

    /**
     * No-op without a selection. If the new selection has no address, the address, receiver and
     * phone fields are cleared, so confirm sends them empty.
     */
    private void fillDetails() {
        if (selectedOrder != null) {
            salesDetailModelTv.setText(selectedOrder.getModelname());
            salesDetailPriceTv.setText(String.valueOf(selectedOrder.getSalesprice()));//显示单价
            salesDetailNumberTv.setText(String.valueOf(selectedOrder.getAmount()));    //显示数量
            salesDetailStockTv.setText(String.valueOf(selectedOrder.getInventory()));  //显示库存
            // Shown with a percent sign, so 30 displays as 30%. Confirm sends the bean's value,
            // not this text.
            salesDetailDebitTv.setText(selectedOrder.getPartnerputaccounts() + "%");   //显示账期比例
            salesDetailBillingPeriodTv.setText(String.valueOf(selectedOrder.getPutAccountsDay())); //显示账期

            // Cash, put money and total come straight from the bean; nothing on this screen
            // computes them from price and amount.
            salesDetailCashTv.setText(String.valueOf(selectedOrder.getCash()));
            salesDetailDebitPriceTv.setText(String.valueOf(selectedOrder.getPutmoney()));
            salesDetailDebitTotalPriceTv.setText(String.valueOf(selectedOrder.getTotalmoney()));

            AddPurchaseSupperOrderBean.Address addressBean = selectedOrder.getAddress();
            if (addressBean != null) {
                salesDetailDebitAddressTv.setText(addressBean.getAddress());
                salesDetailDebitReceiverTv.setText(addressBean.getConsignee());
                salesDetailDebitPhoneTv.setText(addressBean.getTelephone());
            } else {
                salesDetailDebitAddressTv.setText("");
                salesDetailDebitReceiverTv.setText("");
                salesDetailDebitPhoneTv.setText("");
            }
        }
    }

    @Override
    public void onReset() {
        // RESULT_OK tells the launching screen that an order was added before this one closes.
        ToastUtils.showResultToast(getApplicationContext(), "添加成功", true);
        setResult(RESULT_OK);
        finish();
    }

    //销售详情页面更新销售单号
    @Override
    public void showMessage(String message) {
        //后台响应返回来的销售单号
        salesDetailOrderCodeTv.setText(message);
    }

    @Override
    public void showOrders(List<AddPurchaseSupperOrderBean> orders) {
        // A null or empty list opens no dialog and shows no message.
        if (orders != null && orders.size() > 0) {
            List<RoleItem> roleList = new ArrayList<>();
            for (int i = 0; i < orders.size(); i++) {
                RoleItem item = new RoleItem();
                item.setId(orders.get(i).getId());
                item.setName(orders.get(i).getName());
                // The whole entry is stored as JSON on the item, so the click handler can rebuild
                // it without another lookup.
                item.setJson(JsonUtils.toJson2(orders.get(i)));
                roleList.add(item);
            }
            if (pickerDialog == null) {
                // The dialog height is 60% of the screen height, truncated, so a 2000 px screen
                // gives 1200.
                pickerDialog = new ListDialog.ListDialogBuilder(this)
                        .setTitle("型号")
                        .setCancelable(true)
                        .setGravity(Gravity.CENTER)
                        .setItems(roleList)
                        .setHeight((int) (ScreenUtils.getScreenHeight() * 0.6))
                        .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(RoleItem item) {
                                // The name is shown even when the JSON is empty; in that case
                                // selectedOrder keeps its previous value.
                                salesDetailMerchantTv.setText(item.getName());
                                if (!TextUtils.isEmpty(item.getJson())) {
                                    selectedOrder = JsonUtils.fromJson2(item.getJson(), AddPurchaseSupperOrderBean.class);
                                    fillDetails();
                                }
                            }
                        }).build();
            } else {
                pickerDialog.setData(roleList);
            }
            pickerDialog.showWithDim();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showResultToast(getApplicationContext(), msg, false);
    }

    @OnClick({R.id.ll_back, R.id.sales_detail_merchant_tv, R.id.bottom_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Asks the presenter for the choices for partnerId and orderId; the picker itself
            // opens from showOrders.
            case R.id.sales_detail_merchant_tv: //“商家” 选择按钮
                ((AddPurchaseOrderPresenter) presenter).loadAddPurchaseOrders(partnerId, orderId);
                break;
            case R.id.bottom_comfirm:
                // Only the selection is checked. Empty address, receiver or phone fields are still
                // sent.
                if (selectedOrder == null) {
                    ToastUtils.show(getApplicationContext(), "请选择商家");
                } else {
                    // Address, consignee, telephone and num are read from the on-screen text, so
                    // the values cleared by fillDetails or set by showMessage are what gets sent.
                    // Every other value comes from selectedOrder, so edits to the number, debit
                    // and billing period fields are not included.
                    Map<String, Object> datas = new HashMap<>();
                    // 填充到 json 传给后台
                    datas.put("address", salesDetailDebitAddressTv.getText().toString().trim());
                    datas.put("amount", selectedOrder.getAmount());
                    datas.put("consignee", salesDetailDebitReceiverTv.getText().toString().trim());
                    // managerId comes from the stored user_id, with default 0.
                    datas.put("managerId", ConfigPrefs.loadInt(this, "user_id", 0));
                    datas.put("initiator", selectedOrder.getInitiator());
                    datas.put("modelId", selectedOrder.getModelid());
                    datas.put("modelName", selectedOrder.getModelname());
                    datas.put("money", selectedOrder.getCash());
                    datas.put("num", salesDetailOrderCodeTv.getText().toString().trim());
                    datas.put("partnerId", partnerId);
                    // partnerName falls back to null when nothing is stored.
                    datas.put("partnerName", ConfigPrefs.loadString(this, "partner_name", null));
                    datas.put("partnerPutAccount", selectedOrder.getPutAccounts());
                    datas.put("price", selectedOrder.getSalesprice());
                    datas.put("purchasingId", selectedOrder.getId());
                    datas.put("purchasingName", selectedOrder.getName());
                    datas.put("putAccountDay", selectedOrder.getPutAccountsDay());
                    datas.put("putAccounts", selectedOrder.getPartnerputaccounts());
                    datas.put("putMoney", selectedOrder.getPutmoney());
                    datas.put("superOrder", selectedOrder.getSuperOrder());
                    datas.put("telephone", salesDetailDebitPhoneTv.getText().toString().trim());
                    datas.put("totalPrices", selectedOrder.getTotalmoney());

                    // A HashMap gives no fixed key order in the resulting JSON.
                    String jsonStr = new Gson().toJson(datas);
                    ((AddPurchaseOrderPresenter) presenter).confirmPurchaseOrder(jsonStr);
                }
                break;
        }
    }

    @Override
    protected AddPurchaseOrderPresenter createPresenter() {
        // The presenter receives this activity as its view.
        return new AddPurchaseOrderPresenter(this);
    }

}

/*
 * Shows one purchase order and, depending on the "type" intent extra, lets the user view it, pay
 * it, or edit its quantity and delivery fields. onCreate reads the order id and type before the
 * base activity starts up, getPageName picks the title, panels and editable fields from type, and
 * initData asks the PurchasePaymentPresenter to load the order. The presenter answers through the
 * View2 callbacks; showDetail stores detailBean, which the recalculation, the edit submission and
 * the payment dialog then read. Editing needs an order of steps: a changed quantity must first be
 * recalculated through the presenter, and only then does the confirm button send the update.
 */
package com.example.xrross.activity.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.activity.contract.PurchaseOrderDetailContract;
import com.example.xrross.activity.presenter.PurchasePaymentPresenter;
import com.example.xrross.bean.AmountResultBean;
import com.example.xrross.bean.PurchaseOrderDetailBean;
import com.example.xrross.bean.WeChatBean;
import com.example.xrross.callback.ActionCallback;
import com.example.xrross.status.SellerOrderStatus;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.ToastUtils;
import com.example.xrross.view.InboundTipPopup;
import com.google.gson.Gson;
import com.login.callback.PayCallback;
import com.login.callback.PayCallback2;
import com.login.dialog.ActionSheetDialog;
import com.login.launcher.PayLauncher;
import com.login.wechat.WxApiManager;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.base.Presenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The inherited presenter field is cast to PurchasePaymentPresenter everywhere, which holds
 * because createPresenter supplies that type.
 */
public class PurchaseOrderDetailActivity extends BaseActivity implements
        PurchaseOrderDetailContract.View2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.purchase_detail_title_tv)
    TextView purchaseDetailTitleTv;
    @BindView(R.id.purchase_detail_order_code_tv)
    TextView purchaseDetailOrderCodeTv;
    @BindView(R.id.purchase_detail_merchant_tv)
    TextView purchaseDetailMerchantTv;
    @BindView(R.id.purchase_detail_status_tv)
    TextView purchaseDetailStatusTv;
    @BindView(R.id.purchase_detail_payment_tv)
    TextView purchaseDetailPaymentTv;
    @BindView(R.id.purchase_detail_model_tv)
    TextView purchaseDetailModelTv;

    @BindView(R.id.purchase_detail_price_tv)
    TextView purchaseDetailPriceTv;
    /**
     * An EditText despite its name; it is only enabled, and given a green background, in
     * getPageName's type 2 branch.
     */
    @BindView(R.id.purchase_detail_number_tv)
    EditText purchaseDetailNumberTv;
    @BindView(R.id.purchase_detail_stock_tv)
    TextView purchaseDetailStockTv;
    @BindView(R.id.purchase_detail_debit_tv)
    TextView purchaseDetailDebitTv;
    @BindView(R.id.purchase_detail_billing_period_tv)
    TextView purchaseDetailBillingPeriodTv;
    @BindView(R.id.purchase_detail_cash_tv)
    TextView purchaseDetailCashTv;
    @BindView(R.id.purchase_detail_debit_price_tv)
    TextView purchaseDetailDebitPriceTv;
    @BindView(R.id.purchase_detail_debit_total_price_tv)
    TextView purchaseDetailDebitTotalPriceTv;

    /**
     * Address, phone and receiver are EditTexts enabled only in edit mode (type 2); in that mode
     * their text is what gets submitted.
     */
    @BindView(R.id.purchase_detail_debit_address_tv)
    EditText purchaseDetailDebitAddressTv;
    @BindView(R.id.purchase_detail_debit_phone_tv)
    EditText purchaseDetailDebitPhoneTv;
    @BindView(R.id.purchase_detail_debit_receiver_tv)
    EditText purchaseDetailDebitReceiverTv;
    @BindView(R.id.purchase_detail_bottom_fl)
    FrameLayout purchaseDetailBottomFl;
    @BindView(R.id.purchase_detail_pay_fl)
    LinearLayout purchaseDetailPayFl;
    /**
     * Made visible only for type 2; it holds the edit confirm and cancel actions handled in
     * onViewClicked.
     */
    @BindView(R.id.purchase_detail_change_fl)
    LinearLayout purchaseDetailChangeFl;//确认修改
    /**
     * Shown by showDetail only when the order's isGenerate flag is 1.
     */
    @BindView(R.id.purchase_detail_add_purchase)
    Button addPurchaseBtn;
    /**
     * Shown by showDetail only when type is 1 and the order's own type is not 3.
     */
    @BindView(R.id.purchase_detail_confirm_pay)
    Button confirmPayBtn;

    /**
     * Read from the intent in onCreate; any value other than 1 or 2 leaves the screen read-only.
     */
    private int type = 0; //0详情 1 采购付款  2 修订单
    //类型  0微信 1支付宝
    private int payMethod = 1;
    /**
     * String id from the "id" extra; it is passed as-is to the loader but converted with
     * Integer.valueOf for the add-purchase screen, so it must be numeric there.
     */
    private String orderId;
    /**
     * Filled from preferences in initData, 0 when nothing is stored; used both for payment and in
     * the edit payload.
     */
    private int partnerId;
    //详情数据
    private PurchaseOrderDetailBean detailBean;
    //初始化数量
    private int originalAmount = 1;

    //修改数量
    private void calculateTotal() {
        // Nothing can be priced before the first detail load arrives, so the call does nothing
        // until then.
        if (detailBean == null) {
            return;
        }

        String amountsStrText = purchaseDetailNumberTv.getText().toString().trim();
        Double modelPrice = detailBean.getPrice();
        Double modelCash = detailBean.getPutAccounts();

        // Long.parseLong throws on empty or non-numeric text. The Enter-key path filters empty and
        // non-positive input first, but the popup path calls this with whatever the field holds.
        long amount = Long.parseLong(amountsStrText);
        // The raw quantity is put in the total field only until showAmountResult replaces it; for
        // example, entering 3 shows "3" until the presenter's total arrives.
        purchaseDetailDebitTotalPriceTv.setText(String.valueOf(amount));
        ((PurchasePaymentPresenter) presenter).calculateAmount(modelPrice, amount, modelCash);
    }

    @Override
    public void onReset() {
        // Called after the presenter's update call; RESULT_OK is passed back to an activity that
        // started this one for a result.
        ToastUtils.showResultToast(getApplicationContext(), "修改成功", true);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showAmountResult(AmountResultBean bean) {
        // A null result changes nothing, including the originalAmount baseline.
        if (bean != null) {
            purchaseDetailDebitPriceTv.setText(String.valueOf(bean.getPutMoney()));
            purchaseDetailCashTv.setText(String.valueOf(bean.getCash()));
            purchaseDetailDebitTotalPriceTv.setText(String.valueOf(bean.getTotalMoney()));
            // Records the quantity that was just priced as the new baseline. For example, with a
            // baseline of 1, entering 5 and recalculating sets it to 5, so the next confirm
            // submits instead of prompting again.
            originalAmount = Integer.valueOf(purchaseDetailNumberTv.getText().toString().trim());
        }
    }

    @Override
    public void showDetail(PurchaseOrderDetailBean bean) {
        // A null load is ignored and any previously stored detailBean stays in use.
        if (bean == null) {
            return;
        }
        // Kept for calculateTotal, the edit submission and the payment dialog, all of which need
        // fields not shown on screen.
        this.detailBean = bean;

        //1.第一部分 采购详情
        purchaseDetailTitleTv.setText(bean.getCreateTime());
        purchaseDetailOrderCodeTv.setText(bean.getNum());
        purchaseDetailMerchantTv.setText(bean.getSupplierName());
        //订单状态
        purchaseDetailStatusTv.setText(SellerOrderStatus.getLabelByCode(bean.getStatus()));
        // isPayment 0 reads as unpaid; any other value reads as paid.
        purchaseDetailPaymentTv.setText(bean.getIsPayment() == 0 ? "未付" : "已付");
        purchaseDetailModelTv.setText(bean.getModelName());

        //2.第二部分 机型信息
        purchaseDetailPriceTv.setText(String.valueOf(bean.getPrice()));
        // Overwrites the quantity field without touching originalAmount (initially 1). So in edit
        // mode an order loaded with an amount other than 1 shows the recalculation prompt on the
        // first confirm.
        purchaseDetailNumberTv.setText(String.valueOf(bean.getAmount()));
        purchaseDetailStockTv.setText(String.valueOf(bean.getInventory()));
        purchaseDetailDebitTv.setText(String.valueOf(bean.getPutAccounts()));
        purchaseDetailBillingPeriodTv.setText(String.valueOf(bean.getPutAccountDay()));
        purchaseDetailCashTv.setText(String.valueOf(bean.getMoney()));
        purchaseDetailDebitPriceTv.setText(String.valueOf(bean.getPutMoney()));
        purchaseDetailDebitTotalPriceTv.setText(String.valueOf(bean.getTotalPrices()));

        //这里加入收件人、联系电话以及收货地址
        purchaseDetailDebitAddressTv.setText(bean.getAddress());
        purchaseDetailDebitPhoneTv.setText(bean.getTelephone());
        purchaseDetailDebitReceiverTv.setText(bean.getConsignee());

        //3.第三部分 支付信息
        purchaseDetailDebitPriceTv.setText(String.valueOf(bean.getPutMoney()));
        purchaseDetailCashTv.setText(String.valueOf(bean.getMoney()));
        purchaseDetailDebitTotalPriceTv.setText(String.valueOf(bean.getTotalPrices()));

        // Only ever made visible here. If the flag is not 1, the layout's or getPageName's visibility
        // stays.
        if (bean.getIsGenerate() == 1) {
            //已生成
            purchaseDetailPayFl.setVisibility(View.VISIBLE);

            //底部添加
            addPurchaseBtn.setVisibility(View.VISIBLE);
        }

        // The pay panel is already shown by getPageName for type 1; this only decides the
        // confirm-pay button.
        if (type == 1) {
            if (this.detailBean.getType() != 3) { // 类型为3时不显示确认付款按钮
                confirmPayBtn.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 微信回调
     */
    @Override
    public void showWeChat(WeChatBean bean) {
        // Builds the pay request JSON from the presenter's prepay data, with "package" fixed to
        // "Sign=WXPay". A JSONException is only printed, so payment still starts with the fields
        // put before it.
        JSONObject json = new JSONObject();
        try {
            json.put("prepayid", bean.getPrepayid());
            json.put("partnerid", bean.getPartnerid());
            json.put("package", "Sign=WXPay");
            json.put("timestamp", bean.getTimestamp());
            json.put("noncestr", bean.getNoncestr());
            json.put("sign", bean.getSign());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback is set on the shared WxApiManager before startPay. Success opens the result
        // screen with true and closes this one; failure opens it with false but keeps this screen
        // open for another try; cancel does nothing.
        WxApiManager.getInstance().setPayCallback(new PayCallback2() {
            @Override
            public void onPaySuccess() {
                Intent intent = new Intent(PurchaseOrderDetailActivity.this, PayResultActivity.class);
                intent.putExtra("pay_result", true);
                startActivity(intent);
                finish();
            }

            @Override
            public void onPayFailure() {
                Intent intent = new Intent(PurchaseOrderDetailActivity.this, PayResultActivity.class);
                intent.putExtra("pay_result", false);
                startActivity(intent);
            }

            @Override
            public void onPayCancel() {

            }
        }).startPay(json.toString());
    }

    @Override
    public void showMessage(String payInfo) {
        // Starts PayLauncher with the payment string from the presenter. Only success acts: it
        // opens the result screen with true and finishes; processing, failure, cancel and network
        // error leave the screen unchanged.
        PayLauncher.create(this).setCallback(new PayCallback() {
            @Override
            public void onPaySuccess() {
                Intent intent = new Intent(PurchaseOrderDetailActivity.this, PayResultActivity.class);
                intent.putExtra("pay_result", true);
                startActivity(intent);
                finish();
            }

            @Override
            public void onPayProcessing() {

            }

            @Override
            public void onPayFailure() {
            }

            @Override
            public void onPayCancel() {
            }

            @Override
            public void onNetworkError() {

            }
        }).pay(PurchaseOrderDetailActivity.this, payInfo);
    }

    /**
     * 错误信息
     */
    @Override
    public void showError(String msg) {
        // Errors and warnings are both shown the same way, as a plain toast.
        ToastUtils.show(getApplicationContext(), msg);
    }

    @Override
    public void showWarning(String msg) {
        ToastUtils.show(getApplicationContext(), msg);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_order_detail;
    }

    @Override
    protected void getPageName() {
        // Default title; type 2 replaces it just below.
        tvTitle.setText("采购单详情");
        if(type == 1) {
            // Payment mode only reveals the pay panel; the confirm button inside it depends on the
            // loaded order (see showDetail).
            purchaseDetailPayFl.setVisibility(View.VISIBLE);
        }else if(type == 2) {
            tvTitle.setText("修改订单");
            // Edit mode shows the change panel and makes quantity, address, phone and receiver
            // editable, with a green background marking them.
            purchaseDetailChangeFl.setVisibility(View.VISIBLE);
            //默认1

            purchaseDetailNumberTv.setBackgroundResource(R.drawable.green_background);
            purchaseDetailNumberTv.setEnabled(true);
            purchaseDetailDebitAddressTv.setBackgroundResource(R.drawable.green_background);
            purchaseDetailDebitAddressTv.setEnabled(true);
            purchaseDetailDebitPhoneTv.setBackgroundResource(R.drawable.green_background);
            purchaseDetailDebitPhoneTv.setEnabled(true);
            purchaseDetailDebitReceiverTv.setBackgroundResource(R.drawable.green_background);
            purchaseDetailDebitReceiverTv.setEnabled(true);

            // Reacts only to an Enter key-down event; editor actions delivered with a null
            // KeyEvent do nothing. Every path returns false, so default editor handling still
            // runs.
            purchaseDetailNumberTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    if (keyEvent != null) {
                        if (KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() &&
                                keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                            String amountStr = purchaseDetailNumberTv.getText().toString().trim();
                            // Empty input is ignored without a message.
                            if(TextUtils.isEmpty(amountStr)) {
                                return false;
                            }
                            // parseInt throws on non-numeric or out-of-int-range text such as
                            // "99999999999"; zero or a negative value clears the field and shows a
                            // toast.
                            if(Integer.parseInt(amountStr) <= 0) {
                                purchaseDetailNumberTv.setText("");
                                ToastUtils.show(getApplicationContext(), "请输入大于0的值");
                                return false;
                            }
                            // A valid quantity is priced at once, and then the keyboard is hidden.
                            calculateTotal();
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                            return false;
                        }
                    }
                    return false;
                }
            });

            // Seeds the quantity with "1" to match originalAmount's initial value, so an unchanged
            // quantity submits without the recalculation prompt.
            purchaseDetailNumberTv.setText("1");

        } else {

        }
    }

    @Override
    protected void initData() {
        // Partner id has to be loaded before any payment or edit can use it; the presenter then
        // fetches the order by orderId.
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
        ((PurchasePaymentPresenter) presenter).loadPurchaseOrderDetail(orderId);
    }

    /**
     * Supplies the concrete presenter that every cast in this class relies on.
     */
    protected PurchasePaymentPresenter createPresenter() {
        return new PurchasePaymentPresenter(this);
    }

    /**
     * Base-class hook; it delegates to createPresenter.
     */
    protected Presenter initPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate because getPageName branches on type and initData loads by
        // orderId.
        orderId = getIntent().getStringExtra("id");
        // A missing extra gives 0, the read-only detail mode.
        type = getIntent().getIntExtra("type", 0);
        super.onCreate(savedInstanceState);
    }

    @OnClick(value = {R.id.ll_back, R.id.purchase_detail_cancel,
            R.id.purchase_detail_confirm, R.id.purchase_detail_confirm_pay, R.id.purchase_detail_add_purchase})
    public void onViewClicked(View view) {
        // One handler serves every id in the annotation, so each button's behaviour is chosen by
        // view id.
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.purchase_detail_cancel:
                // Back and cancel both close the screen without setting a result.
                finish();
                break;
            case R.id.purchase_detail_add_purchase: {

                // Opens the add screen with the order id converted to Integer, using request code
                // 101.
                Intent intent = new Intent(this, PurchaseAddSupperActivity.class);
                intent.putExtra("orderId", Integer.valueOf(orderId));
                startActivityForResult(intent, 101);
                break;
            }
            case R.id.purchase_detail_confirm: { //修订单
                // Guards the submission, which reads many fields from detailBean.
                if (detailBean == null) {
                    ToastUtils.show(getApplicationContext(), "信息加载失败,请重新加载");
                    return;
                }
                // Integer.valueOf throws if the field is empty, which the Enter-key check can
                // cause by clearing an input of 0.
                int amount = Integer.valueOf(purchaseDetailNumberTv.getText().toString().trim());
                // A quantity different from the last priced one (the originalAmount baseline) only
                // brings up a prompt. Confirming it recalculates but does not submit, so the user
                // must press confirm again. For example, a baseline of 1 and an entry of 4 means
                // prompt, recalculate, then confirm once more.
                if(originalAmount != amount) {

                    InboundTipPopup.create(this)
                            .setTitle("提示")
                            .setMessage("数量发生改变，重新计算金额")
                            .setSaveText("确定")
                            .setListener(new ActionCallback() {
                                @Override
                                public void onAction() {
                                    //确认后重新计算
                                    calculateTotal();
                                }
                            })
                            .show(purchaseDetailNumberTv);
                }else {
                    //提交

                    String address = purchaseDetailDebitAddressTv.getText().toString().trim();
                    // The money values come from the displayed text left by the last showDetail or
                    // showAmountResult, so the payload matches what is on screen, not the stored
                    // bean.
                    String consignee = purchaseDetailDebitReceiverTv.getText().toString().trim();
                    //机型id
                    int modelId = detailBean.getModelId();
                    String modelName = detailBean.getModelName();
                    // Double.valueOf throws if the displayed text is not numeric.
                    double money = Double.valueOf(purchaseDetailCashTv.getText().toString().trim());
                    String num = detailBean.getNum(); //采购订单编号
                    int partnerId = this.partnerId;
                    String partnerName = ConfigPrefs.loadString(this, "partner_name", null);
                    // partnerPutAccount comes from the order's putAccounts, while putAccounts
                    // below comes from the model's value; the two are separate fields.
                    double partnerPutAccount = detailBean.getPutAccounts();
                    double price = Double.valueOf(purchaseDetailPriceTv.getText().toString().trim());
                    int putAccountDay = detailBean.getPutAccountDay(); //账期天数
                    double putAccounts = detailBean.getModelPutAccount();
                    double putMoney = Double.valueOf(purchaseDetailDebitPriceTv.getText().toString().trim());
                    int supplierId = detailBean.getSupplierId();
                    String supplierName = detailBean.getSupplierName();
                    String telephone = purchaseDetailDebitPhoneTv.getText().toString().trim();
                    String totalPrices = purchaseDetailDebitTotalPriceTv.getText().toString().trim(); //总金额

                    // The map keys are the field names of the update payload; the total is sent as
                    // the displayed string, not a number.
                    Map<String, Object> data = new HashMap<>();
                    data.put("id", detailBean.getId());
                    // Manager id from preferences, 0 when none is stored.
                    data.put("managerId", ConfigPrefs.loadInt(this, "user_id", 0));
                    data.put("address", address);
                    data.put("amount", amount);
                    data.put("consignee", consignee);
                    data.put("modelId", modelId);
                    data.put("modelName", modelName);
                    data.put("money", money);
                    data.put("num", num);
                    data.put("partnerId", partnerId);
                    data.put("partnerName", partnerName);
                    data.put("partnerPutAccount", partnerPutAccount);
                    data.put("price", price);
                    data.put("putAccountDay", putAccountDay);
                    data.put("putAccounts", putAccounts);
                    data.put("putMoney", putMoney);
                    data.put("supplierId", supplierId);
                    data.put("supplierName", supplierName);
                    data.put("telephone", telephone);
                    data.put("totalPrices", totalPrices);

                    // Serialized with Gson and sent through the presenter's updateOrder.
                    String json = new Gson().toJson(data);
                    ((PurchasePaymentPresenter) presenter).updateOrder(json);
                }

                break;

            }
            case R.id.purchase_detail_confirm_pay: { //确认付款
                // The dialog is built once and reused, so the selection icons and payMethod keep
                // their state when the sheet is opened again.
                if(payTypeDialog == null) {
                    View dialogView = getLayoutInflater().inflate(R.layout.dialog_pay_type, null);
                    ImageView weChatSelectView = dialogView.findViewById(R.id.iv_buy_weichat_select);
                    ImageView aliPaySelectView = dialogView.findViewById(R.id.iv_buy_alipay_select);

                    payTypeDialog = new ActionSheetDialog(this, dialogView,
                            new int[]{R.id.ll_pay_weichat,
                                    R.id.ll_pay_ali,
                                    R.id.tv_confirm, R.id.tv_cancel});
                    payTypeDialog.setListener(new ActionSheetDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(ActionSheetDialog dialog, View view) {
                            // Clicks on a payment row return early and keep the sheet open;
                            // confirm and cancel break out to dialog.cancel(); any other id
                            // returns without closing.
                            switch (view.getId()) {
                                case R.id.ll_pay_weichat: {
                                    // Icons are redrawn only when the selection actually changes.
                                    if (payMethod != 0) {
                                        weChatSelectView.setImageDrawable(getResources().getDrawable(R.drawable.cb_select));
                                        aliPaySelectView.setImageDrawable(getResources().getDrawable(R.drawable.cb_unselect));
                                        payMethod = 0;
                                    }
                                    return;
                                }
                                case R.id.ll_pay_ali: {
                                    if (1 != payMethod) {
                                        weChatSelectView.setImageDrawable(getResources().getDrawable(R.drawable.cb_unselect));
                                        aliPaySelectView.setImageDrawable(getResources().getDrawable(R.drawable.cb_select));
                                        payMethod = 1;
                                    }
                                    return;
                                }
                                case R.id.tv_confirm: {
                                    // WeChat path: sends partner id, order id and the cash amount
                                    // parsed from the displayed text.
                                    if(payMethod == 0) { //微信
                                        ((PurchasePaymentPresenter)presenter).payWithWeChat(partnerId, orderId,
                                                Double.valueOf(purchaseDetailCashTv.getText().toString().trim()));
                                    }else if(payMethod == 1) { //支付宝
                                        // Alipay path: the order number is taken from the
                                        // displayed code and the body from the purchasing name;
                                        // the order's type goes with the request.
                                        Map<String, Object> data = new HashMap<>();
                                       data.put("body", detailBean.getPurchasingName());
                                       data.put("partnerId", partnerId);
                                       data.put("num", purchaseDetailOrderCodeTv.getText().toString());

                                       ((PurchasePaymentPresenter)presenter).createOrder(new Gson().toJson(data), detailBean.getType());
                                    }

                                    break;
                                }
                                case R.id.tv_cancel: { //取消
                                    break;
                                }
                                default:
                                    return;
                            }
                            // Reached only from confirm or cancel.
                            dialog.cancel();
                        }
                    });
                }
                // Avoids opening a second copy of the sheet when the button is pressed while it is
                // already showing.
                payTypeDialog.showIfNotShowing();

                break;
            }
        }
    }

    /**
     * Created lazily on the first confirm-pay click; null until then.
     */
    private ActionSheetDialog payTypeDialog;
}

/*
 * Shows a single sales order and lets the user change it, ship it, mark it paid, confirm it, or
 * start a production or purchase order from it. The order id and the mode come from the "id" and
 * "type" intent extras, and the mode decides which controls are shown and which fields can be
 * edited. initData asks the presenter for the order, and the result comes back through showDetail.
 * After that, button clicks and Enter in the quantity field lead, usually through a confirm popup,
 * to presenter calls. The presenter reports back through the View2 callbacks, and most success
 * callbacks show a toast, set RESULT_OK and finish. User ids and flags are read from ConfigPrefs,
 * with 0 used when a value is missing.
 */
package com.example.xrross.activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.activity.contract.SalesOrderDetailContract;
import com.example.xrross.activity.presenter.SalesOrderDetailPresenter;
import com.example.xrross.bean.AmountResultBean;
import com.example.xrross.bean.SalesOrderDetailBean;
import com.example.xrross.callback.ActionCallback;
import com.example.xrross.status.ShipmentStatus;
import com.example.xrross.util.PopupDialog;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.StringUtils;
import com.example.xrross.util.ToastUtils;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.base.Presenter;
import com.zenritia.commonmodule.util.ScreenUtils;

public class SalesOrderDetailsActivity extends BaseActivity implements SalesOrderDetailContract.View2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.sales_detail_title_tv)
    TextView salesDetailTitleTv;
    @BindView(R.id.sales_detail_order_code_tv)
    TextView salesDetailOrderCodeTv;
    @BindView(R.id.sales_detail_merchant_tv)
    TextView salesDetailMerchantTv;
    @BindView(R.id.sales_detail_status_tv)
    TextView salesDetailStatusTv;
    @BindView(R.id.sales_detail_payment_tv)
    TextView salesDetailPaymentTv;
    @BindView(R.id.sales_detail_model_tv)
    TextView salesDetailModelTv;
    @BindView(R.id.sales_detail_price_tv)
    TextView salesDetailPriceTv;
    @BindView(R.id.sales_detail_number_tv)
    EditText salesDetailNumberEt;
    @BindView(R.id.sales_detail_stock_tv)
    TextView salesDetailStockTv;
    @BindView(R.id.sales_detail_debit_tv)
    EditText salesDetailDebitTv;
    @BindView(R.id.sales_detail_billing_period_tv)
    EditText salesDetailBillingPeriodTv;
    @BindView(R.id.sales_detail_cash_tv)
    TextView salesDetailCashTv;
    @BindView(R.id.sales_detail_debit_price_tv)
    TextView salesDetailDebitPriceTv;
    @BindView(R.id.sales_detail_debit_total_price_tv)
    TextView salesDetailDebitTotalPriceTv;
    @BindView(R.id.sales_detail_debit_address_tv)
    TextView salesDetailDebitAddressTv;
    @BindView(R.id.sales_detail_debit_receiver_tv)
    TextView salesDetailDebitReceiverTv;
    @BindView(R.id.sales_detail_debit_phone_tv)
    TextView salesDetailDebitPhoneTv;
    @BindView(R.id.sales_detail_change)
    Button salesDetailChange;
    @BindView(R.id.sales_bottom_change_ll)
    LinearLayout salesBottomChangeFl;
    @BindView(R.id.sales_bottom_comfirm_order)
    Button mConfirmOrderBtn;
    @BindView(R.id.sales_bottom_out_good_ll)
    LinearLayout salesBottomOutGoodFl;
    @BindView(R.id.sales_detail_confirm_payment)
    Button salesDetailConfirmPayment;

    /**
     * Taken from the "id" intent extra and passed unchanged to every presenter call about this
     * order.
     */
    private String orderId;
    private PopupDialog tipDialog;
    /**
     * Mode read from the "type" extra; getPageName handles 0, 2 and 3 and shows no extra controls
     * for other values.
     */
    private int orderType = 0;
    private int partnerId;
    /**
     * Stays null until showDetail runs; updateTotal and showAddOrderDialog do nothing while it is
     * null.
     */
    private SalesOrderDetailBean detailBean;
    PopupDialog addOrderDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_order_details;
    }

    /**
     * The right-hand title label depends on whether the stored user_type is 1. The click handler
     * checks the same flag to decide whether that label opens a dialog or starts
     * AddPurchaseActivity.
     */
    @Override
    protected void getPageName() {
        tvTitle.setText("销售单详情");
        tvTitleRight.setText(ConfigPrefs.loadInt(this, "user_type", 0) == 1 ? "生成生产单" : "生产采购单");
        switch (orderType) {
            // Mode 0 makes the debit rate and billing period editable and shows the change bar.
            // The confirm-payment button is added only when the stored "primary" flag is 1.
            case 0:
                salesBottomChangeFl.setVisibility(View.VISIBLE);
                salesDetailDebitTv.setBackgroundResource(R.drawable.light_green_background_2);
                salesDetailDebitTv.setEnabled(true);
                salesDetailBillingPeriodTv.setBackgroundResource(R.drawable.light_green_background_2);
                salesDetailBillingPeriodTv.setEnabled(true);

                if (ConfigPrefs.loadInt(this, "primary", 0) == 1) {
                    salesDetailConfirmPayment.setVisibility(View.VISIBLE);
                }
                break;
            // Mode 2 is batch shipment: only the quantity becomes editable, and the ship/cancel
            // bar is shown.
            case 2:
                tvTitle.setText("分批出货");
                salesBottomOutGoodFl.setVisibility(View.VISIBLE);
                salesDetailNumberEt.setEnabled(true);
                salesDetailNumberEt.setBackgroundResource(R.drawable.light_green_background_2);
                break;
            // Mode 3 shows the change bar together with the confirm-order button; no fields are
            // made editable.
            case 3:
                salesBottomChangeFl.setVisibility(View.VISIBLE);
                mConfirmOrderBtn.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // The listener reacts only to an Enter key-down event. It returns false in every case, so
        // the editor's own action handling still runs.
        salesDetailNumberEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction()) {
                    String trim = salesDetailNumberEt.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        return false;
                    }
                    int i = Integer.parseInt(trim);
                    // Zero or negative input clears the field and shows a toast. For example, "0"
                    // leaves the field empty and sends nothing to the presenter.
                    if (i <= 0) {
                        salesDetailNumberEt.setText("");
                        ToastUtils.show(getApplicationContext(), "请输入大于0的值");
                        return false;
                    }
                    // The total is recalculated before the keyboard is hidden. updateTotal reads
                    // the same field text that was checked above.
                    updateTotal();
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                return false;
            }
        });
    }

    /**
     * Starts the detail load; the presenter answers through showDetail, or through showError or
     * showMessage.
     */
    @Override
    protected void initData() {
        // Falls back to 0 when no partner id is stored, and that value is sent as-is to
        // createOrder.
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
        ((SalesOrderDetailPresenter) presenter).loadOrderDetail(orderId);
    }

    /**
     * Every "(SalesOrderDetailPresenter) presenter" cast in this class depends on createPresenter
     * returning this type.
     */
    protected SalesOrderDetailPresenter createPresenter2() {
        return new SalesOrderDetailPresenter(this);
    }

    @Override
    protected Presenter createPresenter() {
        return createPresenter2();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so they are already set when the base
        // class's creation steps run.
        orderId = getIntent().getStringExtra("id");
        orderType = getIntent().getIntExtra("type", 0);
        super.onCreate(savedInstanceState);
    }

    /**
     * One handler serves seven ids and branches on the clicked view's id.
     */
    @OnClick({R.id.sales_detail_change, R.id.sales_bottom_out_good_cancel, R.id.sales_bottom_out_good_comfirm,
            R.id.tv_title_right, R.id.ll_back, R.id.sales_detail_confirm_payment, R.id.sales_bottom_comfirm_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sales_detail_change:
                // Rate and period are captured when the button is clicked. Edits made while the
                // confirm popup is open are not sent.
                final String rate = salesDetailDebitTv.getText().toString().trim();
                final String period = salesDetailBillingPeriodTv.getText().toString().trim();
                if (TextUtils.isEmpty(rate)) {
                    ToastUtils.show(getApplicationContext(), "请输入放账率");
                    return;
                }
                if (TextUtils.isEmpty(period)) {
                    ToastUtils.show(getApplicationContext(), "请输入帐期");
                    return;
                }
                showConfirmDialog(
                        "修改",
                        "你确定修改该销售单的放账率和帐期?",
                        "确定",
                        "取消",
                        new ActionCallback() {
                            @Override
                            public void onAction() {
                                ((SalesOrderDetailPresenter) presenter).finishOrder(String.valueOf(ConfigPrefs.loadInt(SalesOrderDetailsActivity.this, "user_id", 0)),
                                        orderId, rate, period);
                            }
                        }
                );
                break;
            // Cancel and back both close the screen without setting a result.
            case R.id.sales_bottom_out_good_cancel:
            case R.id.ll_back:
                finish();
                break;
            // Only emptiness is checked here; the quantity text goes to closeOrder as it is.
            case R.id.sales_bottom_out_good_comfirm:
                String amount = salesDetailNumberEt.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.show(getApplicationContext(), "请输入数量");
                    return;
                }
                ((SalesOrderDetailPresenter) presenter).closeOrder(orderId, amount);
                break;
            case R.id.sales_detail_confirm_payment:
                showConfirmDialog("确认收款", "你确定已经收到货款?", "确定", "取消", new ActionCallback() {
                    @Override
                    public void onAction() {
                        // Marks the order paid by sending the user id and order id to removeOrder
                        // once the user confirms.
                        int storeId = ConfigPrefs.loadInt(SalesOrderDetailsActivity.this, "user_id", 0);
                        ((SalesOrderDetailPresenter) presenter).removeOrder(String.valueOf(storeId), orderId);
                    }
                });
                break;
            case R.id.sales_bottom_comfirm_order:
                showConfirmDialog("提示", "你确定该销售单无误?", "确定", "取消", new ActionCallback() {
                    @Override
                    public void onAction() {
                        // Confirming the order sends status 1 to updateOrderStatus together with
                        // the stored user id.
                        int productId = ConfigPrefs.loadInt(SalesOrderDetailsActivity.this, "user_id", 0);
                        ((SalesOrderDetailPresenter) presenter).updateOrderStatus(
                                String.valueOf(productId), String.valueOf(orderId),
                                1);
                    }
                });
                break;
            case R.id.tv_title_right:
                // When user_type is 1, a production order is created in a popup. Otherwise the
                // current quantity is parsed and passed with the model id to AddPurchaseActivity.
                if (ConfigPrefs.loadInt(this, "user_type", 0) == 1) {
                    showAddOrderDialog();
                } else {
                    Intent intent = new Intent(this, AddPurchaseActivity.class);
                    intent.putExtra("productNum", Integer.valueOf(salesDetailNumberEt.getText().toString().trim()));
                    intent.putExtra("modelId", detailBean.getModelId());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Keeps the bean for later totals and dialogs, then fills every field with its value. Payment
     * 0 shows the unpaid label, and any other value shows the paid one.
     */
    @Override
    public void showDetail(SalesOrderDetailBean detailBean) {
        this.detailBean = detailBean;
        salesDetailTitleTv.setText(detailBean.getCreateTime());
        salesDetailOrderCodeTv.setText(detailBean.getNum());
        salesDetailMerchantTv.setText(detailBean.getPartnerName());
        salesDetailStatusTv.setText(ShipmentStatus.getLabelByCode(detailBean.getStatus()));
        salesDetailPaymentTv.setText(detailBean.getIsPayment() == 0 ? "未付" : "已付");
        salesDetailModelTv.setText(detailBean.getModelName());
        salesDetailPriceTv.setText(String.valueOf(detailBean.getPrice()));
        salesDetailNumberEt.setText(String.valueOf(detailBean.getAmount()));
        salesDetailStockTv.setText(String.valueOf(detailBean.getInventory()));
        salesDetailDebitTv.setText(String.valueOf(detailBean.getPutAccounts()));
        salesDetailBillingPeriodTv.setText(String.valueOf(detailBean.getPutAccountDay()));
        salesDetailCashTv.setText(String.valueOf(detailBean.getMoney()));
        salesDetailDebitPriceTv.setText(String.valueOf(detailBean.getPutMoney()));
        salesDetailDebitTotalPriceTv.setText(String.valueOf(detailBean.getTotalPrices()));
        SalesOrderDetailBean.Address address = detailBean.getAddress();
        // With no address, the address, receiver and phone views keep whatever text they already
        // had.
        if (address != null) {
            salesDetailDebitAddressTv.setText(address.getAddress());
            salesDetailDebitReceiverTv.setText(address.getConsignee());
            salesDetailDebitPhoneTv.setText(address.getTelephone());
        }

        // The change button is shown only for an unpaid order whose status is 0. It is never
        // hidden again here.
        if (detailBean.getIsPayment() == 0 && detailBean.getStatus() == 0) {
            salesDetailChange.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onComplete() {
        ToastUtils.showResultToast(getApplicationContext(), "修改成功", true);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showResultToast(getApplicationContext(), message, false);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(getApplicationContext(), message);
    }

    /**
     * Replaces the three money fields with the result of calculateAmount; a null result leaves
     * them unchanged.
     */
    @Override
    public void showAmountResult(AmountResultBean amountResultBean) {
        if (amountResultBean != null) {
            salesDetailDebitPriceTv.setText(String.valueOf(amountResultBean.getPutMoney()));
            salesDetailCashTv.setText(String.valueOf(amountResultBean.getCash()));
            salesDetailDebitTotalPriceTv.setText(String.valueOf(amountResultBean.getTotalMoney()));
        }
    }

    /**
     * Builds a centred popup 80% of the screen width wide. The cancel button appears only when
     * cancel text is given, and the confirm button closes the popup before running the callback.
     * tipDialog always holds the most recent popup, and both buttons dismiss that one.
     */
    private void showConfirmDialog(final String title, final String message, final String confirm,
                                   final String cancel, final ActionCallback callback) {
        tipDialog = new PopupDialog.Builder(SalesOrderDetailsActivity.this)
                .setView(R.layout.popup_inbound_tip_layout)
                .setWidthAndHeight((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setLayoutCallback(new PopupDialog.LayoutCallback() {
                    @Override
                    public void onViewCreated(View view, int sizes) {
                        TextView titleTv = view.findViewById(R.id.popup_title_tip_tv);
                        TextView messageTv = view.findViewById(R.id.popup_message_tip_tv);
                        TextView confirmTv = view.findViewById(R.id.popup_save_btn_tv);
                        TextView cancelTv = view.findViewById(R.id.popup_cancel_btn_tv);
                        titleTv.setText(title);
                        messageTv.setText(message);
                        if (!TextUtils.isEmpty(cancel)) {
                            cancelTv.setVisibility(View.VISIBLE);
                            cancelTv.setText(cancel);
                            cancelTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipDialog.dismiss();
                                }
                            });
                        }
                        confirmTv.setText(confirm);
                        confirmTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipDialog.dismiss();
                                if (callback != null)
                                    callback.onAction();
                            }
                        });
                    }
                })
                .setOutsideTouchable(false)
                .create();
        tipDialog.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
    }

    /**
     * Like onComplete, onTerminate and onReset, this shows a success toast, returns RESULT_OK to
     * the caller and closes the screen.
     */
    @Override
    public void showCount(int Check_id) {
        ToastUtils.showResultToast(getApplicationContext(), "操作成功", true);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onTerminate() {
        ToastUtils.showResultToast(getApplicationContext(), "操作成功", true);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onReset() {
        ToastUtils.showResultToast(getApplicationContext(), "确认成功", true);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Unlike the other success callbacks, this only shows a toast; the screen stays open.
     */
    @Override
    public void onFinish() {
        ToastUtils.showResultToast(getApplicationContext(), "添加成功", true);
    }

    /**
     * Shows price times quantity as the total, truncated toward zero, e.g. 12.5 × 3 = 37.5 is
     * shown as 37, and sends the quantity for the amount calculation. The editor listener calls
     * this only after confirming the text is non-empty and above 0.
     */
    private void updateTotal() {
        if (detailBean == null) return;
        String trim = salesDetailNumberEt.getText().toString().trim();
        Double price = detailBean.getPrice();
        Double putAccounts = detailBean.getPutAccounts();

        double countPirce = price;
        // The text was already checked as a positive int, so parsing it as a long works. The
        // product is cut back to a long, and the same count is sent to calculateAmount, whose
        // result arrives in showAmountResult.
        double count = (double) Long.parseLong(trim);
        long totaltPrice = (long) (countPirce * count);
        salesDetailDebitTotalPriceTv.setText(String.valueOf(totaltPrice));
        ((SalesOrderDetailPresenter) presenter).calculateAmount(price, (long) count, putAccounts);
    }

    /**
     * Prefills the popup with the model name and the order amount from the bean, not with the
     * edited quantity field.
     */
    private void showAddOrderDialog() {
        if (detailBean == null) return;
        addOrderDialog = new PopupDialog.Builder(this)
                .setView(R.layout.dialog_add_produce_order)
                .setWidthAndHeight((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setLayoutCallback(new PopupDialog.LayoutCallback() {
                    @Override
                    public void onViewCreated(View view, int i) {
                        TextView et_order_model = view.findViewById(R.id.et_order_model);
                        TextView et_order_num = view.findViewById(R.id.et_order_num);
                        et_order_model.setText(detailBean.getModelName());
                        et_order_num.setText(detailBean.getAmount() + "");
                        view.findViewById(R.id.btn_add_order_save).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                addOrderDialog.dismiss();
                                // The quantity is read from the popup's own field. The unit comes
                                // from StringUtils.generateCode with the quantity text's length,
                                // and the quantity is passed twice to createOrder along with the
                                // stored username, or an empty string if none is stored.
                                String num = et_order_num.getText().toString().trim();
                                String unit = StringUtils.generateCode(1, num.length());
                                ((SalesOrderDetailPresenter) presenter).createOrder(partnerId, detailBean.getModelName(),
                                        detailBean.getModelId(), num, unit, num,
                                        ConfigPrefs.loadString(SalesOrderDetailsActivity.this, "username", ""));
                            }
                        });
                        view.findViewById(R.id.btn_add_order_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                addOrderDialog.dismiss();
                            }
                        });
                    }
                }).setOutsideTouchable(false).create();
        // tvTitle serves only as the anchor for showing the popup in the window; Gravity.CENTER
        // with zero offsets centres it.
        addOrderDialog.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
    }
}

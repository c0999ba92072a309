/*
 * Shows one business order fetched by id and lets the user act on it according to its status.
 * initData reads the partner id from ConfigPrefs and the order id from the launching intent, then
 * asks the presenter for the detail. The presenter's reply reaches onOrderDetailLoaded, which
 * fills the views, keeps the order entity in orderInfo and orderNum, and reveals the confirm, pay
 * or scan buttons. Clicks go through onViewClicked. Confirm and pay send requests to the
 * presenter, whose answers come back through the contract callbacks here, and the scan buttons
 * open receipt or shipment screens for the linked orders.
 */
package com.example.xrross.BusinessOrderModule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xrross.BusinessOrderModule.contract.BusinessOrderContract;
import com.example.xrross.BusinessOrderModule.presenter.BusinessOrderPresenterImpl;
import com.example.xrross.R;
import com.example.xrross.activity.ui.OutBoundActivity;
import com.example.xrross.activity.ui.PayResultActivity;
import com.example.xrross.activity.ui.SanReceiptActivity;
import com.example.xrross.bean.BusinessOrderDetailBean;
import com.example.xrross.bean.BusinessOrderDetailInfoBean;
import com.example.xrross.bean.WeChatBean;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.DecimalUtils;
import com.example.xrross.util.ToastUtils;
import com.google.gson.Gson;
import com.login.callback.PayCallback;
import com.login.callback.PayCallback2;
import com.login.dialog.ActionSheetDialog;
import com.login.launcher.PayLauncher;
import com.login.wechat.WxApiManager;
import com.zenritia.commonmodule.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BusinessOrderDetailActivity extends BaseActivity implements BusinessOrderContract.BusinessOrderView {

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
    TextView numberTv;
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
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.pay_btn)
    Button payBtn;
    @BindView(R.id.sales_bottom_add_ll)
    LinearLayout salesBottomAddLl;
    @BindView(R.id.not_sold_number_tv)
    TextView notSoldNumberTv;
    @BindView(R.id.not_sold_amount_tv)
    TextView notSoldAmountTv;
    @BindView(R.id.solded_number_tv)
    TextView soldedNumberTv;
    @BindView(R.id.solded_amount_tv)
    TextView soldedAmountTv;
    @BindView(R.id.scan_receipt_btn)
    Button scanReceiptBtn;
    @BindView(R.id.scan_shipment_btn)
    Button scanShipmentBtn;
    /**
     * Payment sheet, built on the first pay click and reused afterwards, so the selected payType
     * survives closing and reopening it.
     */
    private ActionSheetDialog payDialog;
    /**
     * Selected payment type: 0 sends requestWeChatPay and 1 sends createOrder. It starts at 1, so
     * confirming without touching either row takes the createOrder path.
     */
    private int payType = 1;
    /**
     * Read from ConfigPrefs key "partner_id" (default 0) in initData and sent with every presenter
     * request this screen makes.
     */
    private int partnerId;
    /**
     * Intent extra "orderId", which is 0 when the extra is absent; used both to load and to
     * confirm the order.
     */
    private int orderId;
    /**
     * Last loaded order entity. It stays null until a reply with a non-null entity arrives, and
     * the scan-button handlers check it before use.
     */
    private BusinessOrderDetailInfoBean orderInfo;
    /**
     * Order number of the loaded entity, sent with both kinds of payment request.
     */
    private String orderNum;

    @Override
    public void onOrderDetailLoaded(BusinessOrderDetailBean orderData) {
        if(null != orderData){
            notSoldNumberTv.setText(String.valueOf(orderData.getDidNotSel()));
            notSoldAmountTv.setText(String.valueOf(orderData.getUnsoldPrice()));
            soldedNumberTv.setText(String.valueOf(orderData.getSellQuantity()));
            soldedAmountTv.setText(String.valueOf(orderData.getSellingPrice()));
            BusinessOrderDetailInfoBean data = orderData.getBusinessOrderEntity();
            if(null != data){
                orderInfo = data;
                orderNum = data.getNum();
                // Unit count. The per-unit fields below pass a total and this count to
                // DecimalUtils.divide; for example a buy total of 300 with amount 3 gives a shown
                // buy-in price of 100.
                int number = data.getAmount();
                orderCodeTv.setText(data.getNum());
                supplierTv.setText(data.getSupplier());
                stockTv.setText(String.valueOf(data.getInventory()));
                // Buy-in price per unit: the buy total parsed to a double and divided by the
                // amount.
                buyinPriceTv.setText(String.valueOf(DecimalUtils.divide(Double.valueOf(data.getBuy()),Double.valueOf(number))));
                buyersTv.setText(data.getPurchaserName());
                // Selling price per unit, derived the same way from the sale total.
                sellingPriceTv.setText(String.valueOf(DecimalUtils.divide(Double.valueOf(data.getSale()),Double.valueOf(number))));
                modelTv.setText(data.getModelName());
                numberTv.setText(String.valueOf(data.getAmount()));
                costPriceEt.setText(data.getCostPrice());
                retailPriceEt.setText(data.getRetailPrice());
                copePriceEt.setText(data.getBuy());
                receivablePriceEt.setText(String.valueOf(data.getSale()));
                // Shows the cash total; the WeChat confirm path later parses this text back as the
                // amount to pay.
                actualPaymentPriceEt.setText(data.getCash());
                // Per-unit profit and, on the next line, per-unit recycle amount, each a total
                // divided by the amount.
                profitTv.setText(String.valueOf(DecimalUtils.divide(Double.valueOf(data.getProfit()),Double.valueOf(number))));
                splitAmountTv.setText(String.valueOf(DecimalUtils.divide(Double.valueOf(data.getRecycle()),Double.valueOf(number))));
                // Per-unit ratio: per-unit profit divided by the cash total, times 100. For
                // example profit 60, amount 3 and cash 400 give 20 / 400 * 100 = 5.
                investmentRatioTv.setText(String.valueOf(DecimalUtils.multiply(DecimalUtils.divide(DecimalUtils.divide(Double.valueOf(data.getProfit()),Double.valueOf(number)),Double.valueOf(data.getCash())),Double.valueOf(100.0))));
                profitTotalTv.setText(String.valueOf(data.getProfit()));
                splitTotalAmountTv.setText(String.valueOf(data.getRecycle()));
                // The total ratio uses the whole profit, so the same numbers give 60 / 400 * 100 =
                // 15.
                investmentRatioTotalTv.setText(String.valueOf(DecimalUtils.multiply(DecimalUtils.divide(Double.valueOf(data.getProfit()),Double.valueOf(data.getCash())),Double.valueOf(100.0))));
                salesBottomAddLl.setVisibility(View.VISIBLE);
                // Status picks the action buttons. This method only makes buttons visible and
                // never hides them, so a status other than 0 or 2 leaves them as the layout set
                // them.
                if(data.getStatus() == 0){
                    confirmBtn.setVisibility(View.VISIBLE);
                }
                else if(data.getStatus() == 2){
                    // Status 2 with payment 0 offers payment; any other payment value offers
                    // scanning instead.
                    if(data.getPayment() == 0){
                        payBtn.setVisibility(View.VISIBLE);
                    }else{
                        // Each scan button appears only when its linked entity exists, and the
                        // click handler relies on this when it reads that entity's id.
                        if(null != data.getPurchaseOrderEntity()){
                            scanReceiptBtn.setVisibility(View.VISIBLE);
                        }
                        if(null != data.getSoEntity()){
                            scanShipmentBtn.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the created order number (this parameter shadows the field) to PayLauncher. Only
     * success reacts: it opens the result screen with pay_result=true and closes this one.
     * Failure, cancel, processing and network error leave the screen as it is.
     */
    @Override
    public void onOrderCreated(String orderNum) {
        PayLauncher.create(this)
                .setCallback(new PayCallback() {
                    @Override
                    public void onPaySuccess() {
                        Intent intent = new Intent(BusinessOrderDetailActivity.this, PayResultActivity.class);
                        intent.putExtra("pay_result",true);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onPayFailure() {

                    }

                    @Override
                    public void onPayCancel() {

                    }

                    @Override
                    public void onPayProcessing() {

                    }

                    @Override
                    public void onNetworkError() {

                    }
                })
                .pay(this,orderNum);
    }

    @Override
    public void onOrderConfirmed() {
        ToastUtils.show(getApplicationContext(),"确认成功");
        finish();
    }

    @Override
    public void onError(String errMsg) {
        ToastUtils.show(getApplicationContext(),errMsg);
    }

    @Override
    public void onConfirmError(String errMsg) {
        ToastUtils.show(getApplicationContext(),errMsg);
    }

    /**
     * The WeChat order goes to WxApiManager, as on the purchase order detail screen.
     */
    @Override
    public void onWeChatPayLoaded(WeChatBean payData) {
        // Builds the payment request from the server's prepay data. The package value is the fixed
        // "Sign=WXPay" string and is not taken from payData.
        JSONObject json = new JSONObject();
        try {
            json.put("prepayid", payData.getPrepayid());
            json.put("partnerid", payData.getPartnerid());
            json.put("package", "Sign=WXPay");
            json.put("timestamp", payData.getTimestamp());
            json.put("noncestr", payData.getNoncestr());
            json.put("sign", payData.getSign());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Success opens the result screen with true and closes this one. Failure opens it with
        // false but keeps this screen underneath, and cancel does nothing.
        WxApiManager.getInstance().setPayCallback(new PayCallback2() {
            @Override
            public void onPaySuccess() {
                Intent intent = new Intent(BusinessOrderDetailActivity.this, PayResultActivity.class);
                intent.putExtra("pay_result", true);
                startActivity(intent);
                finish();
            }

            @Override
            public void onPayFailure() {
                Intent intent = new Intent(BusinessOrderDetailActivity.this, PayResultActivity.class);
                intent.putExtra("pay_result", false);
                startActivity(intent);
            }

            @Override
            public void onPayCancel() {

            }
        }).startPay(json.toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_order_detail;
    }

    @Override
    protected void getPageName() {
        tvTitle.setText("业务单详情");
    }

    @Override
    protected void initData() {
        partnerId = ConfigPrefs.loadInt(this,"partner_id",0);
        orderId = getIntent().getIntExtra("orderId",0);
        ((BusinessOrderPresenterImpl) presenter).loadOrderDetail(partnerId,orderId);
    }

    @Override
    protected BusinessOrderPresenterImpl createPresenter() {
        return new BusinessOrderPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick handler to this activity's views once the
        // base setup has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back, R.id.confirm_btn, R.id.pay_btn, R.id.scan_receipt_btn, R.id.scan_shipment_btn})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.confirm_btn:
                ((BusinessOrderPresenterImpl) presenter).confirmOrder(partnerId,orderId);
                break;
            case R.id.pay_btn:
                // The first pay click inflates the sheet and wires its four clickable rows; later
                // clicks reuse the same sheet.
                if(null == payDialog){
                    View v = getLayoutInflater().inflate(R.layout.dialog_pay_type,null);
                    ImageView ivWeChat = v.findViewById(R.id.iv_buy_weichat_select);
                    ImageView ivAlipay = v.findViewById(R.id.iv_buy_alipay_select);
                    payDialog = new ActionSheetDialog(BusinessOrderDetailActivity.this, v, new int[]{
                            R.id.ll_pay_weichat, R.id.ll_pay_ali, R.id.tv_confirm, R.id.tv_cancel});
                    payDialog.setListener(new ActionSheetDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(ActionSheetDialog dialog, View view) {
                            switch (view.getId()){
                                case R.id.ll_pay_weichat:
                                    // Tapping the row that is already selected does nothing.
                                    // Otherwise the two icons swap and payType changes.
                                    if(payType != 0){
                                        ivWeChat.setImageDrawable(getResources().getDrawable(R.drawable.cb_select));
                                        ivAlipay.setImageDrawable(getResources().getDrawable(R.drawable.cb_unselect));
                                        payType = 0;
                                    }
                                    break;
                                case R.id.ll_pay_ali:
                                    if(1 != payType){
                                        ivWeChat.setImageDrawable(getResources().getDrawable(R.drawable.cb_unselect));
                                        ivAlipay.setImageDrawable(getResources().getDrawable(R.drawable.cb_select));
                                        payType = 1;
                                    }
                                    break;
                                case R.id.tv_cancel:
                                    dialog.cancel();
                                    break;
                                case R.id.tv_confirm:
                                    // The WeChat request pays the amount shown in
                                    // actualPaymentPriceEt, which is the cash value set by
                                    // onOrderDetailLoaded, parsed as a double.
                                    if(payType == 0){
                                        ((BusinessOrderPresenterImpl) presenter).requestWeChatPay(partnerId,orderNum,Double.valueOf(actualPaymentPriceEt.getText().toString().trim()));
                                    }else if(payType == 1){
                                        // createOrder receives a Gson-serialized JSON object with
                                        // the keys body (empty), partnerId (a number) and num (the
                                        // order number).
                                        Map<String,Object> map = new HashMap<>();
                                        map.put("body","");
                                        map.put("partnerId",partnerId);
                                        map.put("num",orderNum);
                                        String params = new Gson().toJson(map);
                                        ((BusinessOrderPresenterImpl) presenter).createOrder(params);
                                    }
                                    // The sheet closes after confirm, whichever type was chosen.
                                    dialog.cancel();
                                    break;
                            }
                        }
                    });
                }
                // Shows the sheet unless it is already on screen, so repeated clicks don't stack
                // it.
                payDialog.showIfNotShowing();
                break;
            case R.id.scan_receipt_btn:
                // orderInfo is null until the detail loads. After that, the receipt screen gets
                // the purchase order's id as a string plus its number.
                if(null != orderInfo){
                    intent = new Intent(BusinessOrderDetailActivity.this, SanReceiptActivity.class);
                    intent.putExtra("id",String.valueOf(orderInfo.getPurchaseOrderEntity().getId()));
                    intent.putExtra("orderNum",orderInfo.getPurchaseOrderEntity().getNum());
                    startActivity(intent);
                }else{
                    ToastUtils.show(getApplicationContext(),"数据加载失败");
                }
                break;
            case R.id.scan_shipment_btn:
                // The shipment screen gets only the linked entity's id, as a string.
                if(null != orderInfo){
                    intent = new Intent(BusinessOrderDetailActivity.this, OutBoundActivity.class);
                    intent.putExtra("id",String.valueOf(orderInfo.getSoEntity().getId()));
                    startActivity(intent);
                }else{
                    ToastUtils.show(getApplicationContext(),"数据加载失败");
                }
                break;
            default:
                break;
        }
    }
}

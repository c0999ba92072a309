/*
 * Shows one investment order's details, with one row per partner, and lets the current partner pay
 * an unpaid share. initData reads the "num" extra and the saved partner id, then asks the
 * presenter for details, which arrive through showDetails. The pay button opens a dialog to choose
 * between two methods. Confirming asks the presenter either to pay with WeChat, answered by
 * showWeChat, or to create an order, answered by showMessage with an order string for PayLauncher.
 * A successful payment on either path opens PayResultActivity with pay_result true and closes this
 * screen.
 */
package com.example.xrross.activity.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.login.callback.PayCallback;
import com.login.callback.PayCallback2;
import com.login.dialog.ActionSheetDialog;
import com.login.launcher.PayLauncher;
import com.login.wechat.WxApiManager;
import com.example.xrross.R;
import com.example.xrross.activity.contract.InvestmentDetailContract;
import com.example.xrross.activity.presenter.InvestmentDetailPresenter;
import com.example.xrross.bean.InvestmentDetailBean;
import com.example.xrross.bean.WeChatBean;
import com.example.xrross.util.ConfigPrefs;
import com.google.gson.Gson;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.base.Presenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestmentOrderDetailActivity extends BaseActivity<Presenter> implements InvestmentDetailContract.View2 {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.order_code_tv)
    TextView orderCodeTv;
    @BindView(R.id.model_tv)
    TextView modelTv;
    @BindView(R.id.cost_price_tv)
    TextView costPriceTv;
    @BindView(R.id.view1)
    TextView view1;
    @BindView(R.id.profit_tv)
    TextView profitTv;
    @BindView(R.id.retail_price_tv)
    TextView retailPriceTv;
    @BindView(R.id.number_tv)
    TextView mNumberTv;
    @BindView(R.id.number_ll)
    LinearLayout numberLl;
    @BindView(R.id.stock_tv)
    TextView stockTv;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.confirm_pay_btn)
    Button mPayBtn;
    @BindView(R.id.merchant_layout)
    LinearLayout merchantLayout;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * Built on the first pay-button click and then reused, so its listener and the selected method
     * persist for the life of the activity.
     */
    private ActionSheetDialog payDialog;
    /**
     * 0 selects WeChat and 1 selects the option under ll_pay_ali. It starts at 1, and only the
     * dialog changes it.
     */
    private int payType = 1;
    /**
     * The order number from the "num" extra, used for the detail request and for both payment
     * requests.
     */
    private String orderNum;
    /**
     * The current partner, compared with each bean's partner id to tint its row and to decide
     * whether the pay button is shown.
     */
    private int partnerId;

    /**
     * Hands the WeChat order to WxApiManager, as PurchaseOrderDetailActivity does. "package" is a
     * fixed value, not taken from the bean.
     */
    @Override
    public void showWeChat(WeChatBean weChatBean) {
        // A failed put is only printed, so startPay still runs with whatever keys were already
        // set.
        JSONObject json = new JSONObject();
        try {
            json.put("prepayid", weChatBean.getPrepayid());
            json.put("partnerid", weChatBean.getPartnerid());
            json.put("package", "Sign=WXPay");
            json.put("timestamp", weChatBean.getTimestamp());
            json.put("noncestr", weChatBean.getNoncestr());
            json.put("sign", weChatBean.getSign());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback is registered on the shared WxApiManager before startPay. Success opens the
        // result screen and finishes. Failure opens it with pay_result false but keeps this screen
        // for another try, and cancel does nothing.
        WxApiManager.getInstance().setPayCallback(new PayCallback2() {
            @Override
            public void onPaySuccess() {
                Intent intent = new Intent(InvestmentOrderDetailActivity.this, PayResultActivity.class);
                intent.putExtra("pay_result", true);
                startActivity(intent);
                finish();
            }

            @Override
            public void onPayFailure() {
                Intent intent = new Intent(InvestmentOrderDetailActivity.this, PayResultActivity.class);
                intent.putExtra("pay_result", false);
                startActivity(intent);
            }

            @Override
            public void onPayCancel() {

            }
        }).startPay(json.toString());
    }

    @Override
    public void showMessage(String orderInfo) {
        // The parameter is handled as an order string and passed straight to PayLauncher.pay. Only
        // success is acted on, by opening the result screen and finishing; network error, failure,
        // cancel and processing leave the screen as it is.
        PayLauncher.create(this)
                .setCallback(new PayCallback() {
                    @Override
                    public void onNetworkError() {

                    }

                    @Override
                    public void onPaySuccess() {
                        Intent intent = new Intent(InvestmentOrderDetailActivity.this,PayResultActivity.class);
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
                })
                .pay(this, orderInfo);
    }

    /**
     * Inflates one merchant row for bean and appends it to merchantLayout. The label uses the
     * zero-based index, so the third bean shows "#商家2". Both scale fields are disabled and grayed,
     * which makes the row read-only. The add button is hidden and the payment-status label is
     * shown.
     */
    private void addMerchantView(InvestmentDetailBean bean, int index) {
        View view = LayoutInflater.from(this).inflate(R.layout.merchat_layout, null, false);
        RelativeLayout layoutView = view.findViewById(R.id.layout_view);
        TextView brandView = view.findViewById(R.id.brand_view);
        TextView brandTv = view.findViewById(R.id.brand_tv);
        TextView investmentShareTv = view.findViewById(R.id.investment_share_tv);
        EditText investmentScaleEt = view.findViewById(R.id.investment_scale_tv);
        investmentScaleEt.setEnabled(false);
        investmentScaleEt.setBackgroundResource(R.drawable.gray_background);
        TextView profitShapeTv = view.findViewById(R.id.profit_shape_tv);
        EditText profitScaleEt = view.findViewById(R.id.profit_scale_tv);
        profitScaleEt.setEnabled(false);
        profitScaleEt.setBackgroundResource(R.drawable.gray_background);
        TextView addBtn = (TextView) view.findViewById(R.id.add_btn);
        TextView payStatusTv = (TextView) view.findViewById(R.id.pay_status_tv);
        payStatusTv.setVisibility(View.VISIBLE);
        brandView.setText("#商家" + (index + ""));
        investmentShareTv.setText(bean.getInvestmentamount());
        investmentScaleEt.setText(bean.getInvestmentproportion());
        profitShapeTv.setText(bean.getProfitsharing());
        profitScaleEt.setText(bean.getProfitshare());
        brandTv.setText(bean.getPartnername());
        addBtn.setVisibility(View.GONE);
        // An ispayment of 0 gets the first label; any other value gets the second.
        payStatusTv.setText(bean.getIspayment() == 0 ? "未支付" : "已支付");
        // Only the current partner's row is tinted: red1 while unpaid, blue1 once paid.
        if (partnerId == bean.getPartnerid()) {
            layoutView.setBackgroundColor(bean.getIspayment() == 0 ? getResources().getColor(R.color.red1) : getResources().getColor(R.color.blue1));
        }
        // Because inflate was given no parent, the row takes merchantLayout's default layout
        // params here.
        merchantLayout.addView(view);
    }

    @Override
    public void showDetails(List<InvestmentDetailBean> detailBeans) {
        // A null list is ignored and an empty one adds nothing. Every bean gets a row, but the
        // order header fields come only from the first bean. Rows are appended, so rows already in
        // the layout stay.
        if (detailBeans == null) return;
        for (int i = 0; i < detailBeans.size(); i++) {
            InvestmentDetailBean detailBean = detailBeans.get(i);
            addMerchantView(detailBean, i);
            if (i == 0) {
                titleTv.setText(detailBean.getCreatetime());
                orderCodeTv.setText(detailBean.getNum());
                modelTv.setText(detailBean.getModelname());
                costPriceTv.setText(detailBean.getCost());
                profitTv.setText(detailBean.getProfit());
                retailPriceTv.setText(detailBean.getRetail());
                mNumberTv.setText(String.valueOf(detailBean.getAmount()));
                stockTv.setText(String.valueOf(detailBean.getInvestmentamount()));
                totalPriceTv.setText(detailBean.getTotalprices());
            }
            // The pay button appears if any bean belongs to the current partner and is unpaid, and
            // the user_type is not 2. The loop never hides it, so its starting visibility comes
            // from the layout.
            if (detailBean.getPartnerid() == partnerId && detailBean.getIspayment() == 0 && ConfigPrefs.loadInt(this, "user_type", 0) != 2) {
                mPayBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Errors from the presenter are not shown, and the screen keeps its current content.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void showWarning(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_investment_order;
    }

    @Override
    protected void getPageName() {
        tvTitle.setText("投资单详情");
    }

    @Override
    protected void initData() {
        // A missing extra leaves orderNum null, and that null is still passed to the presenter.
        orderNum = getIntent().getStringExtra("num");
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
        ((InvestmentDetailPresenter) presenter).loadInvestmentDetails(orderNum);
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * initData and the dialog cast presenter to InvestmentDetailPresenter, which this return type
     * guarantees for overrides.
     */
    protected InvestmentDetailPresenter newPresenter() {
        return new InvestmentDetailPresenter(this);
    }

    @OnClick({R.id.ll_back, R.id.confirm_pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.confirm_pay_btn: {
                // The dialog and its listener are created once; later clicks only show it again.
                if (payDialog == null) {
                    View layout = getLayoutInflater().inflate(R.layout.dialog_pay_type, null);
                    final ImageView weChatSelect = ImageView.class.cast(layout.findViewById(R.id.iv_buy_weichat_select));
                    final ImageView aliPaySelect = ImageView.class.cast(layout.findViewById(R.id.iv_buy_alipay_select));
                    payDialog = new ActionSheetDialog(this, layout, new int[]{
                            R.id.ll_pay_weichat, R.id.ll_pay_ali, R.id.tv_confirm, R.id.tv_cancel});
                    payDialog.setListener(new ActionSheetDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(ActionSheetDialog actionSheetDialog, View v) {
                            switch (v.getId()) {
                                case R.id.ll_pay_weichat:
                                    // The icons swap only when the choice changes, and payType
                                    // records the choice for the confirm step.
                                    if (payType != 0) {
                                        weChatSelect.setImageDrawable(getResources().getDrawable(R.drawable.cb_select));
                                        aliPaySelect.setImageDrawable(getResources().getDrawable(R.drawable.cb_unselect));
                                        payType = 0;
                                    }
                                    break;
                                case R.id.ll_pay_ali:
                                    if (payType != 1) {
                                        weChatSelect.setImageDrawable(getResources().getDrawable(R.drawable.cb_unselect));
                                        aliPaySelect.setImageDrawable(getResources().getDrawable(R.drawable.cb_select));
                                        payType = 1;
                                    }
                                    break;
                                case R.id.tv_confirm:
                                    // On the WeChat path the amount is parsed from the displayed
                                    // total, so totalPriceTv must hold a number by then; otherwise
                                    // Double.valueOf throws NumberFormatException.
                                    if (payType == 0) {
                                        ((InvestmentDetailPresenter) presenter).payWithWeChat(partnerId, orderNum, Double.valueOf(totalPriceTv.getText().toString().trim()));
                                    } else if (payType == 1) {
                                        // On the other path a JSON body is sent with a fixed
                                        // "body", the partner id and the order number. For
                                        // example, partner 7 and order A1 give body, partnerId 7
                                        // and num A1.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("body", "测试");
                                        map.put("partnerId", partnerId);
                                        map.put("num", orderNum);
                                        ((InvestmentDetailPresenter) presenter).createInvestmentOrder(new Gson().toJson(map));
                                    }
                                    // falls through: the dialog closes after confirming
                                case R.id.tv_cancel:
                                    actionSheetDialog.cancel();
                                    break;
                            }
                        }
                    });
                }
                payDialog.showIfNotShowing();
                break;
            }
        }
    }
}

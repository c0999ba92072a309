/*
 * Shows a shipment order loaded by its id and submits an outbound shipment from it. initData takes
 * the partner id from preferences and the order id from the intent, then asks the presenter to
 * load the order, and the presenter reports back through showSendGoods, showMessage and showError.
 * The save button reads the displayed fields and passes them to createSendGoods. onReset shows a
 * tip popup and returns RESULT_OK once the user confirms it.
 */
package com.example.xrross.activity.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.activity.contract.SendGoodsContract;
import com.example.xrross.activity.presenter.SendGoodsPresenter;
import com.example.xrross.bean.SendGoodsBean;
import com.example.xrross.callback.ActionCallback;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.PopupDialog;
import com.example.xrross.util.ToastUtils;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.util.ScreenUtils;

public class SendGoosActivity extends BaseActivity<SendGoodsPresenter> implements SendGoodsContract.View2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.out_bound_order_company_name_et)
    TextView mOutBoundOrderCompanyNameEt;
    @BindView(R.id.out_bound_order_address_et)
    EditText mOutBoundOrderAddressEt;
    @BindView(R.id.out_bound_order_receiverr_name_et)
    TextView mOutBoundOrderReceiverrNameEt;
    @BindView(R.id.out_bound_order_receiverr_phone_et)
    TextView mOutBoundOrderReceiverrPhoneEt;
    @BindView(R.id.out_bound_order_phone_et)
    TextView mOutBoundOrderPhoneEt;
    @BindView(R.id.out_bound_order_model_et)
    TextView mOutBoundOrderModelEt;
    @BindView(R.id.out_bound_order_num_et)
    TextView mOutBoundOrderNumEt;
    @BindView(R.id.out_bound_order_good_num_et)
    TextView mOutBoundOrderGoodNumEt;
    @BindView(R.id.out_bound_order_remairning_et)
    TextView mOutBoundOrderRemairningEt;
    /**
     * Starts as the stored "partner_id" value (0 when it is absent) and is replaced by the loaded
     * order's partner id; createSendGoods receives whichever value is current.
     */
    private int partnerId;//合作伙伴id
    private String orderId;
    /**
     * Held in a field so that the button listener inside the layout callback can dismiss it; each
     * call to showTipPopup replaces it.
     */
    PopupDialog popupWindow = null;


    /**
     * Builds a popup 80% of the screen width wide, so 1080 px gives 864, and centers it over the
     * window through tvTitle. Outside touches do not close it; only the button does, which
     * dismisses it first and then runs the callback, which may be null.
     */
    private void showTipPopup(String title, String Msg, String btnText, final ActionCallback callback) {
        PopupDialog.Builder builder = new PopupDialog.Builder(this).setLayout(R.layout.popup_inbound_tip_layout);
        double width = 0.8 * ScreenUtils.getScreenWidth();
        popupWindow = builder.setSize((int) width, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setLayoutCallback(new PopupDialog.LayoutCallback() {

                    @Override
                    public void onViewCreated(View view, int i) {
                        TextView titleTv = (TextView) view.findViewById(R.id.popup_title_tip_tv);
                        TextView messageTv = (TextView) view.findViewById(R.id.popup_message_tip_tv);
                        TextView saveBtnTv = (TextView) view.findViewById(R.id.popup_save_btn_tv);
                        titleTv.setText(title);
                        messageTv.setText(Msg);
                        saveBtnTv.setText(btnText);
                        saveBtnTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                if (callback != null) {
                                    callback.onAction();
                                }
                            }
                        });
                    }
                }).setOutsideTouchable(false).create();
        popupWindow.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
    }

    /**
     * The result is set only inside the popup's callback, so the caller gets RESULT_OK after the
     * user taps the button, not when the tip first appears.
     */
    @Override
    public void onReset() {
        showTipPopup("提示", "出货成功", "确认", new ActionCallback() {
            @Override
            public void onAction() {
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void showSendGoods(SendGoodsBean sendGoodsBean) {
        // A null order leaves every field, and partnerId, as they were before.
        if (sendGoodsBean == null) {
            ToastUtils.showResultToast(getApplicationContext(), "数据加载失败!", false);
            return;
        }
        // Numeric values are turned into text with String.valueOf before they are shown.
        mOutBoundOrderRemairningEt.setText(String.valueOf(sendGoodsBean.getRemainingquantity()));
        mOutBoundOrderCompanyNameEt.setText(sendGoodsBean.getPurchasingName());
        mOutBoundOrderAddressEt.setText(sendGoodsBean.getAddress());
        mOutBoundOrderReceiverrNameEt.setText(sendGoodsBean.getConsignee());
        mOutBoundOrderReceiverrPhoneEt.setText(sendGoodsBean.getTelephone());
        // This field shows getNum, and its text is sent back as num when the order is saved.
        mOutBoundOrderPhoneEt.setText(sendGoodsBean.getNum());
        mOutBoundOrderModelEt.setText(sendGoodsBean.getModelName());
        mOutBoundOrderNumEt.setText(String.valueOf(sendGoodsBean.getAmount()));
        mOutBoundOrderGoodNumEt.setText(String.valueOf(sendGoodsBean.getShipmentamount()));
        // Replaces the partner id read from preferences in initData.
        partnerId = sendGoodsBean.getPartnerId();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showResultToast(getApplicationContext(), msg, false);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showResultToast(getApplicationContext(), errorMsg, false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_goos;
    }

    @Override
    protected void getPageName() {
        tvTitle.setText("出货单详情");
    }

    @Override
    protected void initData() {
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
        orderId = getIntent().getStringExtra("orderId");
        // The fields stay empty until the loaded order arrives through showSendGoods.
        presenter.loadSendGoods(orderId);
    }


    @Override
    protected SendGoodsPresenter createPresenter() {
        return new SendGoodsPresenter(this);
    }


    @OnClick({R.id.ll_back, R.id.out_bound_order_cancel_btn, R.id.out_bound_order_save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // The cancel button has a binding but takes no action.
            case R.id.out_bound_order_cancel_btn:
                break;

            case R.id.out_bound_order_save_btn:
                // Values are read from the views when the button is clicked, so edits to the
                // address field are sent. The shipment amount is passed as number and the
                // remaining quantity as quantity.
                String num = mOutBoundOrderPhoneEt.getText().toString().trim();
                String address = mOutBoundOrderAddressEt.getText().toString().trim();
                String receiverrName = mOutBoundOrderReceiverrNameEt.getText().toString().trim();
                String receiverPhone = mOutBoundOrderReceiverrPhoneEt.getText().toString().trim();
                String number = mOutBoundOrderGoodNumEt.getText().toString().trim();
                String quantity = mOutBoundOrderRemairningEt.getText().toString().trim();
                presenter.createSendGoods(partnerId, num, address, receiverrName, receiverPhone, number, quantity);
                break;
            default:
                break;

        }
    }
}

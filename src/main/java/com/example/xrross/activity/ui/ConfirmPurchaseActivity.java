/*
 * Screen for confirming the delivery address of a purchase order. initData reads orderId from the
 * Intent and asks ConfirmPurchasePresenter for the order's entries. showPurchases adds them to
 * orderList, fills the form from the first entry with status 1, and warns when more than one entry
 * has that status. The user may edit the address, consignee and phone; save sends them with that
 * entry's id. onReset then shows a popup whose button sets RESULT_OK and closes the screen, and
 * the whole list can be opened in MoreAddressActivity as JSON.
 */
package com.example.xrross.activity.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.activity.contract.ConfirmPurchaseContract;
import com.example.xrross.activity.presenter.ConfirmPurchasePresenter;
import com.example.xrross.bean.ConfirmPurchaseBean;
import com.example.xrross.callback.ActionCallback;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.PopupDialog;
import com.example.xrross.util.ToastUtils;
import com.example.xrross.view.InboundTipPopup;
import com.google.gson.Gson;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认采购订单activity
 */
public class ConfirmPurchaseActivity extends BaseActivity<ConfirmPurchasePresenter> implements ConfirmPurchaseContract.View2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    //公司名称
    @BindView(R.id.order_company_name_et)
    TextView orderCompanyNameEt;
    //送货地址
    @BindView(R.id.order_address_tv)
    TextView orderAddressTv;
    @BindView(R.id.order_address_et)
    EditText orderAddressEt;
    //收货人
    @BindView(R.id.order_receiverr_name_et)
    EditText orderReceiverrNameEt;
    //收货人电话
    @BindView(R.id.order_receiverr_phone_et)
    EditText orderReceiverrPhoneEt;
    //收货人日期
    @BindView(R.id.delivery_time_tv)
    TextView deliveryTimeTv;
    //电话
    @BindView(R.id.order_phone_et)
    TextView orderPhoneEt;
    //机型
    @BindView(R.id.order_model_et)
    TextView orderModelEt;
    //数量
    @BindView(R.id.order_num_et)
    TextView orderNumEt;
    //出货数量
    @BindView(R.id.order_good_num_et)
    TextView orderGoodNumEt;
    //剩余数量
    @BindView(R.id.order_remairning_et)
    TextView orderRemairningEt;



    //订单id
    private int orderId;
    /**
     * Collects every list passed to showPurchases and is never cleared, so a second load is
     * appended to the first.
     */
    private List<ConfirmPurchaseBean> orderList = new ArrayList<>();
    /**
     * Entry that the form shows and that save targets; it is set once, from the first status-1
     * entry, and stays null until then.
     */
    private ConfirmPurchaseBean orderBean;

    /**
     * Replaced on each showTipDialog call; the save button's listener dismisses whichever popup is
     * current at that moment.
     */
    PopupDialog popupWindow = null;
    /**
     * 展示提示弹框
     */
    private void showTipDialog(final String title, final String message, final String saveText, final ActionCallback callback) {
        // The popup is 80% of the screen width (1080 px gives 864) and wraps its height; touches
        // outside it do not close it.
        popupWindow = new PopupDialog.Builder(this).setView(R.layout.popup_inbound_tip_layout).setWidthAndHeight((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT).setLayoutCallback(new PopupDialog.LayoutCallback() {
            @Override
            public void onViewCreated(View view, int layoutResId) {
                TextView mPopupTitleTip = view.findViewById(R.id.popup_title_tip_tv);
                TextView mPopupMessageTip = view.findViewById(R.id.popup_message_tip_tv);
                TextView mPopupSaveBtn = view.findViewById(R.id.popup_save_btn_tv);

                mPopupTitleTip.setText(title);
                mPopupMessageTip.setText(message);
                mPopupSaveBtn.setText(saveText);

                mPopupSaveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissal comes before the callback, so the popup closes whether or not
                        // a callback was given.
                        popupWindow.dismiss();
                        if (callback != null) {
                            callback.onAction();
                        }
                    }
                });
            }
        }).setOutsideTouchable(false).build();
        popupWindow.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onReset() {
        // After a successful submit, RESULT_OK and finish wait for the popup button, so the caller
        // gets the result only once the user confirms.
        showTipDialog("提示", "确认地址成功", "确认", new ActionCallback() {
            @Override
            public void onAction() {

                ConfirmPurchaseActivity.this.setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showResultToast(getApplicationContext(), msg, false);
    }

    @Override
    public void showPurchases(List<ConfirmPurchaseBean> purchaseList) {
        // Null or empty lists are ignored and change nothing on screen.
        if (purchaseList == null) {
            return;
        }
        if (purchaseList.size() <= 0) {
            return;
        }

        // count runs over the whole accumulated list, not just this batch.
        orderList.addAll(purchaseList);
        int count = 0;
        for (int i = 0; i < orderList.size(); i++) {
            // Status 1 marks the entries to confirm: for statuses 0, 1, 1 the form shows the
            // second entry and count ends at 2.
            if (orderList.get(i).getStatus() == 1) {
                count ++;
                // Only the first matching entry fills the form; later ones are only counted.
                if (orderBean == null) {
                    orderBean = orderList.get(i);
                    //送货地址
                    orderAddressEt.setText(orderBean.getAddress());
                    //收货人
                    orderReceiverrNameEt.setText(orderBean.getConsignee());
                    //收货人电话
                    orderReceiverrPhoneEt.setText(orderBean.getTelephone());
                    //出货数量
                    orderGoodNumEt.setText(String.valueOf(orderBean.getShipmentAmount()));
                    //收货日期
                    deliveryTimeTv.setText(orderBean.getCreateTime());
                    //机型
                    orderModelEt.setText(orderBean.getModelName());
                    //数量
                    orderNumEt.setText(String.valueOf(orderBean.getAmount()));
                    //电话
                    orderPhoneEt.setText(orderBean.getpRNum());
                    //剩余数量
                    orderRemairningEt.setText(String.valueOf(orderBean.getRemainingQuantity()));
                    //公司
                    orderCompanyNameEt.setText(ConfigPrefs.loadString(this, "partner_name", null));

                }
            }
        }

        // Two or more matching entries bring up a tip with the count, so 3 entries give …需要确认3次地址;
        // its callback does nothing.
        if(count > 1) {
            InboundTipPopup.create(this).setTitle("提示").setMessage("该订单为分批出货订单,需要确认"+count+"次地址").
                    setSaveText("确定").setListener(new ActionCallback() {
                @Override
                public void onAction() {

                }
            }).show(orderAddressEt);
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showResultToast(getApplicationContext(), msg, false);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_purchase;
    }

    @Override
    protected void getPageName() {
        tvTitle.setText("确认采购单");
    }

    @Override
    protected void initData() {
        // orderId is 0 when the extra is absent and goes to the presenter as text.
        orderId = getIntent().getIntExtra("orderId", 0);
        presenter.loadConfirmPurchase(String.valueOf(orderId));
    }

    @Override
    protected ConfirmPurchasePresenter createPresenter() {
        return new ConfirmPurchasePresenter(this);
    }


    @OnClick({R.id.ll_back, R.id.look_more_address_ll, R.id.order_save_btn})
    public void onViewClicked(View view) {

        // The editable fields are read on every click, before the switch, but only save uses them.
        String address = orderAddressEt.getText().toString().trim();
        String consignee = orderReceiverrNameEt.getText().toString().trim();
        String telephone = orderReceiverrPhoneEt.getText().toString().trim();

        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.look_more_address_ll:
                Intent intent = new Intent(this, MoreAddressActivity.class);
                // The whole accumulated list is passed as a JSON string, entries of every status
                // included.
                intent.putExtra("addressList", new Gson().toJson(orderList));
                startActivity(intent);
                break;
            case R.id.order_save_btn:
                // Save is refused until a status-1 entry has been loaded into orderBean.
                if (orderBean == null) {
                    ToastUtils.show(getApplicationContext(), "未加载到地址信息,请重新加载");
                    return;
                }
                // The request targets the chosen entry's own id, not orderId, and carries the
                // form's trimmed values.
                presenter.submitConfirmPurchase(String.valueOf(orderBean.getId()), address, consignee, telephone);
                break;
        }
    }
}

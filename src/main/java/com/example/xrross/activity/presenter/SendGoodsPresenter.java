/*
 * Loads the send-goods data for one order id and submits a send-goods record, both through a
 * ShipmentApi created along with the presenter. The Context comes from the view at construction
 * and serves every dialog and request. Each call shows its own loading dialog, and every
 * DataCallback branch hides it. Success then reaches showSendGoods or onReset, failure reaches
 * showMessage and error reaches showError.
 */
package com.example.xrross.activity.presenter;

import android.content.Context;

import com.example.xrross.activity.api.ShipmentApi;
import com.example.xrross.activity.contract.SendGoodsContract;
import com.example.xrross.bean.SendGoodsBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

public class SendGoodsPresenter extends BasePresenter<SendGoodsContract.View2> implements
        SendGoodsContract.Presenter {

    private SendGoodsContract.View2 view;
    private ShipmentApi sendGoodsModel;
    private Context context;
    public SendGoodsPresenter(SendGoodsContract.View2 view) {
        super(view);
        this.view = view;
        sendGoodsModel = new ShipmentApi();
        // Taken once from the view, so the view must already be able to supply a Context when the
        // presenter is built.
        context = view.getViewContext();
    }

    @Override
    public void loadSendGoods(String orderId) {
        // orderId is passed as given, so an empty or null id reaches the API unchanged.
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        sendGoodsModel.loadSendGoods(context, orderId, new DataCallback<SendGoodsBean>() {
            @Override
            public void onSuccess(SendGoodsBean data) {
                loadingDialog.hide();
                view.showSendGoods(data);
            }

            @Override
            public void onFailure(String message) {
                loadingDialog.hide();
                view.showMessage(message);
            }

            @Override
            public void onError(String message) {
                loadingDialog.hide();
                view.showError(message);
            }
        });
    }

    @Override
    public void createSendGoods(int giftId, String customName, String model, String orderNum,
                                String suppler, String barCode, String dayWeight) {
        // dayWeight arrives as a String and is forwarded as text without parsing; the other six
        // values keep the order the API call lists them in.
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        sendGoodsModel.submitShipment(context, giftId, customName, model, orderNum, suppler, barCode, dayWeight,
                new DataCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        loadingDialog.hide();
                        // On success the response data is dropped and the view is only told to
                        // reset.
                        view.onReset();
                    }

                    @Override
                    public void onFailure(String message) {
                        loadingDialog.hide();
                        view.showMessage(message);
                    }

                    @Override
                    public void onError(String message) {
                        loadingDialog.hide();
                        view.showError(message);
                    }
                });
    }
}

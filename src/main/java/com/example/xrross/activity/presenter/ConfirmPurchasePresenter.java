/*
 * Loads the shipping details of an order and sends an edited delivery address back, both through
 * OrderApi. Each call shows its own loading dialog, hides it in every callback branch and then
 * hands the outcome to the view: loaded data to showPurchases, a saved address to onReset, a
 * failure message to showMessage and an error to showError. The context is taken from the view
 * once, in the constructor, and serves both the dialogs and the requests.
 */
package com.example.xrross.activity.presenter;

import android.content.Context;

import com.example.xrross.activity.api.OrderApi;
import com.example.xrross.activity.contract.ConfirmPurchaseContract;
import com.example.xrross.bean.ConfirmPurchaseBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

/**
 * Presenter for confirming a purchase's delivery address. It loads the shipping information and
 * submits the confirmed address through OrderApi.
 */
public class ConfirmPurchasePresenter extends BasePresenter<ConfirmPurchaseContract.View2> implements
        ConfirmPurchaseContract.Presenter {

    /**
     * Kept here as well as given to BasePresenter, so the callbacks can call the View2 methods
     * directly.
     */
    private ConfirmPurchaseContract.View2 view;
    private OrderApi orderModel;
    private Context context;

    public ConfirmPurchasePresenter(ConfirmPurchaseContract.View2 view) {
        super(view);
        this.view = view;
        orderModel = new OrderApi();
        context = view.getViewContext();
    }

    @Override
    public void loadConfirmPurchase(String orderId) {
        // A new dialog for each call, final so the callback can reach it; each callback hides only
        // the dialog its own call showed.
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        orderModel.loadConfirmPurchases(context, orderId, new DataCallback<List<ConfirmPurchaseBean>>() {
            @Override
            public void onSuccess(List<ConfirmPurchaseBean> data) {
                loadingDialog.hide();
                view.showPurchases(data);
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
    public void submitConfirmPurchase(String id, String address, String consignee, String telephone) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // The untyped DataCallback ignores whatever the update returns; only which branch is
        // called matters.
        orderModel.updateShippingAddress(context, id, address, consignee, telephone, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.hide();
                // onReset tells the view the address was saved; what follows, such as reloading,
                // is up to the view.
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

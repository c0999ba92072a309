/*
 * Connects the add-purchase-order screen to PurchaseOrderRequests. Each of the three contract
 * methods opens a LoadingDialog on the context taken from the view at construction and starts one
 * request. In every callback it hides the dialog before calling a single view method: showOrders,
 * onReset, showMessage or showError. The presenter keeps nothing between calls, and each call
 * closes only its own dialog, so calls may overlap in any order.
 */
package com.example.xrross.activity.presenter;

import android.content.Context;

import com.example.xrross.activity.api.PurchaseOrderRequests;
import com.example.xrross.activity.contract.AddPurchaseSupperOrderContract;
import com.example.xrross.bean.AddPurchaseSupperOrderBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

/**
 * 添加采购订单的P层
 */

public class AddPurchaseOrderPresenter extends BasePresenter<AddPurchaseSupperOrderContract.View2> implements AddPurchaseSupperOrderContract.Presenter{

    /**
     * Presenter for adding purchase orders. In every method here, failures and errors both end in
     * showError.
     */
    private AddPurchaseSupperOrderContract.View2 view;
    /**
     * Built once in the constructor and never replaced; all three requests go through this one
     * instance.
     */
    private PurchaseOrderRequests model;
    /**
     * Read once from the view; both the dialogs and the requests use this same context for the
     * presenter's whole life.
     */
    private Context context;

    /**
     * The view goes to BasePresenter and is also kept in the field that the callbacks use
     * directly, so the callbacks do not check attachment.
     */
    public AddPurchaseOrderPresenter(AddPurchaseSupperOrderContract.View2 view) {
        super(view);
        this.view = view;
        model = new PurchaseOrderRequests();
        context = view.getViewContext();
    }

    @Override
    public void loadAddPurchaseOrders(int key, int page) {
        // A new dialog for each call, held in a final local so the anonymous callback can capture
        // it and close exactly this one.
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        model.getPurchaseOrderItems(context, key, page, new DataCallback<List<AddPurchaseSupperOrderBean>>() {
            @Override
            public void onSuccess(List<AddPurchaseSupperOrderBean> data) {
                loadingDialog.hide();
                // page is forwarded unchanged, and the list goes to showOrders with no append
                // flag, so the view receives each page on its own.
                view.showOrders(data);
            }

            // onFailure and onError are handled the same way, so the view cannot tell a failed
            // request from an errored one.
            @Override
            public void onFailure(String message) {
                loadingDialog.hide();
                view.showError(message);
            }

            @Override
            public void onError(String message) {
                loadingDialog.hide();
                view.showError(message);
            }
        });
    }

    @Override
    public void confirmPurchaseOrder(String code) {
        // Only this method uses a different loading text; the dialog is otherwise set up the same
        // way.
        final LoadingDialog loadingDialog = new LoadingDialog(context, "请稍等...");
        loadingDialog.show();
        // The code reaches the cancelPurchaseOrder request as given, with no empty or null check.
        model.cancelPurchaseOrder(context, code, new DataCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                loadingDialog.hide();
                // The success payload is ignored; the view is only told to reset.
                view.onReset();
            }

            @Override
            public void onFailure(String message) {
                loadingDialog.hide();
                view.showError(message);
            }

            @Override
            public void onError(String message) {
                loadingDialog.hide();
                view.showError(message);
            }
        });
    }

    @Override
    public void createPurchaseOrder(int key) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // The key is sent through getSupplierCode, and the String passed to onSuccess is that
        // request's payload.
        model.getSupplierCode(context, key, new DataCallback<String>() {
            @Override
            public void onSuccess(String message) {
                loadingDialog.hide();
                // The returned string is shown as a message; nothing else is done with it.
                view.showMessage(message);
            }

            @Override
            public void onFailure(String message) {
                loadingDialog.hide();
                view.showError(message);
            }

            @Override
            public void onError(String message) {
                loadingDialog.hide();
                view.showError(message);
            }
        });
    }
}

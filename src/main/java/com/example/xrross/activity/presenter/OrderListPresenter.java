/*
 * Drives an order-list screen through one SalesOrderRequests instance. It runs two order actions,
 * one taking an order number and a paid amount and one taking an order number and a reason, plus
 * four lookups: filtered orders, then paged order numbers, suppliers and models. Results come back
 * through anonymous DataCallback classes: success data goes to a View2 display method, failures to
 * showMessage and errors to showError. No method here checks whether a view is attached. Every
 * method except loadSalesOrders wraps its request in a loading dialog that each callback branch
 * hides.
 */
package com.example.xrross.activity.presenter;

import android.content.Context;

import com.example.xrross.activity.api.SalesOrderRequests;
import com.example.xrross.activity.contract.SalesOrderContract;
import com.example.xrross.bean.ModelBean;
import com.example.xrross.bean.OrderNumBean;
import com.example.xrross.bean.SalesOrderBean;
import com.example.xrross.bean.SupplerBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

public class OrderListPresenter extends BasePresenter<SalesOrderContract.View2> implements SalesOrderContract.Presenter {

    private SalesOrderContract.View2 view;
    private SalesOrderRequests orderModel;
    private Context context;

    public OrderListPresenter(SalesOrderContract.View2 view) {
        super(view);
        this.view = view;
        orderModel = new SalesOrderRequests();
        // Captured once from the view; every dialog and request below uses this Context.
        context = view.getViewContext();
    }

    @Override
    public void deleteOrder(String orderNum, String amountPaid) {
        // Each call creates its own dialog, so two overlapping requests show two dialogs, each
        // hidden only by its own callback.
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // A raw DataCallback is used, so onSuccess receives an untyped Object.
        orderModel.assignManager(context, orderNum, amountPaid, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.hide();
                // The success data is ignored; the view only learns that the delete finished and
                // resets.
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

    @Override
    public void cancelOrder(String orderNum, String reason) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        orderModel.assignOrderManager(context, orderNum, reason, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.hide();
                // Success here calls onComplete, not the onReset used by deleteOrder, so the view
                // can react differently to the two actions.
                view.onComplete();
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
    public void loadSalesOrders(int orderStatus, String orderNum, String model, String suppler, String startTime,
                                String endTime, String customerId, int loadType, final boolean clearData) {
        // This request shows no loading dialog. clearData is only carried through to showOrders,
        // and the presenter keeps no list or page state of its own.
        orderModel.getSalesOrderList(context, orderStatus, orderNum, model, suppler, startTime, endTime, customerId,
                loadType, new DataCallback<List<SalesOrderBean>>() {
            @Override
            public void onFailure(String message) {
                view.showMessage(message);
            }

            @Override
            public void onSuccess(List<SalesOrderBean> data) {
                view.showOrders(data, clearData);
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void loadOrderNums(int pageNum, int pageSize, final boolean clear) {
        // clear is declared final so the anonymous callback can read it; loadSuppliers and
        // loadModels use the same pattern.
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        orderModel.getOrderNumList(context, pageNum, pageSize, new DataCallback<List<OrderNumBean>>() {
            @Override
            public void onFailure(String message) {
                loadingDialog.hide();
                view.showMessage(message);
            }

            @Override
            public void onSuccess(List<OrderNumBean> data) {
                loadingDialog.hide();
                // The page is handed over with clear unchanged; whether it replaces or extends the
                // shown list is decided by the view.
                view.showOrderNums(data, clear);
            }

            @Override
            public void onError(String message) {
                loadingDialog.hide();
                view.showError(message);
            }
        });
    }

    @Override
    public void loadSuppliers(int pageNum, int pageSize, final boolean clear) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // Same shape as loadOrderNums: pageNum and pageSize go to the request, and the returned
        // list goes to the view along with the caller's clear flag.
        orderModel.getSupplierList(context, pageNum, pageSize, new DataCallback<List<SupplerBean>>() {
            @Override
            public void onFailure(String message) {
                loadingDialog.hide();
                view.showMessage(message);
            }

            @Override
            public void onSuccess(List<SupplerBean> data) {
                loadingDialog.hide();
                view.showSuppliers(data, clear);
            }

            @Override
            public void onError(String message) {
                loadingDialog.hide();
                view.showError(message);
            }
        });
    }

    @Override
    public void loadModels(int pageNum, int pageSize, final boolean clear) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // pageNum and pageSize are forwarded without checks, so zero or negative values reach the
        // API as given.
        orderModel.getModelList(context, pageNum, pageSize, new DataCallback<List<ModelBean>>() {
            @Override
            public void onFailure(String message) {
                loadingDialog.hide();
                view.showMessage(message);
            }

            @Override
            public void onSuccess(List<ModelBean> data) {
                loadingDialog.hide();
                view.showModels(data, clear);
            }

            @Override
            public void onError(String message) {
                loadingDialog.hide();
                view.showError(message);
            }
        });
    }


}

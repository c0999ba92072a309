/*
 * Backs a sales-order detail screen with seven actions, all sent through one SalesOrderApi with
 * the Context captured from the view at construction. Each action shows a loading dialog and then
 * reacts in a DataCallback whose branches hide the dialog before notifying the view. The success
 * hook differs by action (onTerminate, showCount, onComplete, onReset, showDetail, onFinish,
 * showAmountResult), so the view learns which operation finished. Only closeOrder and
 * calculateAmount first check isViewAttached; the other five run whenever they are called.
 */
package com.example.xrross.activity.presenter;

import android.content.Context;

import com.example.xrross.activity.api.SalesOrderApi;
import com.example.xrross.activity.contract.SalesOrderDetailContract;
import com.example.xrross.bean.AmountResultBean;
import com.example.xrross.bean.SalesOrderDetailBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

public class SalesOrderDetailPresenter extends BasePresenter<SalesOrderDetailContract.View2> implements
        SalesOrderDetailContract.Presenter {

    private SalesOrderDetailContract.View2 view;
    private SalesOrderApi orderModel;
    private Context context;
    public SalesOrderDetailPresenter(SalesOrderDetailContract.View2 view) {
        super(view);
        this.view = view;
        orderModel = new SalesOrderApi();
        // Taken once from the view; every later dialog and request uses it.
        context = view.getViewContext();
    }

    @Override
    public void closeOrder(String orderNum, String model) {
        // With no attached view this returns before any dialog or request; otherwise orderNum and
        // model go to updateOrderAmount in that order.
        if(isViewAttached()) {
            final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
            loadingDialog.show();
            orderModel.updateOrderAmount(context, orderNum, model, new DataCallback() {
                @Override
                public void onSuccess(Object data) {
                    loadingDialog.hide();
                    view.onTerminate();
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

    @Override
    public void updateOrderStatus(String orderNum, String reason, final int loadType) {
        // loadType is final so the callback can echo it: success calls showCount with the value
        // that was sent, so a call with loadType 2 ends in showCount(2).
        final LoadingDialog loadingDialog = new LoadingDialog(context, "请稍等...");
        loadingDialog.show();
        orderModel.updateOrderStatus(context, orderNum, reason, loadType, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.hide();
                view.showCount(loadType);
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
    public void finishOrder(String orderNo, String amount, String paytype, String message) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // All four payment values are strings and are forwarded in the order given; this presenter
        // neither parses nor checks them.
        orderModel.recordPayment(context, orderNo, amount, paytype, message, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.hide();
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
    public void removeOrder(String model, String orderNo) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // The parameters are declared as (model, orderNo) and passed on in that order, while
        // closeOrder above declares orderNum first, so callers must keep the two orders apart.
        orderModel.closeOrder(context, model, orderNo, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.hide();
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
    public void loadOrderDetail(String orderNum) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // The bean is passed on as received, with no caching, so each call makes a new request.
        orderModel.loadSalesOrderDetail(context, orderNum, new DataCallback<SalesOrderDetailBean>() {
            @Override
            public void onSuccess(SalesOrderDetailBean data) {
                loadingDialog.hide();
                view.showDetail(data);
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

    /**
     * 创建订单
     */
    @Override
    public void createOrder(long cusName, String orderNo, int newOrder, String model, String suppler,
                            String paintCard, String skin) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, "创建中...");
        loadingDialog.show();
        // cusName is a long and is forwarded as given with the other six values; on success the
        // view gets onFinish and the response data is not used.
        orderModel.createSalesOrder(context, cusName, orderNo, newOrder, model, suppler, paintCard, skin,
                new DataCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        loadingDialog.hide();
                        view.onFinish();
                    }

                    @Override
                    public void onFailure(String message) {
                        loadingDialog.hide();
                        view.showMessage(message);
                    }

                    // In this method onError also goes to showMessage, so the view gets both
                    // failure kinds the same way.
                    @Override
                    public void onError(String message) {
                        loadingDialog.hide();
                        view.showMessage(message);
                    }
                });
    }

    @Override
    public void calculateAmount(double price, long quantity, double skin) {
        // Guarded like closeOrder. price, quantity and skin go to the API, and the
        // AmountResultBean comes back only through showAmountResult, because the presenter does no
        // arithmetic of its own.
        if(isViewAttached()) {
            final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
            loadingDialog.show();
            orderModel.calculateAmount(context, price, quantity, skin, new DataCallback<AmountResultBean>() {
                @Override
                public void onSuccess(AmountResultBean data) {
                    loadingDialog.hide();
                    view.showAmountResult(data);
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
}

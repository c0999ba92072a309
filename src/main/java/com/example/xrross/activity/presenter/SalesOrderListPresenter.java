/*
 * Feeds a sales-order list screen through one SalesListApi: filtered order pages, an order status
 * update, and order-number, supplier and model lists, each fetched by two integer values. Every
 * request uses the Context taken from the view in the constructor. Apart from loadSalesOrders,
 * each call shows a loading dialog that all three DataCallback branches hide. The clear flags and
 * loadType are captured as final values and handed back unchanged. The view therefore decides
 * whether a list is replaced or extended, and showCount receives the loadType that was sent.
 */
package com.example.xrross.activity.presenter;

import android.content.Context;

import com.example.xrross.activity.api.SalesListApi;
import com.example.xrross.activity.contract.SalesOrderListContract;
import com.example.xrross.bean.ModelBean;
import com.example.xrross.bean.OrderNumBean;
import com.example.xrross.bean.SalesOrderBean;
import com.example.xrross.bean.SupplerBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

public class SalesOrderListPresenter extends BasePresenter<SalesOrderListContract.View2> implements SalesOrderListContract.Presenter {

    private SalesOrderListContract.View2 view;
    private SalesListApi orderModel;
    private Context context;

    public SalesOrderListPresenter(final SalesOrderListContract.View2 view) {
        super(view);
        this.view = view;
        orderModel = new SalesListApi();
        // Read once here; dialogs and requests in every method share this Context.
        context = view.getViewContext();
    }

    @Override
    public void loadSalesOrders(int giftId, String orderNo, String model, String customerId,
                                String batch, String productBrand,
                                String orderStatus, int index, final boolean clear) {
        // No dialog is shown for this request. index and the seven filter values go to the API
        // untouched, and clear only travels on to showOrders, because the presenter holds no
        // paging state.
        orderModel.loadSalesOrders(context, giftId, orderNo, model, customerId, batch,
                productBrand, orderStatus, index, new DataCallback<List<SalesOrderBean>>() {
                    @Override
                    public void onFailure(String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(List<SalesOrderBean> data) {
                        view.showOrders(data, clear);
                    }

                    @Override
                    public void onError(String message) {
                        view.showError(message);
                    }
        });
    }

    @Override
    public void loadOrderNums(int customerId, int orderStatus, final boolean clear) {
        // Here customerId and orderStatus are ints, while loadSalesOrders takes customerId and
        // orderStatus as Strings, so callers convert between the two.
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        orderModel.loadOrderNumList(context, customerId, orderStatus, new DataCallback<List<OrderNumBean>>() {
            @Override
            public void onFailure(String message) {
                loadingDialog.hide();
                view.showMessage(message);
            }

            @Override
            public void onSuccess(List<OrderNumBean> data) {
                loadingDialog.hide();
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
    public void updateOrderStatus(String orderNum, String reason, final int loadType) {
        // Success echoes loadType into showCount, so sending 1 leads to showCount(1), as in the
        // detail presenter's status update.
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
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
    public void loadSuppliers(int giftId, int customerId, final boolean clear) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // giftId and customerId are the only values sent; the returned list is shown with clear as
        // passed.
        orderModel.loadSuppliers(context, giftId, customerId, new DataCallback<List<SupplerBean>>() {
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
    public void loadModels(int giftOrder, int supplerId, final boolean clear) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // giftOrder and supplerId are the only values sent; each call replaces or extends the
        // model list according to clear.
        orderModel.loadModels(context, giftOrder, supplerId, new DataCallback<List<ModelBean>>() {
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

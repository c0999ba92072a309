/*
 * Presenter for one business order: it loads the detail, requests WeChat pay parameters, creates
 * an order whose response is a pay link, and confirms the order. Each action goes through
 * BusinessOrderApi, and its results map to BusinessOrderView callbacks. Every request builds its
 * own LoadingDialog from the view's context and hides it before calling back. Failures mostly go
 * to onError, but for detail loading and confirmation the callback's onError, which
 * BusinessOrderApi uses for transport failures, goes to onConfirmError. loadOrderDetail,
 * requestWeChatPay and createOrder run only while the view is attached.
 */
package com.example.xrross.BusinessOrderModule.presenter;

import com.example.xrross.BusinessOrderModule.contract.BusinessOrderContract;
import com.example.xrross.BusinessOrderModule.model.BusinessOrderApi;
import com.example.xrross.bean.BusinessOrderDetailBean;
import com.example.xrross.bean.WeChatBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

public class BusinessOrderPresenterImpl extends BasePresenter<BusinessOrderContract.BusinessOrderView> implements BusinessOrderContract.BusinessOrderPresenter {

    private BusinessOrderContract.BusinessOrderView view;

    /**
     * Created in the constructor and reused for every request from this presenter.
     */
    private BusinessOrderApi api;

    public BusinessOrderPresenterImpl(BusinessOrderContract.BusinessOrderView v) {
        super(v);
        this.view = v;
        api = new BusinessOrderApi();
    }


    /**
     * partnerId and orderId are passed straight to fetchOrderDetail, and the dialog is hidden in
     * every callback.
     */
    public void loadOrderDetail(final int partnerId, int orderId) {
        if (isViewAttached()) {
            final LoadingDialog dialog = new LoadingDialog(view.getViewContext(), "加载中...");
            api.fetchOrderDetail(view.getViewContext(), partnerId, orderId, new DataCallback<BusinessOrderDetailBean>() {
                @Override
                public void onSuccess(BusinessOrderDetailBean data) {
                    dialog.hide();
                    view.onOrderDetailLoaded(data);
                }

                @Override
                public void onFailure(String msg) {
                    dialog.hide();
                    view.onError(msg);
                }

                @Override
                public void onError(String msg) {
                    dialog.hide();
                    // A transport failure reported by fetchOrderDetail reaches the view through
                    // onConfirmError, while a server rejection goes to onError with the server's
                    // message.
                    view.onConfirmError(msg);
                }
            });
        }
    }

    /**
     * money is forwarded as the price parameter and orderId stays a String; the view only gets a
     * non-null WeChatBean, since the API turns a null mapping into a failure.
     */
    public void requestWeChatPay(int partnerId, String orderId, double money) {
        if (isViewAttached()) {
            final LoadingDialog dialog = new LoadingDialog(view.getViewContext(), "加载中...");
            dialog.show();

            api.requestWeChatPay(view.getViewContext(), partnerId, orderId, money, new DataCallback<WeChatBean>() {
                @Override
                public void onSuccess(WeChatBean data) {
                    dialog.hide();
                    view.onWeChatPayLoaded(data);
                }

                @Override
                public void onFailure(String msg) {
                    dialog.hide();
                    view.onError(msg);
                }

                @Override
                public void onError(String msg) {
                    dialog.hide();
                    view.onError(msg);
                }
            });
        }
    }

    /**
     * The API returns the response data as a plain String, which is handed to onOrderCreated as
     * the pay link; null data is reported as a failure before reaching here.
     */
    public void createOrder(String requestBody) {
        if (isViewAttached()) {
            final LoadingDialog dialog = new LoadingDialog(view.getViewContext(), "创建订单...");
            dialog.show();

            api.createOrder(view.getViewContext(), requestBody, new DataCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    String payLink = data;
                    dialog.hide();
                    view.onOrderCreated(payLink);
                }

                @Override
                public void onFailure(String msg) {
                    dialog.hide();
                    view.onError(msg);
                }

                @Override
                public void onError(String msg) {
                    dialog.hide();
                    view.onError(msg);
                }
            });
        }
    }

    /**
     * A successful confirmation carries no data, so the view only gets onOrderConfirmed.
     */
    public void confirmOrder(final int partnerId, int orderId) {
        final LoadingDialog dialog = new LoadingDialog(view.getViewContext(), "请稍等...");
        api.confirmOrder(view.getViewContext(), partnerId, orderId, new DataCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                dialog.hide();
                view.onOrderConfirmed();
            }

            @Override
            public void onFailure(String msg) {
                dialog.hide();
                view.onError(msg);
            }

            @Override
            public void onError(String msg) {
                dialog.hide();
                // Transport failures from confirmOrder arrive here and reach the view as
                // onConfirmError; server rejections go to onError instead.
                view.onConfirmError(msg);
            }
        });
    }
}

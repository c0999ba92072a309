/*
 * Runs the purchase payment screen's requests through OrderApi2 and turns each outcome into one
 * call on the view. Every method creates a LoadingDialog on the context captured at construction
 * and forwards its arguments unchanged. It hides the dialog in each callback before reporting.
 * Results reach the view through showDetail, showMessage, showWeChat, showAmountResult or onReset.
 * Both cancelling and updating end in onReset, so that signal alone does not say which of them
 * finished. No state is kept between calls.
 */
package com.example.xrross.activity.presenter;

import android.content.Context;

import com.example.xrross.activity.api.OrderApi2;
import com.example.xrross.activity.contract.PurchaseOrderDetailContract;
import com.example.xrross.bean.AmountResultBean;
import com.example.xrross.bean.PurchaseOrderDetailBean;
import com.example.xrross.bean.WeChatBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

/**
 * 采购付款的P层
 */

public class PurchasePaymentPresenter extends BasePresenter<PurchaseOrderDetailContract.View2> implements PurchaseOrderDetailContract.Presenter {

    /**
     * Presenter for purchase payment: order detail, order creation, WeChat payment, cancellation
     * and amount calculation, each behind its own loading dialog.
     */
    private PurchaseOrderDetailContract.View2 view;
    /**
     * Built once in the constructor; all six requests use this instance.
     */
    private OrderApi2 model;
    /**
     * Read from the view at construction and reused for every dialog and request afterwards.
     */
    private Context context;

    /**
     * The view goes to BasePresenter and is also kept in the field the callbacks call directly,
     * with no attachment check.
     */
    public PurchasePaymentPresenter(PurchaseOrderDetailContract.View2 view) {
        super(view);
        this.view = view;
        model = new OrderApi2();
        context = view.getViewContext();
    }

    @Override
    public void loadPurchaseOrderDetail(String code) {
        // A final local, so each callback hides the dialog its own request opened, even if calls
        // overlap.
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // The code is forwarded unchanged, and the detail bean goes to showDetail as received.
        model.loadPurchaseOrderDetail(context, code, new DataCallback<PurchaseOrderDetailBean>() {
            @Override
            public void onSuccess(PurchaseOrderDetailBean data) {
                loadingDialog.hide();
                view.showDetail(data);
            }

            @Override
            public void onFailure(String message) {
                loadingDialog.hide();
                view.showError(message);
            }

            @Override
            public void onError(String message) {
                loadingDialog.hide();
                // Only the detail load sends errors to showWarning. Every other method here sends
                // both failures and errors to showError.
                view.showWarning(message);
            }
        });
    }

    @Override
    public void createOrder(String code, int submitType) {
        // This is the only method with its own loading text; the others share one text.
        final LoadingDialog loadingDialog = new LoadingDialog(context, "创建订单...");
        loadingDialog.show();
        // submitType is forwarded unchanged, and the returned string is shown as a message.
        model.loadOrderDetail(context, code, submitType, new DataCallback<String>() {
            @Override
            public void onSuccess(String message) {
                loadingDialog.hide();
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

    @Override
    public void payWithWeChat(int key, String afterCouponId, double finalAmount) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // afterCouponId and finalAmount go to the request as given. The presenter applies no
        // coupon or rounding itself, so callers pass the amount to charge.
        model.requestWeChatPay(context, key, afterCouponId, finalAmount, new DataCallback<WeChatBean>() {
            @Override
            public void onSuccess(WeChatBean weChatBean) {
                loadingDialog.hide();
                view.showWeChat(weChatBean);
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
    public void cancelPurchaseOrder(String code) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // The code goes to cancelOrder as given, with no empty or null check.
        model.cancelOrder(context, code, new DataCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                loadingDialog.hide();
                // Cancelling ends in onReset, and the payload is ignored.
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
    public void calculateAmount(double price, long credits, double giftPrice) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // The amount is not computed here. price, credits and giftPrice are sent as given, and the
        // result comes back in AmountResultBean for the view to show.
        model.calculateAmount(context, price, credits, giftPrice, new DataCallback<AmountResultBean>() {
            @Override
            public void onSuccess(AmountResultBean amountResultBean) {
                loadingDialog.hide();
                // The bean is shown exactly as returned; no rounding or adjustment of the amounts
                // happens here.
                view.showAmountResult(amountResultBean);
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
    public void updateOrder(String json) {
        // This method has the same dialog setup as the others, so an update cannot be told apart
        // from other requests on screen.
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // The JSON string is sent as given; it is neither built nor parsed in this class.
        model.updateOrder(context, json, new DataCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                loadingDialog.hide();
                // Like cancelPurchaseOrder, success ignores the payload and ends in onReset.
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
}

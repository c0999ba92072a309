/*
 * Declares View2 and Presenter for a purchase order detail screen. The presenter loads and cancels
 * by code, creates an order, updates it from a JSON string, computes an amount and starts a WeChat
 * payment. Results reach the view as a detail bean, an AmountResultBean or a WeChatBean, or as
 * text through message, error and warning callbacks.
 */
package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.AmountResultBean;
import com.example.xrross.bean.PurchaseOrderDetailBean;
import com.example.xrross.bean.WeChatBean;
import com.zenritia.commonmodule.base.MvpView;

public final class PurchaseOrderDetailContract {
    public interface View2 extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showDetail(PurchaseOrderDetailBean purchaseOrderDetailBean);

        void showAmountResult(AmountResultBean amountResultBean);

        void showWeChat(WeChatBean weChatBean);

        void showError(String message);

        void showWarning(String message);

        void onReset();

    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        void loadPurchaseOrderDetail(String code);

        void createOrder(String code, int submitType);

        void payWithWeChat(int key, String afterCouponId, double finalAmount);

        void cancelPurchaseOrder(String code);

        void calculateAmount(double price, long credits, double giftPrice);

        /**
         * The whole update goes in as one JSON string, so the caller must serialize it first.
         */
        void updateOrder(String json);
    }
}

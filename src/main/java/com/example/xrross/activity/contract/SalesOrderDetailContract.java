/*
 * Declares View2 and Presenter for a sales order detail screen. The view receives the detail bean,
 * a count, an AmountResultBean, text callbacks and several no-data signals. The presenter loads,
 * creates, closes, finishes, removes and updates an order, and computes an amount.
 */
package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.AmountResultBean;
import com.example.xrross.bean.SalesOrderDetailBean;
import com.zenritia.commonmodule.base.MvpView;

public final class SalesOrderDetailContract {

    public interface View2 extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showDetail(SalesOrderDetailBean salesOrderDetailBean);

        /**
         * onComplete and onFinish are separate signals. onTerminate is another
         * distinct callback, and none of them carries data.
         */
        void onComplete();

        void onFinish();

        void showCount(int num);

        void showAmountResult(AmountResultBean amountResultBean);

        void showError(String message);

        void onReset();

        void onTerminate();

    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        void closeOrder(String orderNum, String model);

        void updateOrderStatus(String orderNum, String reason, int loadType);

        void finishOrder(String orderNo, String amount, String paytype, String message);

        /**
         * Takes model before orderNo, the reverse of closeOrder's orderNum-then-model order, so
         * the two are easy to mix up.
         */
        void removeOrder(String model, String orderNo);

        void loadOrderDetail(String orderNum);

        /**
         * cusName is a long, newOrder an int, and the five String arguments must be passed in the
         * declared order.
         */
        void createOrder(long cusName, String orderNo, int newOrder, String model, String suppler, String paintCard, String skin);

        /**
         * price and skin are doubles; quantity is a long.
         */
        void calculateAmount(double price, long quantity, double skin);
    }
}

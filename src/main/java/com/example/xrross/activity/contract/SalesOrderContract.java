/*
 * Declares View2 and Presenter for a sales order screen with paged lookups and order actions. The
 * three lookups for order numbers, suppliers and models share one signature: pageNum, pageSize and
 * a clear flag. Each lookup's result reaches the view through a list callback that has an isFirst
 * flag.
 */
package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.ModelBean;
import com.example.xrross.bean.OrderNumBean;
import com.example.xrross.bean.SalesOrderBean;
import com.example.xrross.bean.SupplerBean;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

public final class SalesOrderContract {
    /**
     * Suppliers, models, order numbers and orders each come with an isFirst flag. onComplete
     * carries no data, and there is no count callback as in SalesOrderListContract.
     */
    public interface View2 extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showSuppliers(List<SupplerBean> list, boolean isFirst);

        void showModels(List<ModelBean> list, boolean isFirst);

        void showOrderNums(List<OrderNumBean> list, boolean isFirst);

        void showOrders(List<SalesOrderBean> list, boolean isFirst);

        void onComplete();

        void showError(String message);

        void onReset();

    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        /**
         * deleteOrder and cancelOrder both take the order number first. The second String is
         * amountPaid in one and reason in the other.
         */
        void deleteOrder(String orderNum, String amountPaid);

        void cancelOrder(String orderNum, String reason);

        /**
         * Takes nine positional arguments: an int orderStatus, six String filters, an int loadType
         * and clearData. The Strings share a type, so their order must match the implementation.
         */
        void loadSalesOrders(int orderStatus, String orderNum, String model, String suppler, String startTime, String endTime, String customerId, int loadType, boolean clearData);

        void loadOrderNums(int pageNum, int pageSize, boolean clear);

        void loadSuppliers(int pageNum, int pageSize, boolean clear);

        void loadModels(int pageNum, int pageSize, boolean clear);
    }
}

/*
 * Declares View2 and Presenter for a sales order list screen. Unlike SalesOrderContract, the view
 * has showCount and no onComplete or onReset. The lookups are keyed by ids, not page numbers:
 * loadOrderNums by customerId and orderStatus, loadSuppliers by giftId and customerId, and
 * loadModels by giftOrder and supplerId, each with a clear flag.
 */
package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.ModelBean;
import com.example.xrross.bean.OrderNumBean;
import com.example.xrross.bean.SalesOrderBean;
import com.example.xrross.bean.SupplerBean;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

public final class SalesOrderListContract {

    public interface View2 extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showCount(int num);

        void showSuppliers(List<SupplerBean> list, boolean isFirst);

        void showModels(List<ModelBean> list, boolean isFirst);

        void showOrderNums(List<OrderNumBean> list, boolean isFirst);

        void showOrders(List<SalesOrderBean> list, boolean isFirst);

        void showError(String message);

    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        /**
         * orderStatus is a String here but an int in loadOrderNums below and in
         * SalesOrderContract.loadSalesOrders, so it must be passed as text.
         */
        void loadSalesOrders(int giftId, String orderNo, String model, String customerId, String batch, String productBrand, String orderStatus, int index, boolean clear);

        void loadOrderNums(int customerId, int orderStatus, boolean clear);

        /**
         * Has the same signature as SalesOrderDetailContract.updateOrderStatus: order number,
         * reason and an int loadType.
         */
        void updateOrderStatus(String orderNum, String reason, int loadType);

        void loadSuppliers(int giftId, int customerId, boolean clear);

        void loadModels(int giftOrder, int supplerId, boolean clear);
    }
}

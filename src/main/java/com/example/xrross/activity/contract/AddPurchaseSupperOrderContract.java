/*
 * Declares the MVP interfaces for an add-purchase-order screen. View2 receives the order list
 * through showOrders, plus message, error and reset callbacks. Presenter loads a page of orders by
 * key and page, confirms an order by code, and creates one by key.
 */
package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.AddPurchaseSupperOrderBean;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

public class AddPurchaseSupperOrderContract {
    public interface View2 extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showOrders(List<AddPurchaseSupperOrderBean> list);

        void showError(String message);

        void onReset();
    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        void loadAddPurchaseOrders(int key, int page);

        void confirmPurchaseOrder(String code);

        void createPurchaseOrder(int key);
    }
}

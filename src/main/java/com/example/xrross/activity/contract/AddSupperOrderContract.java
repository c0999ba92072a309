/*
 * Declares View2 and Presenter for a screen with an order list and an amount calculation.
 * calculateSupperAmount takes the raw inputs (an amount, a count and a top value), and the view
 * receives an AmountResultBean through showAmountResult. showWarning is a channel separate from
 * showError.
 */
package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.AddSupperOrderModel;
import com.example.xrross.bean.AmountResultBean;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

/**
 * Description:加盟商采购订单
 */
public final class AddSupperOrderContract {
    public interface View2 extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showOrderList(List<AddSupperOrderModel> list);

        void showAmountResult(AmountResultBean amountResultBean);

        void showError(String message);

        void showWarning(String message);

        void onReset();

    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        void calculateSupperAmount(double amount, int num, double top);

        void loadSupperOrderStatus(int id);

        void submitAddSupperOrder(String code);

        void loadAddSupperOrders(int id);
    }
}

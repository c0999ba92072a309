/*
 * Declares View2 and Presenter for a paged investment order list. refreshInvestmentOrders takes an
 * isAdd flag with the key, and showOrders takes an isFirst flag with the list, so the view
 * branches on that flag.
 */
package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.InvestmentOrderBean;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

public final class InvestmentOrderContract {
    public interface View2 extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showOrders(List<InvestmentOrderBean> list, boolean isFirst);

        void showError(String message);

        void onReset();
    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        void refreshInvestmentOrders(int key, boolean isAdd);

        void loadInvestmentOrders(int key);
    }
}

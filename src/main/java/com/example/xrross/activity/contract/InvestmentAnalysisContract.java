/*
 * Declares View2 and Presenter for an investment analysis screen. Each loader takes an int id. The
 * view has one callback per result bean type: showCustomers, showCheckModels, showOrderNums and
 * showAnalysis. showMessage is its only text channel.
 */
package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.CheckDataModelBean;
import com.example.xrross.bean.CustomerListEntity;
import com.example.xrross.bean.InvestmentAnalysisBean;
import com.example.xrross.bean.OrderNumBean;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

public final class InvestmentAnalysisContract {
    public interface View2 extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showOrderNums(List<OrderNumBean> list);

        void showAnalysis(InvestmentAnalysisBean investmentAnalysisBean);

        void showCustomers(List<CustomerListEntity> list);

        void showCheckModels(List<CheckDataModelBean> list);
    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        void loadCustomers(int supplierId);

        /**
         * type is an int selector; start, end, trim and filter are passed as Strings in that
         * order.
         */
        void loadInvestmentAnalysis(int id, int type, String start, String end, String trim, String filter);

        void loadCheckDataList(int id);

        void loadOrderNums(int id);
    }
}

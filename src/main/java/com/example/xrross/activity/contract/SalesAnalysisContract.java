/*
 * Declares View2 and Presenter for a sales analysis screen. Analysis rows, customers and
 * check-data models each have their own callback, and showMessage is the only text channel.
 */
package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.CheckDataModelBean;
import com.example.xrross.bean.CustomerListEntity;
import com.example.xrross.bean.SalesAnalysisBean;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

public final class SalesAnalysisContract {
    public interface View2 extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showAnalysis(List<SalesAnalysisBean> list);

        void showCustomers(List<CustomerListEntity> list);

        void showCheckModels(List<CheckDataModelBean> list);

    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        void loadCustomers(int pageNum);

        /**
         * scanType and search are int selectors; the time range and searchText are Strings.
         */
        void loadSalesAnalysis(int scanType, int search, String startTime, String endTime, String searchText);

        void loadCheckData(int pageNum);
    }
}

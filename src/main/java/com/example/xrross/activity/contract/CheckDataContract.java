/*
 * Declares View2 and Presenter for a check-data screen. Every presenter call takes supplierId
 * first, and loadCheckData and submitCheckData also take customerId. The view has one callback per
 * result type and only showMessage for text, with no error or reset callback.
 */
package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.CheckDataBean;
import com.example.xrross.bean.CheckDataModelBean;
import com.example.xrross.bean.CustomerListEntity;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

public final class CheckDataContract {
    public interface View2 extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showCustomers(List<CustomerListEntity> list);

        void showCheckModels(List<CheckDataModelBean> list);

        void showCheckData(CheckDataBean checkDataBean);
    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        void loadCustomerList(int supplierId);

        void loadCheckData(int supplierId, int customerId);

        /**
         * fromDate, endDate and check are plain Strings, so their format is set by the
         * implementation, not by this signature.
         */
        void submitCheckData(int supplierId, int customerId, String fromDate, String endDate, String check);
    }
}

/*
 * Declares View2 and Presenter for a screen combining provinces, customers, locations and two
 * paged lists of SingleNumBean. Both paged loads take an id, a page and an isLoading flag. The
 * view has two matching callbacks, showNums and showSecondNums, each with an isFirst flag. Both
 * carry the same element type, so the view can tell the source only by which method is called.
 */
package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.CustomerListEntity;
import com.example.xrross.bean.LocationModelBean;
import com.example.xrross.bean.ProvinceEntity;
import com.example.xrross.bean.SingleNumBean;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

public class CustomerLocationContract {
    public interface View2 extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showCustomers(List<CustomerListEntity> list);

        void showNums(List<SingleNumBean> list, boolean isFirst);

        void showError(String message);

        void showLocations(List<LocationModelBean> list);

        void showSecondNums(List<SingleNumBean> list, boolean isFirst);

        void showProvinces(List<ProvinceEntity> list);
    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        void loadProvinces();

        void loadCustomers(int key);

        void loadSingleNums(int id, int page, boolean isLoading);

        void loadLocations(int key);

        void loadSingleNumsForLocation(int id, int page, boolean isLoading);
    }
}

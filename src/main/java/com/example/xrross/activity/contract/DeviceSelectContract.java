/*
 * Declares View2 and Presenter for a device selection screen. The view receives a DeviceListBean
 * list, messages and errors. startLocation takes an AMapLocationListener, so location arrives
 * through that listener.
 */
package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocationListener;
import com.example.xrross.bean.DeviceListBean;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

public final class DeviceSelectContract {
    public interface View2 extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showDevices(List<DeviceListBean> list);

        void showError(String message);

    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        /**
         * Every filter after accountId is a String, including the date bounds, so their order and
         * format must match the implementation.
         */
        void loadDeviceList(int accountId, String province, String city, String district, String partnerName, String activateState, String startDate, String endDate, String activateDateStart, String activateDateEnd, String name, String keyword);

        void startLocation(AMapLocationListener listener);
    }
}

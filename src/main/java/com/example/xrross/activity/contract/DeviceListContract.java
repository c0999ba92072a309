/*
 * Declares View2 and Presenter for a device list screen with filtering, binding and location.
 * bindDevices takes a key and a list of device strings. requestLocation takes an
 * AMapLocationListener, so location results go to that listener and not through View2.
 */
package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocationListener;
import com.example.xrross.bean.DeviceListBean;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

public final class DeviceListContract {
    public interface View2 extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showDevices(List<DeviceListBean> list);

        void showError(String message);

        void onReset();

    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        /**
         * Takes 17 positional arguments: an int first, fifteen String filters, and currentPage
         * last. Neighbouring Strings share a type, so swapped arguments still compile; the order
         * must match the implementation.
         */
        void loadDeviceList(int i, String province, String city, String area, String company , String applyType, String marketType, String deviceType , String sendReason, String personType, String provinceCode, String cityCode, String areaCode , String correspondenceAddress, String getCardName, String getCardPhone , int currentPage);

        void bindDevices(int key, List<String> deviceList);

        void requestLocation(AMapLocationListener listener);
    }
}

package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.DeviceListBean;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

public final class DeviceListContract {
    /**
     * Same device list type as DeviceSelectContract, but this View also has onReset.
     */
    public interface View extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showDevices(List<DeviceListBean> list);

        void showError(String message);

        void onReset();

    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
    }
}

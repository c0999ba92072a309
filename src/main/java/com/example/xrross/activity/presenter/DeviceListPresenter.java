/*
 * Presenter for the device application list: it turns view requests into calls on a DeviceRequests
 * model and routes each asynchronous result back to the view. The view, its context and the model
 * are captured once in the constructor and shared by every request. Both network methods show a
 * loading dialog before the call and hide it in each of the three callback branches before
 * touching the view. requestLocation instead starts a single AMap location fix whose result goes
 * straight to the caller's listener.
 */
package com.example.xrross.activity.presenter;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.xrross.activity.api.DeviceRequests;
import com.example.xrross.activity.contract.DeviceListContract;
import com.example.xrross.bean.DeviceListBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

/**
 * 设备申请列表的P层
 */

public class DeviceListPresenter extends BasePresenter<DeviceListContract.View2> implements DeviceListContract.Presenter {

    /**
     * The same View2 handed to super; the callbacks call it through this field directly and do not
     * check whether the view is still attached.
     */
    private DeviceListContract.View2 view;
    private DeviceRequests model;
    private Context context;

    public DeviceListPresenter(DeviceListContract.View2 view) {
        super(view);
        this.view = view;
        model = new DeviceRequests();
        // The context is read once here, and every dialog, model call and location client uses it,
        // so the view must already supply a usable context when the presenter is built.
        context = view.getViewContext();
    }

    @Override
    public void loadDeviceList(int i, String province, String city, String area, String company
            , String applyType, String marketType, String deviceType
            , String sendReason, String personType, String provinceCode, String cityCode, String areaCode
            , String correspondenceAddress, String getCardName, String getCardPhone
            , int currentPage) {
        // A new dialog per call, made final so the anonymous callback can hide it; every callback
        // branch hides it first, so any added branch must do the same or the dialog stays on
        // screen.
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // All filter and address arguments are forwarded unchanged and in the same order;
        // currentPage selects which page of results the model asks for.
        model.queryDeviceList(context, i, province, city, area, company
                , applyType, marketType, deviceType, sendReason, personType
                , provinceCode, cityCode, areaCode, correspondenceAddress, getCardName, getCardPhone
                , currentPage, new DataCallback<List<DeviceListBean>>() {
                    @Override
                    public void onSuccess(List<DeviceListBean> data) {
                        loadingDialog.hide();
                        view.showDevices(data);
                    }

                    @Override
                    public void onFailure(String message) {
                        loadingDialog.hide();
                        view.showMessage(message);
                    }

                    // onFailure goes to showMessage while onError goes to showError, keeping the
                    // model's two failure kinds apart in the UI.
                    @Override
                    public void onError(String message) {
                        loadingDialog.hide();
                        view.showError(message);
                    }
                });
    }

    /**
     * Sends the key and the list of device strings to updateDeviceStatus; the success payload is
     * ignored and the view is only told to reset.
     */
    @Override
    public void bindDevices(int key, List<String> deviceList) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, "请稍后...");
        loadingDialog.show();
        model.updateDeviceStatus(context, key, deviceList, new DataCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                loadingDialog.hide();
                view.onReset();
            }

            @Override
            public void onFailure(String message) {
                loadingDialog.hide();
                view.showMessage(message);
            }

            @Override
            public void onError(String message) {
                loadingDialog.hide();
                view.showError(message);
            }
        });
    }

    /**
     * 获取定位
     */
    @Override
    public void requestLocation(AMapLocationListener listener) {

        // A new client is built on every call and kept only in this local variable; the fix is
        // reported solely through the supplied listener.
        AMapLocationClient locationClient = new AMapLocationClient(context);

        locationClient.setLocationListener(listener);

        //初始化定位参数
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);  //设置定位模式为高精度模式
        aMapLocationClientOption.setNeedAddress(true);  //设置是否返回地址信息
        // With single-shot mode on, AMap delivers one location result and then stops rather than
        // repeating.
        aMapLocationClientOption.setOnceLocation(true);  //设置是否单次定位
        aMapLocationClientOption.setWifiActiveScan(true);  //设置是否主动扫描WiFi
        aMapLocationClientOption.setMockEnable(false);  //设置是否允许模拟位置
        aMapLocationClientOption.setInterval(2000);  //设置定位间隔,单位毫秒

        locationClient.setLocationOption(aMapLocationClientOption);  //给定位客户端对象设置定位参数

        locationClient.startLocation();  //启动定位
    }

}

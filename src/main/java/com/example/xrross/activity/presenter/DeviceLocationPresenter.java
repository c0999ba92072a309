/*
 * Serves a device selection screen by loading a filtered device list and starting a one-time AMap
 * location fix. The list request forwards all twelve filters unchanged to DeviceApi and shows a
 * loading dialog until a callback arrives. Location results do not pass through this class; they
 * go straight to the listener the caller supplies.
 */
package com.example.xrross.activity.presenter;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.xrross.activity.api.DeviceApi;
import com.example.xrross.activity.contract.DeviceSelectContract;
import com.example.xrross.bean.DeviceListBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

public class DeviceLocationPresenter extends BasePresenter<DeviceSelectContract.View2> implements DeviceSelectContract.Presenter{
    private DeviceSelectContract.View2 view;
    private DeviceApi api;
    private Context context;

    /**
     * The context is captured once here and used for both the loading dialog and the location
     * client.
     */
    public DeviceLocationPresenter(DeviceSelectContract.View2 view) {
        super(view);
        this.view=view;
        api=new DeviceApi();
        context=view.getViewContext();
    }

    @Override
    public void loadDeviceList(int accountId, String province, String city, String district, String partnerName, String activateState, String startDate, String endDate, String activateDateStart, String activateDateEnd, String name, String keyword) {
        final LoadingDialog dialog1=new LoadingDialog(context,"加载中...");
        dialog1.show();
        api.loadDevices( context,accountId, province, city, district, partnerName, activateState, startDate, endDate, activateDateStart, activateDateEnd, name, keyword, new DataCallback<List<DeviceListBean>>() {
            @Override
            public void onFailure(String error) {
                dialog1.hide();
                view.showMessage(error);
            }

            @Override
            public void onSuccess(List<DeviceListBean> data) {
                dialog1.hide();
                view.showDevices(data);
            }

            @Override
            public void onError(String error) {
                dialog1.hide();
                view.showError(error);
            }
        });
    }

    @Override
    public void startLocation(AMapLocationListener listener) {
        // Creates a new location client on each call and holds it only in this local variable;
        // results arrive only at the caller's listener.
        AMapLocationClient locationClient=new AMapLocationClient(context);
        locationClient.setLocationListener(listener);
        AMapLocationClientOption locationOption=new AMapLocationClientOption();
        // High-accuracy mode lets the SDK combine satellite and network positioning.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        locationOption.setNeedAddress(true);
        //设置是否只定位一次
        locationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI
        locationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        locationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }
}

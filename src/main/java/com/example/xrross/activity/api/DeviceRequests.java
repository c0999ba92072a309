/*
 * Lists devices under a set of filters and changes the status of a batch of devices, each with one
 * HttpApi call whose reply is checked through ApiResponse. The query puts every filter argument
 * straight into HttpParams under its own key and parses a successful reply into a raw List of
 * DeviceListBean. The update sends a status with a repeated deviceId key and reports success with
 * a null result. Both methods report transport errors and server rejections through onFailure, so
 * a DataCallback never sees onError from this class.
 */
package com.example.xrross.activity.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.DeviceListBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 设备管理API请求类
 */
public class DeviceRequests {

    /**
     * 列出设备列表
     */
    public void queryDeviceList(Context context,
                                int partnerId,
                                String purchasingId,
                                String shippingStartTime,
                                String shippingEndTime,
                                String productionStartTime,
                                String productionEndTime,
                                String num,
                                String isPayment,
                                String modelName,
                                String kilometre,
                                String activeStartTime,
                                String activeEndTime,
                                String isActive,
                                String hardwarePlatform,
                                String longitude,
                                String latitude,
                                int status, final DataCallback callback) {
        // The string filters are forwarded as given, with no trimming or blank check, so the
        // caller decides what an unset filter looks like; partnerId and status go as ints.
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("purchasingId", purchasingId);
        params.put("shippingStartTime", shippingStartTime);
        params.put("shippingEndTime", shippingEndTime);
        params.put("productionStartTime", productionStartTime);
        params.put("productionEndTime", productionEndTime);
        params.put("num", num);
        params.put("isPayment", isPayment);
        params.put("modelName", modelName);
        params.put("kilometre", kilometre);
        params.put("longitude",longitude);
        params.put("latitude",latitude);
        params.put("activeStartTime", activeStartTime);
        params.put("activeEndTime", activeEndTime);
        params.put("isActive", isActive);
        params.put("hardwarePlatform", hardwarePlatform);
        params.put("status", status);

        HttpApi.pageDevicePositionOpenOrLock(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                // This handler skips super.onError and reports straight to onFailure with the
                // localized network_error text.
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // Parsed against DeviceListBean[] and passed to onSuccess as a raw List the
                    // receiver must cast.
                    List orders = JsonUtils.fromJsonArray(apiResponse.getData(), DeviceListBean[].class);
                    callback.onSuccess(orders);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * 提交设备状态
     */
    public void updateDeviceStatus(Context context, int status, List<String> deviceIds, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("status", status);
        // putUrlParams adds each id as its own deviceId value under one key, so a list of A and B
        // goes out as two deviceId entries sharing the single status value.
        params.putUrlParams("deviceId", deviceIds);
        HttpApi.openOrLockDevicePosition(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // A successful update carries no payload, so onSuccess gets null and callers
                    // must not dereference the result.
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }
}

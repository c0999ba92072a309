/*
 * Loads device positions for one partner and delivers them as a DeviceListBean list. The results
 * can be filtered by shipping and production date ranges, status, registration, model, and a
 * distance around a coordinate. Apart from the partner id, every filter arrives as a string and is
 * sent as-is.
 */
package com.example.xrross.activity.api;

import android.content.Context;

import com.example.xrross.bean.DeviceListBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class DeviceApi {
    public void loadDevices(Context context, int partnerId, String purchaseType, String startDate, String endDate, String produceStartDate, String produceEndDate,
                            String status, String isRegister, String modelId, String kilometre, String longitude, String latitude
            , final DataCallback<List<DeviceListBean>> callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        // The keys differ from the parameter names: purchaseType goes under "purchasingId", status
        // under "num", isRegister under "isActivate" and modelId under "modelName". The server
        // reads the keys, so these pairings must stay.
        params.put("purchasingId", purchaseType);
        params.put("shippingStartTime", startDate);
        params.put("shippingEndTime", endDate);
        params.put("productionStartTime", produceStartDate);
        params.put("productionEndTime", produceEndDate);
        params.put("num", status);
        params.put("isActivate", isRegister);
        params.put("modelName", modelId);
        params.put("kilometre", kilometre);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        HttpApi.listDevicePosition(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                // The error path skips super.onError and passes the HTTP response's own message to
                // onFailure instead of the localized network_error text. As a result,
                // callback.onError is never called from this class.
                callback.onFailure(response.message());
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                if (res.isSuccess()) {
                    List<DeviceListBean> list = JsonUtils.fromJsonArray(res.getData(), DeviceListBean[].class);
                    callback.onSuccess(list);
                } else
                    callback.onFailure(res.getMsg());
            }
        });
    }
}

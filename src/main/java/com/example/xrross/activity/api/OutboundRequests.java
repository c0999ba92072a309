/*
 * Handles outbound work on a bill: reading its detail, listing serials, looking up one box's
 * devices, binding serial numbers to a box and confirming the outbound step. Each is one HttpApi
 * call keyed by partnerId and by the bill number sent as num; the detail call uses id instead.
 * Successful replies are parsed with JsonUtils.fromJson2 into a single OutBoundDetailBean or
 * OutBoundedSeriaBean, while the bind and confirm calls return null. Each transport error reaches
 * onError with the network_error text and each server rejection reaches onFailure with
 * ApiResponse's message. No state is kept between calls, so any ordering is left to the caller.
 */
package com.example.xrross.activity.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.OutBoundDetailBean;
import com.example.xrross.bean.OutBoundedSeriaBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 出库管理API请求类
 */
public class OutboundRequests {

    /**
     * 确认出库
     */
    public void confirmOutbound(Context context, int partnerId, String billNo, int type, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("num", billNo);
        // status is fixed at 2 for every confirmation, so the caller cannot choose another state
        // through this method.
        params.put("status", 2);
        HttpApi.updateSoSelectionState(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Unlike the purchase and sales request classes, transport errors here go to
                // onError, so callers must handle that path apart from server rejections in
                // onFailure.
                callback.onError(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * 出库绑定设备 列表页面
     */
    public void getOutboundSerial(Context context, int partnerId, String boxNumber, String billNo, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        // The boxNumber argument is sent under the key quantity, while billNo goes under num.
        params.put("quantity", boxNumber);
        params.put("num", billNo);
        HttpApi.querySo(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // fromJson2 parses a single object, not an array, so a successful reply yields
                    // one OutBoundedSeriaBean rather than a List.
                    OutBoundedSeriaBean result = JsonUtils.fromJson2(apiResponse.getData(), OutBoundedSeriaBean.class);
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * 出库绑定设备 绑定设备
     */
    public void bindSerialNumbers(Context context, int partnerId, String billNo, String boxCode, List<String> serialNumbers, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("num", billNo);
        // Each serial becomes its own serialNumber value under one key, so three serials give
        // three serialNumber entries tied to the same bill and boxCode.
        params.putUrlParams("serialNumber", serialNumbers);
        params.put("boxCode", boxCode);
        HttpApi.soOutboundScan(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // Binding returns no payload; onSuccess(null) only signals that ApiResponse
                    // reported success.
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * 出库绑定设备 出库单信息
     */
    public void getOutboundDetail(Context context, String id, int partnerId, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        // This call identifies the bill by the id string the caller passes, not by the billNo sent
        // as num in the other methods.
        params.put("id", id);
        HttpApi.showSoMessage(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    OutBoundDetailBean result = JsonUtils.fromJson2(apiResponse.getData(), OutBoundDetailBean.class);
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * 出库绑定设备 sn
     */
    public void getBoxSerial(Context context, int partnerId, String boxCode, String billNo, final DataCallback callback) {
        // Looks up the devices in one box.
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("boxCode", boxCode);
        params.put("num", billNo);
        // The reply is parsed into OutBoundedSeriaBean, the same type getOutboundSerial returns,
        // here narrowed by boxCode as well as the bill number.
        HttpApi.getSoDeviceByBoxCode(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    OutBoundedSeriaBean result = JsonUtils.fromJson2(apiResponse.getData(), OutBoundedSeriaBean.class);
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }

}

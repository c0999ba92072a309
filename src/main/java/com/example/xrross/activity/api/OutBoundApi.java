/*
 * Looks up serial numbers, creates outbound records and loads their details for a partner through
 * HttpApi. Each reply is turned into a bean or a plain success signal on a DataCallback. Two
 * lookups return OutBoundedSeriaBean, one keyed by quantity and one by boxCode, while
 * createOutBound submits a list of serial numbers. The class keeps no fields and enforces no call
 * order. Every method reports a non-success reply with the server message through onFailure, and a
 * transport failure with the network_error string through onError.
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
 * 出库单相关API接口
 */
public class OutBoundApi {

    /**
     * 根据数量和编号查询可用的出库序列号
     */
    public void loadOutBoundSerial(Context context, int partnerId, int quantity, String num, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("quantity", quantity);
        // quantity and num are sent as given; no range check happens here, so a zero or negative
        // quantity reaches the server unchanged.
        params.put("num", num);
        HttpApi.queryPurchaseOrder(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    // The same bean type is used by loadOutBoundSerialByBox, so one result handler
                    // can serve both lookups. There is no null check, so a null parse result
                    // reaches onSuccess.
                    OutBoundedSeriaBean bean = JsonUtils.fromJson2(mApiResponse.getData(), OutBoundedSeriaBean.class);
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure(mApiResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // All four methods of this class report network failures through onError rather
                // than onFailure, so callers must implement it.
                callback.onError(context.getResources().getString(R.string.network_error));
            }

        });
    }

    /**
     * 创建出库单
     */
    public void createOutBound(Context context, int partnerId, String num, String boxCode, long addressId, List<String> serialNumber, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("num", num);
        params.put("addressId", addressId);
        params.put("boxCode", boxCode);
        // HttpParams.putUrlParams adds each list element under the same key, so a list ["A1",
        // "B2"] yields two serialNumber values in the request rather than one joined string.
        params.putUrlParams("serialNumber", serialNumber);
        HttpApi.scanPurchaseOrderCode(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    // Success carries no data; onSuccess(null) only confirms that the server
                    // accepted the record.
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(mApiResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getResources().getString(R.string.network_error));
            }
        });
    }

    /**
     * 根据编号和盒号查询可用的出库序列号
     */
    public void loadOutBoundSerialByBox(Context context, int partnerId, String num, String boxCode, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("num", num);
        // boxCode takes the place of quantity from loadOutBoundSerial; the reply is parsed into
        // the same OutBoundedSeriaBean.
        params.put("boxCode", boxCode);
        HttpApi.getPurchaseOrderDeviceByBoxCode(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    OutBoundedSeriaBean bean = JsonUtils.fromJson2(mApiResponse.getData(), OutBoundedSeriaBean.class);
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure(mApiResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getResources().getString(R.string.network_error));
            }

        });
    }

    /**
     * 出库单详情
     */
    public void loadOutBoundDetail(Context context, String id, int partnerId, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        // The record is identified by the key id together with partnerId, and the data is parsed
        // into OutBoundDetailBean without a null check.
        params.put("id", id);
        HttpApi.purchaseOrderWarehousing(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    OutBoundDetailBean bean = JsonUtils.fromJson2(mApiResponse.getData(), OutBoundDetailBean.class);
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure(mApiResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getResources().getString(R.string.network_error));
            }
        });
    }

}

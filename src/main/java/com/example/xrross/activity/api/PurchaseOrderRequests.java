/*
 * Wraps three purchase-order calls: one fetches a list of AddPurchaseSupperOrderBean items for an
 * order, one fetches a generated code for a supplier as a plain string, and one posts an order id
 * to HttpApi.addPurchaseOrderSo, returning null on success. Each reply goes through ApiResponse.
 * Transport errors and server rejections reach the DataCallback only through onFailure.
 */
package com.example.xrross.activity.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.AddPurchaseSupperOrderBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 采购订单API请求类
 */
public class PurchaseOrderRequests {

    /**
     * 根据订单id获取订单item
     */
    public void getPurchaseOrderItems(Context context, int partnerId, int orderId, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        // orderId is sent as an int here, while cancelPurchaseOrder takes it as a String.
        params.put("orderId", orderId);
        HttpApi.purchaseOrderSo(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport failures use onFailure with network_error, so callers get network and
                // server failures on the same path and can only tell them apart by text.
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    List items = JsonUtils.fromJsonArray(apiResponse.getData(), AddPurchaseSupperOrderBean[].class);
                    callback.onSuccess(items);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * 获取编码
     */
    public void getSupplierCode(Context context, int supplierId, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("supplierId", supplierId);
        HttpApi.generateSoOrderNumber(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // The data payload is handed over as the raw string with no JSON parsing, so
                    // the code arrives exactly as the server wrote it.
                    String code = apiResponse.getData();
                    callback.onSuccess(code);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }

    public void cancelPurchaseOrder(Context context, String orderId, final DataCallback callback) {
        // No HttpParams are built: the orderId string is passed directly as the third argument of
        // HttpApi.addPurchaseOrderSo, so how it is encoded depends on that method.
        HttpApi.addPurchaseOrderSo(context, context, orderId, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // Success yields null; callers can only check that onSuccess fired.
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }
}

/*
 * Network layer for one business order: load its detail, request WeChat pay parameters, create an
 * order whose response is a pay link string, and confirm the order. Each method issues one HttpApi
 * request with an OkGo StringCallback, wraps the body in ApiResponse and reports through a
 * DataCallback. The error channel differs by method: fetchOrderDetail and confirmOrder send
 * transport failures to onError and server rejections to onFailure with the server's message.
 * requestWeChatPay and createOrder send both kinds to onFailure and replace the server's message
 * with the generic data_load_error text.
 */
package com.example.xrross.BusinessOrderModule.model;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.BusinessOrderDetailBean;
import com.example.xrross.bean.WeChatBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class BusinessOrderApi {

    /**
     * Sends partnerId and orderId as int parameters; on an accepted response the data is mapped to
     * BusinessOrderDetailBean and passed on without a null check.
     */
    public void fetchOrderDetail(final Context context, final int partnerId, final int orderId, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("orderId", orderId);
        HttpApi.getOrderDetails(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport failure goes to onError here, so the presenter can tell it apart
                // from a server rejection, which goes to onFailure with the server's own message.
                callback.onError(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    BusinessOrderDetailBean afterSaleOrderBean = JsonUtils.fromJson2(apiResponse.getData(), BusinessOrderDetailBean.class);
                    callback.onSuccess(afterSaleOrderBean);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * Unlike the other calls here, orderId travels as a String and price as a double, for example
     * partnerId 7, orderId "1024", price 99.5.
     */
    public void requestWeChatPay(final Context context, int partnerId, String orderId, double price, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("orderId", orderId);
        params.put("price", price);
        HttpApi.createWxpayOrder(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> stringResponse) {
                ApiResponse apiResponse = new ApiResponse(stringResponse.body());
                if (apiResponse.isSuccess()) {
                    WeChatBean weChatBean = JsonUtils.fromJson2(apiResponse.getData(), WeChatBean.class);
                    // An accepted response whose data maps to no WeChatBean is treated as a
                    // failure, so onSuccess only receives a non-null bean.
                    if (weChatBean == null) {
                        callback.onFailure(context.getResources().getString(R.string.data_load_error));
                    } else {
                        callback.onSuccess(weChatBean);
                    }
                } else {
                    // A rejected response reports the generic data_load_error text, not
                    // apiResponse.getMsg(), so the server's reason is not passed on.
                    callback.onFailure(context.getResources().getString(R.string.data_load_error));
                }
            }
        });
    }

    /**
     * Sends the caller-built body unchanged to createAlipayOrderA; the raw data string of the
     * response, which the presenter treats as a pay link, goes to onSuccess without JSON mapping.
     */
    public void createOrder(final Context context, String requestBody, final DataCallback callback) {

        HttpApi.createAlipayOrderA(context, context, requestBody, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // Null data counts as a failure, so onSuccess only receives a non-null string.
                    if (apiResponse.getData() == null) {
                        callback.onFailure(context.getResources().getString(R.string.data_load_error));
                    } else {
                        callback.onSuccess(apiResponse.getData());
                    }
                } else {
                    callback.onFailure(context.getResources().getString(R.string.data_load_error));
                }
            }
        });

    }


    /**
     * confirm deal order
     */
    public void confirmOrder(final Context context, int partnerId, int orderId, final DataCallback callback) {

        // Both ids go as int parameters; a successful confirmation carries no payload, so
        // onSuccess gets null.
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("orderId", orderId);
        HttpApi.confirmOrder(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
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

}

/*
 * Wraps order-related HTTP calls so that callers receive parsed results through a DataCallback
 * instead of raw responses. Each public method either fills HttpParams or passes a string straight
 * to a matching HttpApi endpoint. It then registers a StringCallback whose onSuccess wraps the
 * body in ApiResponse and checks isSuccess before reading data. A reply whose isSuccess is false
 * goes to callback.onFailure with either the server message or the data_load_error string, and a
 * transport failure goes out with the network_error string. The class keeps no fields, so each
 * call stands alone and each reply reaches only the callback passed with it.
 */
package com.example.xrross.activity.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.AmountResultBean;
import com.example.xrross.bean.PurchaseOrderDetailBean;
import com.example.xrross.bean.WeChatBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * 订单相关API接口
 */
public class OrderApi2 {

    /**
     * 金额计算
     */
    public void calculateAmount(final Context context, double salesPrice, long amount, double putAccounts, final DataCallback callback) {
        // The client does no arithmetic here. For example, salesPrice 12.5, amount 4 and
        // putAccounts 20.0 go out as three separate values, and every computed figure comes back
        // only from the server's data.
        HttpParams params = new HttpParams();
        params.put("salesPrice", salesPrice);
        params.put("amount", amount);
        params.put("putAccounts", putAccounts);
        // SalesOrderApi.calculateAmount builds the same three keys but posts to calculateSoAmount,
        // so the two methods differ only by endpoint.
        HttpApi.calculatePurchaseOrderAmount(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    // No null check follows, unlike in requestWeChatPay, so whatever fromJson2
                    // returns is handed to onSuccess as is, null included.
                    AmountResultBean amountResultBean = JsonUtils.fromJson2(mApiResponse.getData(), AmountResultBean.class);
                    callback.onSuccess(amountResultBean);
                } else {
                    // The server's own message is forwarded here, whereas requestWeChatPay
                    // replaces it with the data_load_error string.
                    callback.onFailure(mApiResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Lets the base StringCallback run its own error handling before the app-level
                // callback is told.
                super.onError(response);
                // The response and its exception are not passed on; the caller only gets the
                // network_error text.
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }
        });
    }

    /**
     * 微信支付
     */
    public void requestWeChatPay(final Context context, int partnerId, String orderId, double price, final DataCallback callback) {
        HttpParams params = new HttpParams();
        // Only partnerId, orderId and price are sent; the payment parameters themselves come back
        // inside WeChatBean.
        params.put("partnerId", partnerId);
        params.put("orderId", orderId);
        params.put("price", price);
        HttpApi.createWxpayOrder(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    WeChatBean weChatBean = JsonUtils.fromJson2(mApiResponse.getData(), WeChatBean.class);
                    // A successful reply whose data does not parse into a WeChatBean is treated as
                    // a failure, so onSuccess in this method never receives null.
                    if (weChatBean == null) {
                        callback.onFailure(context.getResources().getString(R.string.data_load_error));
                        return;
                    }
                    callback.onSuccess(weChatBean);
                } else {
                    // The server's message is dropped and data_load_error is reported instead, so
                    // a caller cannot tell from the callback why the request was refused.
                    callback.onFailure(context.getResources().getString(R.string.data_load_error));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }
        });
    }

    /**
     * 订单详情，type 为 3 时使用单独的接口
     */
    public void loadOrderDetail(final Context context, String orderId, final int type, final DataCallback callback) {
        // Only type 3 uses createAlipayOrderA. Every other value, including unexpected ones,
        // falls to createAlipayOrder. Both branches handle replies the same way, so a change to one
        // should be made to the other.
        if (type == 3) {
            HttpApi.createAlipayOrderA(context, context, orderId, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    ApiResponse mApiResponse = new ApiResponse(response.body());
                    if (mApiResponse.isSuccess()) {
                        // A successful reply that carries no data still counts as a failure, so
                        // onSuccess is never called with null on this branch.
                        if (mApiResponse.getData() == null) {
                            callback.onFailure(context.getResources().getString(R.string.data_load_error));
                            return;
                        }
                        // The raw data value is passed on without JsonUtils parsing, so the
                        // receiver must decode it itself; type only picks the endpoint and is not
                        // forwarded.
                        callback.onSuccess(mApiResponse.getData());
                    } else {
                        callback.onFailure(context.getResources().getString(R.string.data_load_error));
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    callback.onFailure(context.getResources().getString(R.string.network_error));
                }
            });
        } else {
            HttpApi.createAlipayOrder(context, context, orderId, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    ApiResponse mApiResponse = new ApiResponse(response.body());
                    if (mApiResponse.isSuccess()) {
                        // Same null rule as the type 3 branch: a success with no data becomes
                        // data_load_error.
                        if (mApiResponse.getData() == null) {
                            callback.onFailure(context.getResources().getString(R.string.data_load_error));
                            return;
                        }
                        callback.onSuccess(mApiResponse.getData());
                    } else {
                        callback.onFailure(context.getResources().getString(R.string.data_load_error));
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    callback.onFailure(context.getResources().getString(R.string.network_error));
                }
            });
        }
    }

    /**
     * 采购订单详情
     */
    public void loadPurchaseOrderDetail(final Context context, String orderId, final DataCallback callback) {
        // Here orderId goes in HttpParams, whereas loadOrderDetail hands its body to HttpApi
        // directly.
        HttpParams params = new HttpParams();
        params.put("orderId", orderId);
        HttpApi.getPurchaseOrderDetails(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    // No null check here, so a parse result of null would reach onSuccess.
                    PurchaseOrderDetailBean bean = JsonUtils.fromJson2(mApiResponse.getData(), PurchaseOrderDetailBean.class);
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure(mApiResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network failures in this method go to callback.onError, while every other method
                // in this class uses onFailure, so a caller must implement onError to see them.
                callback.onError(context.getResources().getString(R.string.network_error));
            }
        });
    }

    /**
     * 取消订单
     */
    public void cancelOrder(final Context context, String orderId, final DataCallback callback) {
        HttpParams params = new HttpParams();
        // The order is sent under the key id, not orderId as in the detail calls, and the endpoint
        // is deletePurchaseOrder.
        params.put("id", orderId);
        HttpApi.deletePurchaseOrder(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    // Nothing is parsed from the reply; onSuccess(null) only signals that
                    // isSuccess held.
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(mApiResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }
        });
    }

    /**
     * 修改订单
     */
    public void updateOrder(final Context context, String json, final DataCallback callback) {
        // The json string goes to editPurchaseOrder unchanged; this method neither builds nor
        // checks it, so its content is the caller's responsibility.
        HttpApi.editPurchaseOrder(context, context, json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    // As in cancelOrder, success carries no payload, only the confirmation.
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(mApiResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }
        });
    }

}

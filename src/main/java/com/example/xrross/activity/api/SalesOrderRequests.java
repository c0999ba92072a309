/*
 * Serves the sales-order and manager-assignment screens with six HttpApi calls: four paged list
 * requests for order numbers, orders, models and suppliers, and two write requests that send
 * managerId with an order id. Each list request fixes limit at 10, passes the caller's page, and
 * parses a successful reply into a raw List of the matching bean. The write requests report
 * success as onSuccess(null). All six methods send transport errors and server rejections alike
 * through onFailure, so the DataCallback's onError is never used here.
 */
package com.example.xrross.activity.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.ModelBean;
import com.example.xrross.bean.OrderNumBean;
import com.example.xrross.bean.SalesOrderBean;
import com.example.xrross.bean.SupplerBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 销售订单API请求类
 */
public class SalesOrderRequests {

    /**
     * 列出订单编号列表
     */
    public void getOrderNumList(Context context, int partnerId, int page, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("page", page);
        // Page size matches the other lists in this class; a caller asking for page 2 sends page=2
        // and limit=10 and keeps its own page counter.
        params.put("limit", 10); // 设置分页大小为10
        HttpApi.listPurchaseOrderNum(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The localized text is looked up from the Context inside the callback, so that
                // Context must still be valid when the request fails.
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // Elements are OrderNumBean instances in a raw List, so the receiver casts
                    // each one.
                    List orderNums = JsonUtils.fromJsonArray(apiResponse.getData(), OrderNumBean[].class);
                    callback.onSuccess(orderNums);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * 列出销售订单列表
     */
    public void getSalesOrderList(Context context,
                                 int partnerId,
                                 String purchasingId,
                                 String num,
                                 String status,
                                 String model,
                                 String startTime,
                                 String endTime,
                                 int page,
                                 final DataCallback callback) {
        // Filters are strings forwarded as given, including status, which is a String here while
        // the device and outbound requests send status as an int; handling of blank or null values
        // is left to the caller and server.
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("purchasingId", purchasingId);
        params.put("num", num);
        params.put("status", status);
        params.put("model", model);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("page", page);
        params.put("limit", 10); // 设置分页大小为10
        HttpApi.listPurchaseOrder(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // Only apiResponse.isSuccess() picks the branch; the list's content is not
                    // inspected before it is handed to onSuccess.
                    List orders = JsonUtils.fromJsonArray(apiResponse.getData(), SalesOrderBean[].class);
                    callback.onSuccess(orders);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * 指定经理页面 - 分配经理到订单
     */
    public void assignManager(Context context, String managerId, String orderId, final DataCallback callback) {
        HttpParams params = new HttpParams();
        // managerId is sent as given and the order goes under the key id, whereas
        // assignOrderManager sends the same value under orderId and uses a different HttpApi call.
        params.put("managerId", managerId);
        params.put("id", orderId);
        HttpApi.deletePurchaseOrder(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // No payload is parsed on success; the callback gets null.
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * 指定经理页面 - 获取采购订单中的型号集合
     */
    public void getModelList(Context context, int partnerId, int page, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("page", page);
        // Models are paged like the order lists, ten per request, so callers must request later
        // pages themselves to see more.
        params.put("limit", 10); // 设置分页大小为10
        HttpApi.listPurchaseOrderModel(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    List models = JsonUtils.fromJsonArray(apiResponse.getData(), ModelBean[].class);
                    callback.onSuccess(models);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * 指定经理页面 - 给订单指定经理
     */
    public void assignOrderManager(Context context, String managerId, String orderId, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("managerId", managerId);
        // Here the order is keyed orderId and the request goes to
        // HttpApi.internalAuditPurchaseOrder, so the two assignment methods are not
        // interchangeable even though they take the same arguments.
        params.put("orderId", orderId);
        HttpApi.internalAuditPurchaseOrder(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // Success again carries null, so callers can only confirm the assignment by
                    // onSuccess being called.
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * 指定经理页面 - 获取供应商列表
     */
    public void getSupplierList(Context context, int partnerId, int page, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("page", page);
        // Suppliers use the same fixed limit of 10, and page is passed through unchanged, so what
        // a page past the last one returns is up to the server's reply.
        params.put("limit", 10); // 设置分页大小为10
        HttpApi.listPurchaseOrderSupplier(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // Elements are SupplerBean instances; the raw List requires a cast on the
                    // receiving side.
                    List suppliers = JsonUtils.fromJsonArray(apiResponse.getData(), SupplerBean[].class);
                    callback.onSuccess(suppliers);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }
}

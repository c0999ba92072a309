/*
 * Loads paged sales-related lists (order-number groups, orders, models and suppliers) and updates
 * an order's status, reporting results through DataCallback. The list methods send partnerId, a
 * caller-supplied page and a fixed limit of 10. They then parse the data array into a List of the
 * matching bean with JsonUtils.fromJsonArray. A reply with isSuccess false yields the server
 * message through onFailure. Any transport failure yields the network_error string, also through
 * onFailure. No fields are kept, so each call stands alone.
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
 * 销售订单相关API接口
 */
public class SalesListApi {

    /**
     * 销售订单列表-订单分组
     */
    public void loadOrderNumList(final Context context, int partnerId, int page, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("page", page);
        // The page size is hard-coded to 10 in every list method of this class; callers can vary
        // only page, and changing the size means editing each method.
        params.put("limit", 10);
        HttpApi.listSoNum(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    // Elements are built as OrderNumBean via the array class, and the resulting
                    // List is passed on without a null or size check.
                    List<OrderNumBean> list = JsonUtils.fromJsonArray(mApiResponse.getData(), OrderNumBean[].class);
                    callback.onSuccess(list);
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
     * 销售订单列表
     */
    public void loadSalesOrders(final Context context, int partnerId, String purchasingId, String num, String status, String model, String startTime, String endTime, int page, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        // The filters are Strings passed as given, with no trimming or emptiness check, so an
        // empty string is sent as an empty value rather than left out.
        params.put("purchasingId", purchasingId);
        params.put("num", num);
        params.put("status", status);
        params.put("model", model);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // The same fixed limit of 10 applies here as in the other list calls.
        params.put("page", page);
        params.put("limit", 10);
        HttpApi.listSo(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    List<SalesOrderBean> list = JsonUtils.fromJsonArray(mApiResponse.getData(), SalesOrderBean[].class);
                    callback.onSuccess(list);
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
     * 更新销售订单状态
     */
    public void updateOrderStatus(final Context context, String managerId, String id, int status, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("managerId", managerId);
        params.put("id", id);
        params.put("status", status);
        // This uses the same endpoint and keys as SalesOrderApi.updateOrderStatus, so the two
        // copies should be kept in step.
        HttpApi.auditSoOrder(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    // A status change returns no payload; onSuccess(null) only confirms that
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
     * 型号列表
     */
    public void loadModels(final Context context, int partnerId, int page, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("page", page);
        params.put("limit", 10);
        HttpApi.listSoModel(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    // Elements are parsed as ModelBean; the list follows the same page and limit
                    // scheme as the other list methods.
                    List<ModelBean> list = JsonUtils.fromJsonArray(mApiResponse.getData(), ModelBean[].class);
                    callback.onSuccess(list);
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
     * 供应商列表
     */
    public void loadSuppliers(final Context context, int partnerId, int page, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("page", page);
        params.put("limit", 10);
        // Uses the same partnerId, page and limit triple as loadModels; only the endpoint and the
        // bean type SupplerBean differ.
        HttpApi.listSoSupplier(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    List<SupplerBean> list = JsonUtils.fromJsonArray(mApiResponse.getData(), SupplerBean[].class);
                    callback.onSuccess(list);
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

/*
 * Fetches three report lists for a partner and hands each to a DataCallback as a List parsed with
 * JsonUtils.fromJsonArray: sales analysis rows, customer entries and check-data model entries.
 * Each method posts HttpParams to its own HttpApi endpoint. When isSuccess is false, the server
 * message goes to onFailure. On a transport failure, the network_error string goes to onError. The
 * class holds no fields, so requests are independent.
 */
package com.example.xrross.activity.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.CheckDataModelBean;
import com.example.xrross.bean.CustomerListEntity;
import com.example.xrross.bean.SalesAnalysisBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 报表相关API接口
 */
public class ReportApi {

    /**
     * 销售分析明细
     */
    public void loadSalesAnalysis(final Context context, int partnerId, int purchasingId, String modelId, String shippingStartTime, String shippingEndTime, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("purchasingId", purchasingId);
        // modelId and the two shipping times are Strings passed exactly as given, so their format
        // is set by the caller and is not checked here.
        params.put("modelId", modelId);
        params.put("shippingStartTime", shippingStartTime);
        params.put("shippingEndTime", shippingEndTime);
        HttpApi.accountantSalesAnalysisQuery(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    // The array class tells fromJsonArray which element type to build. The list
                    // goes to onSuccess without a null or size check, so an empty result is
                    // delivered as is.
                    List<SalesAnalysisBean> list = JsonUtils.fromJsonArray(mApiResponse.getData(), SalesAnalysisBean[].class);
                    callback.onSuccess(list);
                } else {
                    callback.onFailure(mApiResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // context.getString is the Android shortcut for getResources().getString used in
                // the other files; both read the same network_error resource.
                callback.onError(context.getString(R.string.network_error));
            }
        });
    }

    /**
     * 客户列表
     */
    public void loadCustomerList(final Context context, int partnerId, final DataCallback callback) {
        HttpParams params = new HttpParams();
        // Only partnerId is sent. loadCheckData sends the same single key to a different endpoint,
        // so the endpoint alone decides which list comes back.
        params.put("partnerId", partnerId);
        HttpApi.accountantSalesAnalysisClient(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    List<CustomerListEntity> list = JsonUtils.fromJsonArray(mApiResponse.getData(), CustomerListEntity[].class);
                    callback.onSuccess(list);
                } else {
                    callback.onFailure(mApiResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getString(R.string.network_error));
            }
        });
    }

    /**
     * 对账数据
     */
    public void loadCheckData(final Context context, int partnerId, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        HttpApi.accountantSalesAnalysisModel(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    // Each element is parsed as a CheckDataModelBean; as in the other two methods,
                    // callers receive a List, not a single bean.
                    List<CheckDataModelBean> list = JsonUtils.fromJsonArray(mApiResponse.getData(), CheckDataModelBean[].class);
                    callback.onSuccess(list);
                } else {
                    callback.onFailure(mApiResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Like every method in this class, network failures are reported through onError.
                callback.onError(context.getString(R.string.network_error));
            }
        });
    }
}

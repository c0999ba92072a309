/*
 * Fetches the data for a check-data screen: the model list, the sales analysis for one model and
 * time window, and the customer list. Each request posts a partner id plus filters through
 * HttpApi. Each method parses the ApiResponse data field into a bean or bean list with JsonUtils
 * and hands it to the DataCallback. Network errors go to callback.onError with the localized
 * network_error text, while a request the server rejects goes to onFailure with the server's
 * message. Callers must implement both to show every failure.
 */
package com.example.xrross.activity.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.CheckDataBean;
import com.example.xrross.bean.CheckDataModelBean;
import com.example.xrross.bean.CustomerListEntity;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class CheckDataApi {
    public void loadCheckDataModels(final Context context, int partnerId, int checkDataType, final DataCallback<List<CheckDataModelBean>> callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        // The checkDataType argument is sent under the key "purchasingId", and loadCheckData uses
        // the same mapping.
        params.put("purchasingId", checkDataType);
        HttpApi.listDataModel(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                if (res.isSuccess()) {
                    // The data field is read as a JSON array whose element type is fixed by
                    // passing CheckDataModelBean[].class.
                    List<CheckDataModelBean> list = JsonUtils.fromJsonArray(res.getData(), CheckDataModelBean[].class);
                    callback.onSuccess(list);
                } else
                    callback.onFailure(res.getMsg());
            }
        });
    }

    public void loadCheckData(final Context context, int partnerId, int checkDataType, String modelId, String starTime, String endTime, final DataCallback<CheckDataBean> callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("purchasingId", checkDataType);
        params.put("modelId", modelId);
        // The window bounds are passed through unchanged as strings, so their format is whatever
        // the caller supplies.
        params.put("shippingStartTime", starTime);
        params.put("shippingEndTime", endTime);
        HttpApi.queryDataSalesAnalysis(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                if (res.isSuccess()) {
                    // A single object is expected here rather than an array, so fromJson2 maps it
                    // straight onto CheckDataBean.
                    CheckDataBean bean = JsonUtils.fromJson2(res.getData(), CheckDataBean.class);
                    callback.onSuccess(bean);
                } else
                    callback.onFailure(res.getMsg());
            }
        });
    }

    public void loadCustomers(final Context context, int partnerId, final DataCallback<List<CustomerListEntity>> callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        // Only the partner id is sent, so no filter narrows the customer list.
        HttpApi.listDataClient(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                if (res.isSuccess()) {
                    List<CustomerListEntity> list = JsonUtils.fromJsonArray(res.getData(), CustomerListEntity[].class);
                    callback.onSuccess(list);
                } else
                    callback.onFailure(res.getMsg());
            }
        });
    }
}

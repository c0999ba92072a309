/*
 * Loads the data for the investment analysis screen. This covers the analysis itself, filtered by
 * purchase type, model, order number and shipping window, plus three picker lists for one partner:
 * customers, models and order numbers. Every method posts HttpParams through HttpApi and wraps the
 * body in ApiResponse. On success, the data field is parsed with JsonUtils into the bean type its
 * callback declares. Network failures go to callback.onError with the localized network_error
 * string, and server-side rejections go to onFailure with the server's message. No method depends
 * on another's result or on shared state.
 */
package com.example.xrross.activity.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.CheckDataModelBean;
import com.example.xrross.bean.CustomerListEntity;
import com.example.xrross.bean.InvestmentAnalysisBean;
import com.example.xrross.bean.OrderNumBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class InvestmentAnalysisApi {
    public void loadInvestmentAnalysis(final Context context, int partnerId, int purchaseType, String modelId, String num, String starTime, String endTime, final DataCallback<InvestmentAnalysisBean> callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        // purchaseType is an int sent under "purchasingId", while modelId and num stay strings and
        // are passed through unchanged.
        params.put("purchasingId", purchaseType);
        params.put("modelId", modelId);
        params.put("num", num);
        params.put("shippingStartTime", starTime);
        params.put("shippingEndTime", endTime);

        HttpApi.queryInvest(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                if (res.isSuccess()) {
                    // The data field holds one object, parsed into InvestmentAnalysisBean with
                    // fromJson2 rather than as an array.
                    InvestmentAnalysisBean bean = JsonUtils.fromJson2(res.getData(), InvestmentAnalysisBean.class);
                    callback.onSuccess(bean);
                } else
                    callback.onFailure(res.getMsg());
            }
        });
    }

    public void loadCustomerList(final Context context, int partnerId, final DataCallback<List<CustomerListEntity>> callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);

        // This uses listInvestClient even though the result type CustomerListEntity is shared with
        // CheckDataApi.loadCustomers, so a change to that bean affects both lists.
        HttpApi.listInvestClient(context, context, params, new StringCallback() {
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

    public void loadModelList(final Context context, int partnerId, final DataCallback<List<CheckDataModelBean>> callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);

        HttpApi.listInvestModel(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                if (res.isSuccess()) {
                    // Models are parsed into CheckDataModelBean, the same bean the check-data
                    // model list uses.
                    List<CheckDataModelBean> list = JsonUtils.fromJsonArray(res.getData(), CheckDataModelBean[].class);
                    callback.onSuccess(list);
                } else
                    callback.onFailure(res.getMsg());
            }
        });
    }

    public void loadOrderNums(final Context context, int partnerId, final DataCallback<List<OrderNumBean>> callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);

        HttpApi.listInvestOrder(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                if (res.isSuccess()) {
                    // The data field is read as an array, with each element mapped to one
                    // OrderNumBean.
                    List<OrderNumBean> list = JsonUtils.fromJsonArray(res.getData(), OrderNumBean[].class);
                    callback.onSuccess(list);
                } else
                    callback.onFailure(res.getMsg());
            }
        });
    }

}

/*
 * Supports the investment chart flow. loadMerCharts fetches chart entries for a partner and model,
 * loadInvestmentNum fetches one InvestmentNumBean for the partner, and confirmChart submits a
 * prepared request body. All three report every failure through onFailure: the transport case with
 * the localized network_error text, the rejected case with the server message. This class
 * therefore never calls callback.onError.
 */
package com.example.xrross.activity.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.InvestmentNumBean;
import com.example.xrross.bean.MerChartBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class InvestmentChartApi {
    /**
     * modelId is an int here, whereas InvestmentAnalysisApi sends its modelId as a string under
     * the same key.
     */
    public void loadMerCharts(final Context context, int partnerId, int modelId, final DataCallback<List<MerChartBean>> callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("modelId", modelId);
        HttpApi.getInvestPartner(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                if (res.isSuccess()) {
                    List<MerChartBean> list = JsonUtils.fromJsonArray(res.getData(), MerChartBean[].class);
                    callback.onSuccess(list);
                } else
                    callback.onFailure(res.getMsg());
            }
        });
    }

    public void loadInvestmentNum(final Context context, int partnerId, final DataCallback<InvestmentNumBean> callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        HttpApi.getInvestNum(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                if (res.isSuccess()) {
                    InvestmentNumBean numBean = JsonUtils.fromJson2(res.getData(), InvestmentNumBean.class);
                    callback.onSuccess(numBean);
                } else
                    callback.onFailure(res.getMsg());
            }
        });
    }

    /**
     * The body arrives already serialized as one String and is handed to HttpApi.addInvest
     * unmodified, so building it, field names included, is the caller's job.
     */
    public void confirmChart(final Context context, String params, final DataCallback callback) {
        HttpApi.addInvest(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                if (res.isSuccess()) {
                    // A successful submit yields no data, so onSuccess gets null through the raw
                    // DataCallback type.
                    callback.onSuccess(null);
                } else
                    callback.onFailure(res.getMsg());
            }
        });
    }
}

/*
 * Lists a partner's investment orders and posts a partner-wide clearInvest request, each keyed
 * only by partnerId. Replies pass through ApiResponse: the list is parsed into a raw List of
 * InvestmentOrderBean, while the clear request reports success with null. Transport errors and
 * server rejections both reach the DataCallback through onFailure.
 */
package com.example.xrross.activity.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.InvestmentOrderBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 投资订单管理API请求类
 */
public class InvestmentOrderRequests {

    /**
     * 列出投资订单
     */
    public void getInvestmentOrders(Context context, int partnerId, final DataCallback callback) {
        // No page or limit is sent, unlike the sales lists, so one reply holds whatever the server
        // returns for the partner.
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        HttpApi.listInvest(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    List orders = JsonUtils.fromJsonArray(apiResponse.getData(), InvestmentOrderBean[].class);
                    callback.onSuccess(orders);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * Sends only partnerId to HttpApi.clearInvest, with no order details, and any successful reply
     * yields onSuccess(null) rather than parsed data.
     */
    public void submitInvestmentOrder(Context context, int partnerId, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        HttpApi.clearInvest(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // network_error is read from resources when the failure arrives, so the Context
                // must still be usable at that point.
                callback.onFailure(context.getResources().getString(R.string.network_error));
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

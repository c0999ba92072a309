/*
 * Network layer for the partner's business order list and for the investment-order request. Both
 * post partnerId through HttpApi with an OkGo StringCallback, wrap the body in ApiResponse and
 * report through a DataCallback. Transport failures (as the network_error string) and server
 * rejections (as the server message) both go to onFailure; neither method calls the callback's
 * onError.
 */
package com.example.xrross.BusinessOrderModule.model;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.BusinessOrderBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class BusinessOrderListApi {
    /**
     * get user business order list
     */
    public void fetchBusinessOrders(final Context context, int partnerId, final DataCallback callback) {

        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        HttpApi.listOrder(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Takes the same onFailure path as a server rejection, so callers cannot tell the
                // two apart except by the message text.
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // The data is a JSON array, mapped via BusinessOrderBean[] into a List, and
                    // onSuccess gets that List as returned.
                    List<BusinessOrderBean> clearDealerBean = JsonUtils.fromJsonArray(apiResponse.getData(), BusinessOrderBean[].class);
                    callback.onSuccess(clearDealerBean);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * 清理投资订单
     */
    public void fetchInvestmentOrders(final Context context, int partnerId, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        // The request goes to HttpApi.clearOrder, and an accepted result carries no data, so
        // onSuccess receives null rather than a list of orders.
        HttpApi.clearOrder(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {

                // Only the success flag matters here; the data field is ignored.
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

/*
 * Wraps the two network calls of the add-business flow: fetching the partner's order message and
 * submitting a new order body. Both send through HttpApi with OkGo string callbacks, wrap the raw
 * body in ApiResponse and report to a DataCallback. Transport failures and server-rejected
 * responses both go to onFailure, the first with the localized network_error text and the second
 * with the server's own message.
 */
package com.example.xrross.BusinessOrderModule.model;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.AddBusinessMsgBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class AddBusinessApi {


    /**
     * Sends partnerId as a request parameter; on an accepted response the data field is mapped to
     * AddBusinessMsgBean and passed to onSuccess without a null check.
     */
    public void fetchAddBusinessMsg(final Context context, final int partnerId, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        HttpApi.addOrderMessage(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                // Calls the base handler first, then reports the fixed network_error string rather
                // than any detail from the failed response.
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    AddBusinessMsgBean afterSaleOrderBean = JsonUtils.fromJson2(apiResponse.getData(), AddBusinessMsgBean.class);
                    callback.onSuccess(afterSaleOrderBean);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }


    /**
     * Posts the caller-built body as given; an accepted response yields onSuccess(null), so
     * callers learn only that the server took the order, not any returned data.
     */
    public void submitAddBusiness(final Context context, final String requestBody, final DataCallback callback) {

        HttpApi.addOrder(context, context, requestBody, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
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

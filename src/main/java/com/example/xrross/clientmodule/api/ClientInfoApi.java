/*
 * Fetches a client's profile and account for the client-info screen and hands the parsed bean to a
 * DataCallback. Each call goes through HttpApi with an anonymous StringCallback. Transport errors
 * go to onError with network_error, and a rejected ApiResponse goes to onFailure with the server
 * message. An accepted one is parsed into its bean with JsonUtils.fromJson2.
 */
package com.example.xrross.clientmodule.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.AccountBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.clientmodule.bean.MyClientInfoBean;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class ClientInfoApi {
    // 加载客户信息Api
    public void loadClientInfo(final Context context, int managerLevel, int partnerId, final DataCallback callback) {
        // managerLevel and partnerId are passed straight to HttpApi as arguments instead of being
        // packed into HttpParams.
        HttpApi.getPartnerDataByManager(context, context, managerLevel, partnerId, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse result_data = new ApiResponse(response.body());
                if (result_data.isSuccess()) {
                    MyClientInfoBean myClientInfoBean = JsonUtils.fromJson2(result_data.getData(), MyClientInfoBean.class);
                    // An accepted response whose data does not parse into a bean becomes a failure
                    // with data_load_error, so onSuccess here never receives null.
                    if(myClientInfoBean == null){
                        callback.onFailure(context.getResources().getString(R.string.data_load_error));
                        return;
                    }
                    callback.onSuccess(myClientInfoBean);
                } else {
                    callback.onFailure(result_data.getMsg());
                }
            }
        });
    }

    // 加载账户信息的API
    public void loadAccount(final Context context, int partnerId, final DataCallback callback){
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        // 获取账户
        HttpApi.getAccount(context, this, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getResources().getString(R.string.network_error));
            }

            // Overrides onStart only to call super; no loading UI is shown for this request.
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse result_data = new ApiResponse(response.body());
                if (result_data.isSuccess()) {
                    AccountBean accountBean = JsonUtils.fromJson2(result_data.getData(), AccountBean.class);
                    // Unlike loadClientInfo, the parsed AccountBean is forwarded as returned, with
                    // no null check before onSuccess.
                    callback.onSuccess(accountBean);
                } else {
                    callback.onFailure(result_data.getMsg());
                }
            }
        });
    }
}

/*
 * Wraps two account calls, phone registration and captcha request, around HttpApi. Each method
 * packs its arguments into HttpParams, fires the request and answers through the caller's
 * DataCallback. A transport failure becomes the localized network_error string via onFailure. A
 * response that ApiResponse marks unsuccessful forwards the server's own message instead. Success
 * carries no payload, so callers get null. The two methods share no state.
 */
package com.example.xrross.activity.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class AccountApi {
    /**
     * The form keys differ from the parameter names: phoneNumber goes as "mobile", confirmCode as
     * "captcha" and source as "type". Renaming a parameter leaves the request unchanged, but
     * renaming a key does not.
     */
    public void registerAccount(final Context context, int partnerId, String phoneNumber, String password, String confirmCode, String openId, int source, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("mobile", phoneNumber);
        params.put("captcha", confirmCode);
        params.put("password", password);
        params.put("openId", openId);
        params.put("type", source);
        HttpApi.bindMobilePhone(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                // Only the verdict inside the body decides success, so an HTTP-level success with
                // a failed ApiResponse still reaches onFailure with the server's message.
                if (res.isSuccess()) {
                    callback.onSuccess(null);
                } else
                    callback.onFailure(res.getMsg());
            }
        });
    }

    public void sendCaptcha(final Context context, String telephone, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("telephone", telephone);
        HttpApi.requestOwnCaptcha(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                if (res.isSuccess()) {
                    callback.onSuccess(null);//成功
                } else {
                    callback.onFailure(res.getMsg());
                }
            }
        });
    }
}

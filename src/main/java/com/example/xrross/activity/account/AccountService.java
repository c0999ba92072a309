/*
 * Wraps three account HTTP calls made through HttpApi, each showing a LoadingDialog while the
 * request runs and reporting back through the caller's DataCallback. Each success body is parsed
 * into an ApiResponse. Accepted results go to onSuccess, rejected results go to onFailure with the
 * server message, and transport errors go to onError with the response message. The dialog is
 * dismissed first on every callback path, so the caller's handler runs with it already closed.
 */
package com.example.xrross.activity.account;

import android.content.Context;

import com.zenritia.commonmodule.dialog.LoadingDialog;
import com.example.xrross.bean.RolesBean;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class AccountService {

    /**
     * Sends userTelephone as the "account" parameter. On success the data payload is parsed as a
     * JSON array of RolesBean, so here onSuccess receives a List<RolesBean>, not the ApiResponse
     * itself.
     */
    public void queryRoles(Context context, String userTelephone, final com.example.xrross.clientmodule.callback.DataCallback dataCallback) {
        final LoadingDialog dialog = new LoadingDialog(context, "请稍等...");
        dialog.show();
        HttpParams params = new HttpParams();
        params.put("account", userTelephone);
        HttpApi.verifyUserLogin(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dialog.dismiss();
                ApiResponse result = new ApiResponse(response.body());
                if (result.isSuccess()) {
                    List<RolesBean> devices = JsonUtils.fromJsonArray(result.getData(), RolesBean[].class);
                    dataCallback.onSuccess(devices);
                }else{
                    dataCallback.onFailure(result.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The base StringCallback.onError still runs before the dialog is closed and the
                // caller is told.
                super.onError(response);
                dialog.dismiss();
                // Only response.message() reaches the caller on this path; the body is not parsed.
                dataCallback.onError(response.message());
            }
        });
    }

    /**
     * Posts params as one string to HttpApi.qqLogin. onSuccess receives the whole ApiResponse in
     * two cases: when isSuccess is true, or when the code equals 4. The caller must inspect the
     * result to tell these cases apart.
     */
    public void login(Context context, String params, final com.example.xrross.clientmodule.callback.DataCallback dataCallback) {
        final LoadingDialog dialog = new LoadingDialog(context, "登录中...");
        dialog.show();
        HttpApi.qqLogin(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dialog.dismiss();
                ApiResponse result = new ApiResponse(response.body());
                if (result.isSuccess()) {
                    dataCallback.onSuccess(result);
                }else if(result.getCode() == 4){
                    dataCallback.onSuccess(result);
                } else {
                    dataCallback.onFailure(result.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dialog.dismiss();
                dataCallback.onError(response.message());
            }
        });
    }

    /**
     * Handles results exactly as login does, including the code 4 branch, but the request goes
     * through HttpApi.wechatLogin.
     */
    public void loginByPhone(Context context, String params, final com.example.xrross.clientmodule.callback.DataCallback dataCallback) {
        final LoadingDialog dialog = new LoadingDialog(context, "登录中...");
        dialog.show();
        HttpApi.wechatLogin(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dialog.dismiss();
                ApiResponse result = new ApiResponse(response.body());
                if (result.isSuccess()) {
                    dataCallback.onSuccess(result);
                }else if(result.getCode() == 4){
                    dataCallback.onSuccess(result);
                } else {
                    dataCallback.onFailure(result.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dialog.dismiss();
                dataCallback.onError(response.message());
            }
        });
    }
}

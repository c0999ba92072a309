/*
 * Groups partner-side requests: loading partner data, loading account data, submitting WeChat
 * binding details through HttpApi.auditPartner, and a request that takes only a phone number. Each
 * method sends its values through an HttpApi call with an anonymous StringCallback and parses the
 * reply with ApiResponse. Outcomes go to ResultCallback: onResult on success, onError with the
 * server message on rejection, and onMessage with the localized network error on transport
 * failure. Every method except loadAccount shows a LoadingDialog from onStart and hides it once a
 * reply or failure arrives.
 */
package com.example.xrross.accountModule.partner;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.accountModule.bean.PartnerEntity;
import com.example.xrross.accountModule.callback.ResultCallback;
import com.example.xrross.bean.AccountBean;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zenritia.commonmodule.dialog.LoadingDialog;

public class PartnerBindingApi {
    /**
     * Sends managerId and partnerId. Unlike AccountApi.loadPartner, the parsed PartnerEntity goes
     * to onResult without a null check, and the dialog is hidden after either branch.
     */
    public void loadPartner(Context context, int managerId, int partnerId, ResultCallback callback){
        HttpParams params = new HttpParams();
        params.put("managerId", managerId);
        params.put("partnerId", partnerId);
        HttpApi.getUserPartnerData(context, this, params, new StringCallback() {
            private LoadingDialog dialog;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                dialog = new LoadingDialog(context, context.getString(R.string.dialog_loading_ing));
                dialog.show();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onMessage(context.getResources().getString(R.string.network_error));
                // The network error text goes to onMessage before the dialog is hidden.
                dialog.hide();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    PartnerEntity user = JsonUtils.fromJson2(apiResponse.getData(), PartnerEntity.class);

                    callback.onResult(user);
                }
                else {
                    callback.onError(apiResponse.getMsg());
                }
                dialog.hide();
            }
        });
    }

    /**
     * Sends the id under the key "partnerId" with no dialog. The parsed AccountBean is passed
     * straight to onResult.
     */
    public void loadAccount(Context context, int id,ResultCallback callback){
        HttpParams params = new HttpParams();
        params.put("partnerId", id);
        HttpApi.getAccount(context, this, params, new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onMessage(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()){
                    AccountBean accountBean = JsonUtils.fromJson2(apiResponse.getData(),AccountBean.class);
                    callback.onResult(accountBean);

                }
                else {
                    callback.onError(apiResponse.getMsg());
                }

            }
        });

    }
    /**
     * Sends the WeChat account, partner id and messageId, and places code under the server key
     * "name". Callers get no data back, only the signal that the request succeeded.
     */
    public void bindWechat(Context context, String wechat, int id, int messageId, String code, ResultCallback callback){

        HttpParams params = new HttpParams();
        params.put("wechatAccount",wechat);
        params.put("partnerId",id);
        params.put("messageId",messageId);
        params.put("name",code);

        HttpApi.auditPartner(context, this, params, new StringCallback() {

            private LoadingDialog dialog;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                dialog = new LoadingDialog(context, context.getString(R.string.dialog_loading_ing));
                dialog.show();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onMessage(context.getResources().getString(R.string.network_error));
                dialog.hide();
            }
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // Success carries no payload; null is passed to onResult to mark completion.
                    callback.onResult(null);
                }else {
                    callback.onError(apiResponse.getMsg());
                }
                // Hidden after either branch, so the dialog closes on acceptance or rejection
                // alike.
                dialog.hide();
            }
        });

    }
    /**
     * The phone number is handed to HttpApi directly rather than wrapped in HttpParams. Success
     * reports a fixed text, not server data.
     */
    public void sendMessage(Context context, String phonenumber, ResultCallback callback) {
        HttpApi.perfectTheInformation(context, this, phonenumber, new StringCallback() {

            private LoadingDialog dialog;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                dialog = new LoadingDialog(context, context.getString(R.string.dialog_loading_ing));
                dialog.show();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onMessage(context.getResources().getString(R.string.network_error));
                dialog.hide();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // Each branch hides the dialog before invoking the callback, so the callback
                    // runs with the dialog already closed.
                    dialog.hide();
                    callback.onResult("发送成功");
                }
                else {
                    dialog.hide();
                    callback.onError(apiResponse.getMsg());
                }
            }
        });
    }
}

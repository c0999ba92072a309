/*
 * Wraps three account requests: partner data lookup, logout and account lookup. Each one builds an
 * HttpParams set, passes it with this object to an HttpApi call, and handles the reply in an
 * anonymous StringCallback. The reply body is parsed by ApiResponse. A success flag routes the
 * parsed data to ResultCallback.onResult, a server rejection routes its message to onError, and a
 * transport failure sends the localized network error text to onMessage. loadPartner and logout
 * show a LoadingDialog from onStart until the reply arrives, while loadAccount shows none.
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

public class AccountApi {

    /**
     * Sends managerId and partnerId together. The caller receives a PartnerEntity, or an error
     * string if the server rejects the request or its data does not parse into one.
     */
    public void loadPartner(Context context, int managerId, int partnerId, ResultCallback callback){
        HttpParams params = new HttpParams();
        params.put("managerId", managerId);
        params.put("partnerId", partnerId);
        HttpApi.getUserPartnerData(context, this, params, new StringCallback() {
            // Created in onStart and hidden in both result callbacks, so onError and onSuccess
            // assume onStart has already run.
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
                // Transport failures go to onMessage rather than onError, which lets callers tell
                // a network problem from a server rejection.
                callback.onMessage(context.getResources().getString(R.string.network_error));
                dialog.hide();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Hidden before parsing, so the dialog is closed whichever branch follows,
                // including the early return below.
                dialog.hide();
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    PartnerEntity user = JsonUtils.fromJson2(apiResponse.getData(), PartnerEntity.class);
                    // A null parse result is reported through onError with the localized data-load
                    // text, so onResult never receives null from this method.
                    if(user == null){
                        callback.onError(context.getResources().getString(R.string.data_load_error));
                        return;
                    }
                    callback.onResult(user);
                    dialog.hide();
                }
                else {
                    callback.onError(apiResponse.getMsg());
                }
            }
        });
    }


    /**
     * Sends only userId. On success the callback gets a fixed text instead of server data.
     */
    public void logout(Context context, int userId, ResultCallback callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        HttpApi.loginOut(context, AccountApi.this, httpParams,   new  StringCallback() {

            private LoadingDialog dialog;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The progress text here is a literal, not a string resource like the other
                // dialogs in this class.
                dialog = new LoadingDialog(context, "退出中");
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
                    callback.onResult("操作成功");
                }
                else {
                    callback.onError(apiResponse.getMsg());
                    }
                // Hidden after either branch, so the dialog closes whether the server accepted or
                // rejected the logout.
                dialog.hide();
            }
        });
    }

    /**
     * Sends the id under the key "partnerId" and shows no dialog. The parsed AccountBean is passed
     * to onResult without the null check loadPartner makes.
     */
    public void loadAccount(Context context, int id,ResultCallback callback){
        HttpParams params = new HttpParams();
        params.put("partnerId", id);
        HttpApi.getAccount(context, this, params, new StringCallback() {
            // Only runs the base behavior; nothing is shown while this request is in flight.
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
}

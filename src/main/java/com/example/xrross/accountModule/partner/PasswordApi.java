/*
 * Changes the current partner's password. The partner id is read from ConfigPrefs under
 * "partner_id" and sent with the telephone and the old and new passwords through
 * HttpApi.resetMyAccountPasswords. A LoadingDialog is shown from onStart and hidden before every
 * callback. Transport failures pass response.message() to onError, server rejections pass the
 * server message, and success yields a fixed text via onSuccess.
 */
package com.example.xrross.accountModule.partner;

import android.content.Context;

import com.example.xrross.managemodule.callback.ResultCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.HttpApi;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zenritia.commonmodule.dialog.LoadingDialog;

public class PasswordApi {
    public void changePassword(Context context, String telephone, String orginPassword, String newPassword, ResultCallback callback) {
        HttpParams params = new HttpParams();
        // The id comes from stored preferences rather than a parameter, with 0 passed to loadInt
        // as the default. A partner id therefore has to be saved before this call to send a real
        // one.
        params.put("partnerId", ConfigPrefs.loadInt(context, "partner_id", 0));
        params.put("telephone", telephone);
        params.put("oldPassword", orginPassword);
        params.put("newPassword", newPassword);
        HttpApi.resetMyAccountPasswords(context, this, params, new StringCallback() {

            private LoadingDialog dialog;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                dialog = new LoadingDialog(context, "重置中...");
                dialog.show();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dialog.hide();
                // Hidden first, then the failed response's own message goes to onError.
                callback.onError(response.message());
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // Both branches hide the dialog before calling back, so the caller runs with
                    // the dialog closed.
                    dialog.hide();
                    callback.onSuccess("重置成功");
                } else {
                    dialog.hide();
                    callback.onError(apiResponse.getMsg());
                }
            }
        });
    }
}

/*
 * Sends a logout request carrying the user id through HttpApi.loginOut and reports the outcome to
 * a ResultCallback. A LoadingDialog is shown from onStart until a reply or failure comes back. A
 * success flag in the parsed ApiResponse yields a fixed success text via onResult. A server
 * rejection passes its message to onError, and a transport failure sends the localized network
 * error text to onMessage.
 */
package com.example.xrross.accountModule.partner;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.accountModule.callback.ResultCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zenritia.commonmodule.dialog.LoadingDialog;

public class LogoutApi {

    public void logout(Context context, int userId, ResultCallback callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        HttpApi.loginOut(context, LogoutApi.this, httpParams,   new  StringCallback() {

            // Created in onStart; onError and onSuccess both hide it, so they rely on onStart
            // having run first.
            private LoadingDialog dialog;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                dialog = new LoadingDialog(context, "退出中");
                dialog.show();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport failures use onMessage with a resource string, keeping them apart from
                // server rejections sent to onError.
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
                // rejected the request.
                dialog.hide();
            }
        });
    }
}

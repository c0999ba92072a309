/*
 * Wraps two calls used when managing a partner account: updating its basic details and fetching
 * its full profile. Both go through HttpApi with an anonymous StringCallback and report to a raw
 * DataCallback. An accepted ApiResponse yields onSuccess, and a rejected one yields onFailure with
 * the server message. fetchPartner also owns a loading dialog for the length of its request.
 */
package com.example.xrross.clientmodule.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.accountModule.bean.PartnerEntity;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zenritia.commonmodule.dialog.LoadingDialog;

// 将客户信息操作的网络请求封装起来
public class ManagerApi {

    /**
     * The managerId argument is sent under the clientId key; name, leader, letter and telephone
     * are sent as given.
     */
    public void updateClient(final Context context, int managerId, String name, String leader, String letter, String telephone, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("clientId", managerId);
        params.put("name", name);
        params.put("leader", leader);
        params.put("letter", letter);
        params.put("telephone", telephone);
        HttpApi.editPartnerAccount(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport failure is reported through onFailure, not onError, with the
                // localized network_error text.
                String network_error = context.getResources().getString(R.string.network_error);
                callback.onFailure(network_error);
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse result = new ApiResponse(response.body());
                if(result.isSuccess()){
                    // The server's data is not read; success carries null.
                    callback.onSuccess(null);
                }else{
                    callback.onFailure(result.getMsg());
                }
            }
        });
    }

    // 经销商信息
    public void fetchPartner(final Context context, int managerId, int partnerId, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("managerId", managerId);
        params.put("partnerId", partnerId);
        // Passes this API object as the second argument, as ClientInfoApi.loadAccount does.
        HttpApi.getUserPartnerData(context, this, params, new StringCallback() {
            // Each fetchPartner call builds its own callback, so each request has its own dialog:
            // it is created in onStart and hidden in whichever result method runs.
            private LoadingDialog loadingDialog;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loadingDialog = new LoadingDialog(context, context.getString(R.string.dialog_loading_ing));
                loadingDialog.show();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getResources().getString(R.string.network_error));
                loadingDialog.hide();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse result_data = new ApiResponse(response.body());
                if (result_data.isSuccess()) {
                    PartnerEntity myPartnerInfoEntity = JsonUtils.fromJson2(result_data.getData(), PartnerEntity.class);
                    callback.onSuccess(myPartnerInfoEntity);
                } else {
                    callback.onFailure(result_data.getMsg());
                }
                // The dialog is hidden after both the success and the failure branch, so it closes
                // whatever the server answered.
                loadingDialog.hide();
            }
        });
    }
}

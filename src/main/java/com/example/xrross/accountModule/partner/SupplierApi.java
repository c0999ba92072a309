/*
 * Loads the list of suppliers for a manager through HttpApi.listMySupplier, showing a
 * LoadingDialog from onStart until the reply arrives. A successful ApiResponse has its data parsed
 * into a list of SupplierEntity and handed to onResult. A server rejection passes its message to
 * onError, and a transport failure sends the localized network error text to onMessage.
 */
package com.example.xrross.accountModule.partner;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.accountModule.bean.SupplierEntity;
import com.example.xrross.accountModule.callback.ResultCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

public class SupplierApi {

    public void listSuppliers(Context context, int managerId, ResultCallback callback) {
        HttpParams params = new HttpParams();
        params.put("managerId", managerId);
        HttpApi.listMySupplier(context, this, params, new StringCallback() {

            // Created in onStart; onError and onSuccess both hide it, so they rely on onStart
            // having run first.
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
                    dialog.hide();
                    callback.onMessage(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // Unlike SubAccountApi.listSubAccounts, the parsed list is passed on directly,
                    // with no copying and no null check, so callers get whatever fromJsonArray
                    // returns.
                    List<SupplierEntity> list = JsonUtils.fromJsonArray(apiResponse.getData(), SupplierEntity[].class);
                    callback.onResult(list);
                    // On success the dialog is hidden after onResult, while the rejection branch
                    // hides it before onError.
                    dialog.hide();
                }
                else {
                    dialog.hide();
                    callback.onError(apiResponse.getMsg());
                    }
            }
        });

    }

}

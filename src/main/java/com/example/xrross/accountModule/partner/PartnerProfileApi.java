/*
 * Loads and edits a partner's profile on behalf of a manager, using the managemodule
 * ResultCallback, which receives outcomes through onSuccess and onError only. Both methods show a
 * LoadingDialog from onStart, parse replies with ApiResponse, and hide the dialog in every result
 * path. Transport failures pass the failed response's own message to onError, so callers see
 * network and server failures on the same channel.
 */
package com.example.xrross.accountModule.partner;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.accountModule.bean.PartnerEntity;
import com.example.xrross.managemodule.callback.ResultCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zenritia.commonmodule.dialog.LoadingDialog;

public class PartnerProfileApi {

    /**
     * Sends managerId and partnerId. The parsed PartnerEntity goes to onSuccess without a null
     * check.
     */
    public void loadPartnerForManager(Context context, int managerId, int partnerId, ResultCallback callback) {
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
                // Uses response.message() from the failed response instead of a string resource,
                // so the text depends on the HTTP layer.
                callback.onError(response.message());
                dialog.hide();
            }
            @Override
            public void onSuccess(Response<String> response) {

                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    PartnerEntity user = JsonUtils.fromJson2(apiResponse.getData(), PartnerEntity.class);
                    callback.onSuccess(user);

                }
                else {
                    callback.onError(apiResponse.getMsg());
                }

                // Hidden after either branch, so the dialog closes on success and on server
                // rejection alike.
                dialog.hide();
            }
        });
    }

    /**
     * Maps the arguments onto server keys that differ from the parameter names: name as "license",
     * address as "companyAddress", place as "address", wechat as "consignee", mobile as
     * "telephone", and id as "partnerId". Changing a field means keeping this mapping in line with
     * what the server expects.
     */
    public void updatePartnerProfile(Context context, String name, String address, String place, String wechat, String mobile, int id, ResultCallback callback) {

        HttpParams params  = new HttpParams();
        params.put("license",name);
        params.put("companyAddress",address);
        params.put("address",place);
        params.put("consignee",wechat);
        params.put("telephone",mobile);
        params.put("partnerId",id);

        HttpApi.editCorporateInformation(context, this, params, new StringCallback() {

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
                callback.onError(response.message());
                dialog.hide();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // Success reports a fixed text, not server data.
                    callback.onSuccess("操作成功");
                } else {
                    callback.onError(apiResponse.getMsg());
                }

                dialog.hide();
            }
        });
    }

}

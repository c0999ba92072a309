/*
 * Manages a manager's sub-accounts: deleting one, binding one by phone, creating one, and listing
 * them a page at a time. Each method builds HttpParams, sends them through an HttpApi call with an
 * anonymous StringCallback, and parses the reply with ApiResponse. Outcomes go to ResultCallback:
 * onResult on success, onError with the server message on rejection, and onMessage with the
 * localized network error on transport failure. Each request shows a LoadingDialog with its own
 * resource text, created in onStart and hidden once the reply or failure arrives.
 */
package com.example.xrross.accountModule.partner;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.accountModule.bean.SubAccountEntity;
import com.example.xrross.accountModule.callback.ResultCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SubAccountApi {

    /**
     * id (the manager) is sent as "managerId" and partnerId (the sub-account) as "userId", as
     * bindSubAccount sends them.
     */
    public void deleteSubAccount(Context context, int id,int partnerId,ResultCallback callback) {

        HttpParams params = new HttpParams();
        params.put("managerId",id);
        params.put("userId",partnerId);

        HttpApi.deleteAccount(context, this, params, new StringCallback() {

            // Created in onStart and hidden in both result callbacks, which therefore assume
            // onStart ran first.
            private LoadingDialog dialog;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                dialog = new LoadingDialog(context, context.getString(R.string.dialog_delete_ing));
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
                    callback.onResult("操作成功");
                }
                else {
                    callback.onError(apiResponse.getMsg());
                }
                // Hidden after either branch, so the dialog closes whether the delete was accepted
                // or rejected.
                dialog.hide();
            }
        });

    }

    /**
     * Sends managerId, telephone and userId through HttpApi.resetBypassAccountPasswords. Success
     * gives a fixed text, not server data.
     */
    public void bindSubAccount(Context context, int id, String phone, int userid,ResultCallback callback) {

        HttpParams params = new HttpParams();
        params.put("managerId",id);
        params.put("telephone",phone);
        params.put("userId",userid);

        HttpApi.resetBypassAccountPasswords(context, this, params, new StringCallback() {

            private LoadingDialog dialog;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                dialog = new LoadingDialog(context, context.getString(R.string.dialog_wait_ing));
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
                    // Both branches close the dialog before calling back.
                    dialog.hide();
                    callback.onResult("操作成功");
                }
                else {
                    dialog.hide();

                    callback.onError(apiResponse.getMsg());
                    }
            }
        });
    }

    /**
     * Sends the new account's phone as "addTelephone", alongside name, password, managerId and
     * partnerId. The progress text comes from the dialog_add_img resource.
     */
    public void createSubAccount(Context context, int id, String phone, String name, String password,
                                 int partnerId, ResultCallback callback){
        HttpParams params = new HttpParams();
        params.put("managerId",id);
        params.put("addTelephone",phone);
        params.put("name",name);
        params.put("password",password);
        params.put("partnerId",partnerId);
        HttpApi.createAccount(context, this, params, new StringCallback() {

            private LoadingDialog dialog;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                dialog = new LoadingDialog(context,context.getString(R.string.dialog_add_img) );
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
                    dialog.hide();
                    callback.onResult("操作成功");
                }
                else {
                    // Here onError runs before the dialog is hidden, the reverse of the success
                    // branch.
                    callback.onError(apiResponse.getMsg());
                    dialog.hide();
                    }
            }
        });
    }

    /**
     * Requests one page of sub-accounts for partnerId, with page and limit sent exactly as given.
     * On success the caller always receives a list, never null.
     */
    public void listSubAccounts(Context context, boolean loadMore, int partnerId, int page, int limit, ResultCallback callback) {

        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("page", page);
        params.put("limit", limit);
        HttpApi.getBypassAccount(context, this, params, new StringCallback() {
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
                // Hidden before parsing, so both branches leave the dialog closed.
                dialog.hide();
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    List<SubAccountEntity> list = JsonUtils.fromJsonArray(apiResponse.getData(), SubAccountEntity[].class);
                    // Only name, id and telephone are copied into fresh SubAccountEntity objects,
                    // so other parsed fields do not reach the caller. For example, three parsed
                    // entries give a three-element list of copies.
                    List<SubAccountEntity> subAccounts = new ArrayList<>();
                    // A null or empty parse result skips the loop, so onResult receives an empty
                    // list rather than null.
                    if(list != null && list.size() > 0){
                        for (SubAccountEntity subAccount: list) {
                            SubAccountEntity subAcc = new SubAccountEntity();
                            subAcc.setName(subAccount.getName());
                            subAcc.setId(subAccount.getId());
                            subAcc.setTelephone(subAccount.getTelephone());
                            subAccounts.add(subAcc);
                        }
                    }
                    callback.onResult(subAccounts);

                }
                else {
                    callback.onError(apiResponse.getMsg());
                }

            }
        });

    }

}

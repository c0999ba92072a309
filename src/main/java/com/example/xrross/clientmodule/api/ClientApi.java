/*
 * Wraps two partner endpoints behind DataCallback: loading the areas a partner may use and saving
 * a client's business terms. Each method packs its arguments into HttpParams, hands them to
 * HttpApi with an anonymous StringCallback, and translates the outcome. An accepted ApiResponse
 * goes to onSuccess, and a rejected one goes to onFailure with the server's message. Both methods
 * also report transport errors through onFailure with the localized network_error string, never
 * through onError, so callers cannot tell the two kinds of failure apart.
 */
package com.example.xrross.clientmodule.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.AreaBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ClientApi {
    /**
     * The DataCallback is raw, so onSuccess receives the List<AreaBean> typed as Object and
     * callers must cast it.
     */
    public void loadAreas(final Context context, int partner_id, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partner_id);
        HttpApi.getPartnerProvince(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse result_data = new ApiResponse(response.body());
                if(result_data.isSuccess()) {
                    // The data field is parsed as a JSON array of AreaBean and passed on as
                    // JsonUtils returns it, whether empty or not.
                    List<AreaBean> areaTemps = JsonUtils.fromJsonArray(result_data.getData(), AreaBean[].class);
                    callback.onSuccess(areaTemps);
                }else{
                    callback.onFailure(result_data.getMsg());
                }
            }
        });
    }

    /**
     * 添加客户
     */
    public void addClient(final Context context, final int clientId, String telephone, int level, String area, String putAccounts, String putAccountDay, String quota, final DataCallback callback) {
        // 获取代理商Id
        int partner_id = ConfigPrefs.loadInt(context, "partner_id", 0);
        // partnerId comes from preferences rather than an argument, falling back to 0 when none is
        // stored; the other keys mirror the method arguments one to one.
        HttpParams httpParams = new HttpParams();
        httpParams.put("partnerId", partner_id);
        httpParams.put("clientId", clientId);
        httpParams.put("telephone", telephone);
        httpParams.put("level", level);
        httpParams.put("area", area);
        httpParams.put("putAccounts", putAccounts);
        httpParams.put("putAccountDay", putAccountDay);
        httpParams.put("quota", quota);
        HttpApi.editPartnerProfessionalWork(context, context, httpParams, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse result_data = new ApiResponse(response.body());
                if(result_data.isSuccess()){
                    // The endpoint's data is not read; success carries null.
                    callback.onSuccess(null);
                }else{
                    callback.onFailure(result_data.getMsg());
                }
            }
        });
    }
}

/*
 * Groups the partner calls behind the add-partner and draft screens: saving a partner draft,
 * reading the stored draft, and listing the areas a partner may use. Each method fills HttpParams,
 * calls HttpApi with an anonymous StringCallback and forwards the outcome to a raw DataCallback.
 * An accepted ApiResponse goes to onSuccess, and a rejected one goes to onFailure with the
 * server's message. Transport errors go to onError in the first two methods but to onFailure in
 * loadPartnerAreas.
 */
package com.example.xrross.clientmodule.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.AreaBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.clientmodule.bean.DraftBean;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

// 将partner的call封装起来
public final class PartnerApi {

    // 添加代理商的API
    public void addPartner(final Context context, int partnerId, int clientId, String name, String leader, String letter, String telephone, String password, int level, String area, String putAccounts, String putAccountDay, String quota, int status, final DataCallback callback) {
        // Every argument except the context and callback is sent, thirteen keys in all, under
        // names matching the parameters.
        HttpParams httpParams = new HttpParams();
        httpParams.put("partnerId", partnerId);
        httpParams.put("clientId", clientId);
        httpParams.put("name", name);
        httpParams.put("leader", leader);
        httpParams.put("letter", letter);
        httpParams.put("telephone", telephone);
        httpParams.put("password", password);
        httpParams.put("level", level);
        httpParams.put("area", area);
        httpParams.put("putAccounts", putAccounts);
        httpParams.put("putAccountDay", putAccountDay);
        httpParams.put("quota", quota);
        // status is the last key and, like the others, is sent as given without checks here.
        httpParams.put("status", status);

        HttpApi.editPartnerDraft(context, context, httpParams, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse result_data = new ApiResponse(response.body());
                if (result_data.isSuccess()) {
                    // The response data is discarded; success carries null.
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(result_data.getMsg());
                }
            }
        });
    }

    // 获取草稿箱信息
    public void loadDraft(final Context context, int partnerId, final DataCallback callback) {
        // Only partnerId is sent; the returned draft is parsed into a DraftBean and forwarded as
        // JsonUtils returns it.
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        // 加载必要数据
        HttpApi.getPartnerDraft(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse result_data = new ApiResponse(response.body());
                if (result_data.isSuccess()) {
                    DraftBean draftBean = JsonUtils.fromJson2(result_data.getData(), DraftBean.class);
                    callback.onSuccess(draftBean);
                } else {
                    callback.onFailure(result_data.getMsg());
                }
            }
        });
    }

    /**
     * Performs the same request and parsing as ClientApi.loadAreas, delivering a List<AreaBean>
     * typed as Object through the raw callback.
     */
    public void loadPartnerAreas(final Context context, int partnerId, final DataCallback callback){
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        // 加载界面可用地址
        HttpApi.getPartnerProvince(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Unlike the other two methods here, a network failure goes through onFailure, so
                // a view cannot separate it from a server rejection.
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse result_data = new ApiResponse(response.body());
                if (result_data.isSuccess()) {
                    // An empty array from the server still counts as success and reaches onSuccess
                    // as the list JsonUtils builds.
                    List<AreaBean> areaTemps = JsonUtils.fromJsonArray(result_data.getData(), AreaBean[].class);
                    callback.onSuccess(areaTemps);
                } else {
                    callback.onFailure(result_data.getMsg());
                }
            }
        });
    }
}

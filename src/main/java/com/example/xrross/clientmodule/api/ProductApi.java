/*
 * Loads the products configured for a partner, optionally narrowed to one client and a model-name
 * keyword, and hands them back as a List<ProductEntity>. The list comes from the ApiResponse data.
 * A rejected response goes to onFailure with its message, and a transport error goes to onError.
 */
package com.example.xrross.clientmodule.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.ProductEntity;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ProductApi {
    /**
     * id is a long here, while the other calls in this package take an int partnerId.
     */
    public void loadProducts(final Context context, long id, String modelName, String clientId, final DataCallback callback) {
        HttpParams params = new HttpParams();
        // 传入请求参数partner_id
        params.put("partnerId", id);
        // 传入关键字搜索
        params.put("modelName", modelName);
        // clientId is optional: when it is null the key is left out entirely, while modelName is
        // always put.
        if(clientId != null){
            params.put("clientId", clientId);
        }
        HttpApi.listSellConfig(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse result_data = new ApiResponse(response.body());
                if (result_data.isSuccess()) {
                    List<ProductEntity> products = JsonUtils.fromJsonArray(result_data.getData(), ProductEntity[].class);
                    callback.onSuccess(products);
                } else {
                    callback.onFailure(result_data.getMsg());
                }
            }
        });
    }
}

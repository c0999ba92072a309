/*
 * Looks up one device's product data by its imie value through HttpApi.getDeviceData and parses a
 * successful reply into a single ProductInfoBean for the DataCallback; transport errors go to
 * onError and server rejections to onFailure.
 */
package com.example.xrross.activity.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.ProductInfoBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * 产品管理API请求类
 */
public class ProductRequests {

    /**
     * 根据IMIE号获取产品信息
     */
    public void getProductInfo(Context context, String imie, final DataCallback callback) {
        HttpParams params = new HttpParams();
        // imie is the only parameter and is forwarded unchanged, so any validation of the value
        // must happen before this call.
        params.put("imie", imie);
        HttpApi.getDeviceData(context,context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // fromJson2 yields one object, not a List, so onSuccess receives a
                    // ProductInfoBean directly.
                    ProductInfoBean productInfo = JsonUtils.fromJson2(apiResponse.getData(), ProductInfoBean.class);
                    callback.onSuccess(productInfo);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }

}

/*
 * Fetches four lists for the customer-region screens (position numbers, clients, provinces and
 * device models), each with one HttpApi call whose JSON reply is wrapped in ApiResponse and, on
 * success, parsed into a raw List of the matching bean type. Results and errors go back only
 * through the caller's DataCallback, so the methods share no state and can be called in any order.
 * A server-side rejection sends ApiResponse's message to onFailure. A transport error goes to
 * onError with the localized network_error text, except in the province request, which reports the
 * response's own message through onFailure.
 */
package com.example.xrross.activity.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.CustomerListEntity;
import com.example.xrross.bean.LocationModelBean;
import com.example.xrross.bean.ProvinceEntity;
import com.example.xrross.bean.SingleNumBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 客户地域管理API请求类
 */
public class CustomerRegionRequests {

    /**
     * 编号页面 获取数据
     */
    public void getSingleNumList(Context context, int partnerId, int page, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("page", page);
        // Page size is fixed here, so callers only advance page; a call with page 3 sends page=3
        // and limit=10.
        params.put("limit", 10); // 设置分页大小为10
        HttpApi.listDevicePositionNum(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // The raw List holds SingleNumBean elements, so the DataCallback receiver must
                    // cast them; when isSuccess is false, parsing is skipped and the server
                    // message goes to onFailure instead.
                    List numbers = JsonUtils.fromJsonArray(apiResponse.getData(), SingleNumBean[].class);
                    callback.onSuccess(numbers);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * 客户页面
     */
    public void getCustomerList(Context context, int partnerId, final DataCallback callback) {
        HttpParams params = new HttpParams();
        // Only partnerId is sent; unlike the number list, no page or limit goes with this request.
        params.put("partnerId", partnerId);
        HttpApi.listDevicePositionClient(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    List customers = JsonUtils.fromJsonArray(apiResponse.getData(), CustomerListEntity[].class);
                    callback.onSuccess(customers);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * 客户 获取省市区数据
     */
    public void getProvinceList(Context context, final DataCallback callback) {
        // No parameters are sent: null is passed in place of an HttpParams, so the request carries
        // no partner filter.
        HttpApi.listAreaProvince(context, context, null, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport failures here go to onFailure with the response's own message rather
                // than to onError, so a caller that only handles onError will not see them.
                callback.onFailure(response.message());
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    List provinces = JsonUtils.fromJsonArray(apiResponse.getData(), ProvinceEntity[].class);
                    callback.onSuccess(provinces);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * 设备型号页面请求
     */
    public void getLocationList(Context context, int partnerId, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        HttpApi.listDevicePositionModel(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // Parsed as LocationModelBean entries for onSuccess; callers cast the raw
                    // List's elements themselves.
                    List models = JsonUtils.fromJsonArray(apiResponse.getData(), LocationModelBean[].class);
                    callback.onSuccess(models);
                } else {
                    callback.onFailure(apiResponse.getMsg());
                }
            }
        });
    }
}

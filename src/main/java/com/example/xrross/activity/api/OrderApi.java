/*
 * Handles an order's shipping details. loadConfirmPurchases fetches the shipping info of one order
 * as a ConfirmPurchaseBean list. updateShippingAddress posts a new delivery address, consignee and
 * phone for that order. Both report transport failures through onFailure with the localized
 * network_error text and server rejections through onFailure with the server message.
 */
package com.example.xrross.activity.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.ConfirmPurchaseBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class OrderApi {

    public void loadConfirmPurchases(final Context context, String orderId, final DataCallback<List<ConfirmPurchaseBean>> callback) {
        HttpParams params = new HttpParams();
        // The order id is keyed "orderId" here but "id" in updateShippingAddress, so the same
        // value travels under different keys per endpoint.
        params.put("orderId", orderId);
        HttpApi.getPurchaseOrderShippingInfo(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                if (res.isSuccess()) {
                    List<ConfirmPurchaseBean> list = JsonUtils.fromJsonArray(res.getData(), ConfirmPurchaseBean[].class);
                    callback.onSuccess(list);
                } else
                    callback.onFailure(res.getMsg());
            }
        });
    }

    public void updateShippingAddress(final Context context, String orderId, String address, String merchantid, String phoneNumber, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("id", orderId);
        params.put("address", address);
        // The merchantid argument is sent as "consignee", so the value passed in that slot is what
        // the server stores as the consignee.
        params.put("consignee", merchantid);
        params.put("telephone", phoneNumber);
        HttpApi.confirmPurchaseOrderDeliveryAddress(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                if (res.isSuccess()) {
                    // Success has no payload, so onSuccess receives null.
                    callback.onSuccess(null);
                } else
                    callback.onFailure(res.getMsg());
            }
        });
    }
}

/*
 * Backs the purchase order form. calculateAmount asks the server to total a price, quantity and
 * account amount. loadPurchaseCode fetches a new order number together with address data for the
 * partner. confirmPurchase submits the finished order as a serialized string. Every failure goes
 * through onFailure: the localized network_error text for transport errors and the server's
 * message for rejections. The amount is computed on the server, so the client holds no formula to
 * keep in step.
 */
package com.example.xrross.activity.api;

import android.content.Context;
import android.util.Log;

import com.example.xrross.R;
import com.example.xrross.bean.AmountResultBean;
import com.example.xrross.bean.PurchaseCodeAndAddressBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class PurchaseApi {
    public void calculateAmount(final Context context, double salesPrice, int num, double accounts, final DataCallback<AmountResultBean> callback) {
        HttpParams params = new HttpParams();
        params.put("salesPrice", salesPrice);
        // The quantity num travels under "amount" and accounts under "putAccounts".
        // SupplierApi.calculateSupplierAmount sends the same three keys to a different endpoint.
        params.put("amount", num);
        params.put("putAccounts", accounts);
        HttpApi.calculatePurchaseOrderAmount(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                if (res.isSuccess()) {
                    // The server's totals come back as one object parsed into AmountResultBean.
                    AmountResultBean bean = JsonUtils.fromJson2(res.getData(), AmountResultBean.class);
                    callback.onSuccess(bean);
                } else
                    callback.onFailure(res.getMsg());
            }
        });
    }

    public void loadPurchaseCode(final Context context, int partnerId, final DataCallback<PurchaseCodeAndAddressBean> callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        HttpApi.generatePurchaseOrderNumber(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                if (res.isSuccess()) {
                    PurchaseCodeAndAddressBean bean = JsonUtils.fromJson2(res.getData(), PurchaseCodeAndAddressBean.class);
                    // The parsed bean is re-serialized with a fresh Gson only to log it under the
                    // tag "TAG", and the bean passed on is unchanged.
                    Log.d("TAG", "=====111" + new Gson().toJson(bean));
                    callback.onSuccess(bean);
                } else
                    callback.onFailure(res.getMsg());
            }
        });
    }

    public void confirmPurchase(final Context context, String params, final DataCallback callback) {
        // The body is sent as given and no partner id or other field is added here, so the
        // caller's string must already be complete.
        HttpApi.addPurchaseOrder(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                if (res.isSuccess()) {
                    callback.onSuccess(null);
                } else
                    callback.onFailure(res.getMsg());
            }
        });
    }
}

/*
 * Covers the supplier order form. calculateSupplierAmount totals price, quantity and account
 * amount on the server. loadSupplierCode fetches a new order number for a supplier. saveSupplier
 * submits the serialized order. loadSupplierOrders lists the partner and address choices as
 * AddSupperOrderModel entries. Each method calls one HttpApi endpoint and answers through the
 * DataCallback, reporting network errors as network_error and rejections as the server message,
 * both via onFailure. It mirrors PurchaseApi's calculate, number and submit steps against separate
 * endpoints.
 */
package com.example.xrross.activity.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.AddSupperOrderModel;
import com.example.xrross.bean.AmountResultBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class SupplierApi {
    public void calculateSupplierAmount(final Context context, double price, int num, double paccount, final DataCallback<AmountResultBean> callback) {
        HttpParams params = new HttpParams();
        // price, num and paccount map to "salesPrice", "amount" and "putAccounts", the same keys
        // PurchaseApi uses, so a server key change must be made in both classes.
        params.put("salesPrice", price);
        params.put("amount", num);
        params.put("putAccounts", paccount);
        HttpApi.calculateSoAmount(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                if (res.isSuccess()) {
                    AmountResultBean resultBean = JsonUtils.fromJson2(res.getData(), AmountResultBean.class);
                    callback.onSuccess(resultBean);
                } else
                    callback.onFailure(res.getMsg());
            }
        });
    }

    public void loadSupplierCode(final Context context, int supplierId, final DataCallback<String> callback) {
        HttpParams params = new HttpParams();
        // Unlike the other loaders, this request is keyed by a supplier id rather than a partner
        // id.
        params.put("supplierId", supplierId);
        HttpApi.generateSoOrderNumber(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                if (res.isSuccess()) {
                    // The order number is the raw data string itself, delivered without JSON
                    // parsing, and whatever getData returns is passed straight through.
                    String code = res.getData();
                    callback.onSuccess(code);
                } else
                    callback.onFailure(res.getMsg());
            }
        });
    }

    public void saveSupplier(final Context context, String params, final DataCallback callback) {
        // As with the other submit calls, the caller supplies the finished body as a string and
        // receives null on success.
        HttpApi.addSo(context, context, params, new StringCallback() {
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

    public void loadSupplierOrders(final Context context, int partnerId, final DataCallback<List<AddSupperOrderModel>> callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        // The result is parsed as an array, with one AddSupperOrderModel per element.
        HttpApi.getSoPartnerAndAddress(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                if (res.isSuccess()) {
                    List<AddSupperOrderModel> list = JsonUtils.fromJsonArray(res.getData(), AddSupperOrderModel[].class);
                    callback.onSuccess(list);
                } else
                    callback.onFailure(res.getMsg());
            }
        });
    }
}

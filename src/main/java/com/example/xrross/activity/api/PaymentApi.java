/*
 * Drives payment. createWeChatPay asks the server for a WeChat Pay order for an order id and
 * amount. confirmPayment submits a prepared Alipay order string and returns the server's data
 * string. loadInvestmentDetails lists the InvestmentDetailBean entries of one order number. The
 * two payment methods never forward the server's message: any rejection or missing data surfaces
 * as the localized data_load_error text via onFailure, while network errors use network_error.
 * loadInvestmentDetails instead sends network errors to onError and rejections to onFailure with
 * the server message.
 */
package com.example.xrross.activity.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.InvestmentDetailBean;
import com.example.xrross.bean.WeChatBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class PaymentApi {
    public void createWeChatPay(final Context context, int partnerId, String pay_order_id, double payment, final DataCallback<WeChatBean> callback) {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("orderId", pay_order_id);
        // The amount is sent as a double, so its unit and rounding are whatever the caller passes.
        params.put("price", payment);
        HttpApi.createWxpayOrder(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                if (res.isSuccess()) {
                    WeChatBean weChatBean = JsonUtils.fromJson2(res.getData(), WeChatBean.class);
                    // This check makes a successful reply whose data yields no WeChatBean end in
                    // onFailure instead of reaching onSuccess with null.
                    if (weChatBean == null) {
                        callback.onFailure(context.getResources().getString(R.string.data_load_error));
                        return;
                    }
                    callback.onSuccess(weChatBean);
                } else
                    callback.onFailure(context.getResources().getString(R.string.data_load_error));
            }
        });
    }

    public void loadInvestmentDetails(final Context context, String numId, final DataCallback<List<InvestmentDetailBean>> callback) {
        HttpParams params = new HttpParams();
        params.put("num", numId);
        HttpApi.getInvestOrderDetails(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                if (res.isSuccess()) {
                    List<InvestmentDetailBean> list = JsonUtils.fromJsonArray(res.getData(), InvestmentDetailBean[].class);
                    callback.onSuccess(list);
                } else
                    callback.onFailure(res.getMsg());
            }
        });
    }

    public void confirmPayment(final Context context, String order, final DataCallback<String> callback) {
        // order is the whole request body, already serialized by the caller, so no HttpParams are
        // built.
        HttpApi.createAlipayOrder(context, context, order, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res = new ApiResponse(response.body());
                if (res.isSuccess()) {
                    // Only null counts as missing, so any non-null data string, whatever its
                    // content, goes to onSuccess unchanged.
                    if (res.getData() == null) {
                        callback.onFailure(context.getResources().getString(R.string.data_load_error));
                        return;
                    }
                    callback.onSuccess(res.getData());
                } else
                    callback.onFailure(context.getResources().getString(R.string.data_load_error));
            }
        });
    }
}

/*
 * Performs single sales-order operations through HttpApi: amount calculation, creation, detail
 * loading, status change, closing, payment recording and amount adjustment. Each method posts
 * HttpParams and checks ApiResponse.isSuccess. Only calculateAmount and loadSalesOrderDetail parse
 * data into a bean; the rest call onSuccess(null) as a bare confirmation. A non-success reply
 * forwards the server message via onFailure. On a transport failure, network_error goes to onError
 * in loadSalesOrderDetail, closeOrder and recordPayment, and to onFailure elsewhere, so callers
 * must handle both.
 */
package com.example.xrross.activity.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.AmountResultBean;
import com.example.xrross.bean.SalesOrderDetailBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * 销售订单相关API接口
 */
public class SalesOrderApi {

    /**
     * 金额计算
     */
    public void calculateAmount(final Context context, double salesPrice, long amount, double putAccounts, final DataCallback callback) {
        // The client does no arithmetic: salesPrice, amount and putAccounts go out unchanged, and
        // the figures come back only in the server's AmountResultBean.
        HttpParams params = new HttpParams();
        params.put("salesPrice", salesPrice);
        params.put("amount", amount);
        params.put("putAccounts", putAccounts);
        // OrderApi2.calculateAmount sends the same three keys but posts to
        // calculatePurchaseOrderAmount.
        HttpApi.calculateSoAmount(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    AmountResultBean amountResultBean = JsonUtils.fromJson2(mApiResponse.getData(), AmountResultBean.class);
                    // No null check follows, so a null parse result would reach onSuccess.
                    callback.onSuccess(amountResultBean);
                } else {
                    callback.onFailure(mApiResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }
        });
    }

    /**
     * 创建销售订单
     */
    public void createSalesOrder(final Context context, long partnerId, String modelName, int modelId, String Amount, String serialNumberA, String serialNumberB, String telephone, final DataCallback callback) {
        HttpParams params = new HttpParams();
        // partnerId is a long here, while the other methods take an int; the value is sent as
        // given.
        params.put("partnerId", partnerId);
        params.put("modelName", modelName);
        params.put("modelId", modelId);
        // The key is spelled with a capital A, matching the parameter name, and the value is a
        // String sent without any numeric check.
        params.put("Amount", Amount);
        // The two serial numbers go out as two separate keys, not as a repeated list as in
        // OutBoundApi.createOutBound.
        params.put("serialNumberA", serialNumberA);
        params.put("serialNumberB", serialNumberB);
        params.put("telephone", telephone);
        HttpApi.addSoPorder(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    // Creation returns no payload; the caller only learns that the server accepted
                    // the order.
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(mApiResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }
        });
    }

    /**
     * 销售订单详情信息
     */
    public void loadSalesOrderDetail(final Context context, String orderId, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("orderId", orderId);
        HttpApi.getSoDetails(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    SalesOrderDetailBean amountResultBean = JsonUtils.fromJson2(mApiResponse.getData(), SalesOrderDetailBean.class);
                    // A null parse result is reported as data_load_error, so onSuccess from this
                    // method never receives null.
                    if (amountResultBean == null) {
                        callback.onFailure(context.getResources().getString(R.string.data_load_error));
                        return;
                    }
                    callback.onSuccess(amountResultBean);
                } else {
                    callback.onFailure(mApiResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network failures here go to onError, unlike updateOrderStatus and
                // calculateAmount, which use onFailure.
                callback.onError(context.getResources().getString(R.string.network_error));
            }
        });
    }

    /**
     * 更新销售订单状态
     */
    public void updateOrderStatus(final Context context, String managerId, String id, int status, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("managerId", managerId);
        params.put("id", id);
        params.put("status", status);
        // This is the same endpoint and the same three keys as SalesListApi.updateOrderStatus;
        // changes to one copy belong in the other too.
        HttpApi.auditSoOrder(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(mApiResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }
        });
    }

    /**
     * 关闭销售订单
     */
    public void closeOrder(final Context context, String managerId, String id, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("managerId", managerId);
        params.put("id", id);
        // Closing is done by posting managerId and id to manuallyConfirmSoPayment; no reply data
        // is parsed.
        HttpApi.manuallyConfirmSoPayment(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(mApiResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getResources().getString(R.string.network_error));
            }
        });
    }

    /**
     * 提交入账信息
     */
    public void recordPayment(final Context context, String managerId, String purchaseId, String putAccounts, String putAccountsDay, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("managerId", managerId);
        // The order is sent under the key purchaseId, not id as in closeOrder and
        // updateOrderStatus.
        params.put("purchaseId", purchaseId);
        // putAccounts and putAccountsDay are Strings passed unchanged, so getting the amount and
        // day formats right is left to the caller.
        params.put("putAccounts", putAccounts);
        params.put("putAccountsDay", putAccountsDay);
        HttpApi.editSo(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(mApiResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getResources().getString(R.string.network_error));
            }
        });
    }

    /**
     * 调整金额
     */
    public void updateOrderAmount(final Context context, String orderId, String amount, final DataCallback callback) {
        HttpParams params = new HttpParams();
        params.put("orderId", orderId);
        // amount is a String sent unchanged to soPartialShipment; no numeric check or rounding
        // happens here.
        params.put("amount", amount);
        HttpApi.soPartialShipment(context, context, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse mApiResponse = new ApiResponse(response.body());
                if (mApiResponse.isSuccess()) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(mApiResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network failures here use onFailure, so this method's caller does not need
                // onError.
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }
        });
    }
}

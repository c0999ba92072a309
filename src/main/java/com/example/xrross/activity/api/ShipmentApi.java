/*
 * Wraps two shipment server calls. Each one builds form parameters, sends them through HttpApi and
 * turns the raw string reply into a DataCallback result. ApiResponse parses the reply body, and
 * its success flag decides between the callback's success path and its failure path, with the
 * server message used as the failure text. Transport errors also go to onFailure, carrying a
 * localized network-error string, not to the callback's onError.
 */
package com.example.xrross.activity.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.SendGoodsBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class ShipmentApi {

    /**
     * Sends the shipment form, posting all seven values under their own parameter names; the
     * amount and quantity go as strings exactly as given. On success the callback receives null,
     * because the reply data is not read.
     */
    public void submitShipment(Context context, int partnerId, String num, String address, String consignee, String telephone, String shipmentAmount, String remainingQuantity, final DataCallback callback) {
        HttpParams params=new HttpParams();
        params.put("partnerId",partnerId);
        params.put("num",num);
        params.put("address",address);
        params.put("consignee",consignee);
        params.put("telephone",telephone);
        params.put("shipmentAmount",shipmentAmount);
        params.put("remainingQuantity",remainingQuantity);
        HttpApi.sendSoShipment(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res=new ApiResponse(response.body());
                if (res.isSuccess()){
                    callback.onSuccess(null);
                }else {
                    callback.onFailure(res.getMsg());
                }
            }
        });
    }

    public void loadSendGoods(Context context, String orderId, final DataCallback callback) {
        HttpParams params=new HttpParams();
        params.put("orderId",orderId);
        HttpApi.getSoDeliveryDetails(context, context, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse res=new ApiResponse(response.body());
                if (res.isSuccess()){
                    // On success the data part of the reply is mapped into a SendGoodsBean, and
                    // that object is what the callback receives.
                    SendGoodsBean res2=JsonUtils.fromJson2(res.getData(), SendGoodsBean.class);
                    callback.onSuccess(res2);
                }else {
                    callback.onFailure(res.getMsg());
                }
            }
        });
    }
}

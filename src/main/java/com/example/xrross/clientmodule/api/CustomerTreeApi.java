/*
 * Loads one page of the user's customers and turns each into an ItemData node for the tree
 * RecyclerView. The server list is parsed from the ApiResponse data, mapped to collapsed plain
 * items, and delivered as a List<ItemData> through onSuccess. A rejected response goes to
 * onFailure and a transport error goes to onError.
 */
package com.example.xrross.clientmodule.api;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.CustomerListEntity;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.example.xrross.view.treeRecyclerView.model.ItemData;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CustomerTreeApi {
    /**
     * level and page go into the request; parentId never reaches the server and is only stamped on
     * each built item as its level.
     */
    public void loadCustomerTree(final Context context, int level, int page, int parentId, final DataCallback callback){
        HttpApi.listMyCustomer(context, context, level, page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse result_data = new ApiResponse(response.body());
                if(result_data.isSuccess()){
                    // 解析客户列表
                    List<CustomerListEntity> customerListEntities = JsonUtils.fromJsonArray(result_data.getData(), CustomerListEntity[].class);
                    List<ItemData> itemDatas = new ArrayList<>();
                    // A null or empty parse still ends in onSuccess, with an empty list.
                    if (customerListEntities != null && customerListEntities.size() > 0) {
                        for (CustomerListEntity customer : customerListEntities) {
                            ItemData item = new ItemData();
                            item.setType(0);// 设置类型就是普通的item
                            item.setExpand(false);
                            item.setName(customer.getName());
                            item.setId(customer.getId());
                            // 设置唯一标识
                            item.setUuid(UUID.randomUUID().toString());
                            // For example, customers loaded with parentId 5 all get level 5,
                            // whatever level was requested.
                            item.setLevel(parentId);
                            // 设置状态
                            item.setStatus(customer.getStatus());
                            itemDatas.add(item);
                        }
                    }
                    callback.onSuccess(itemDatas);
                } else {
                    // 请求失败
                    callback.onFailure(result_data.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(context.getResources().getString(R.string.network_error));
            }
        });
    }
}

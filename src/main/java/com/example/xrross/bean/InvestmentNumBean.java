/*
 * Wraps a JSON object holding a list of InvestmentModelBean entries and an order number.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvestmentNumBean {
    @SerializedName("models")
    private List<InvestmentModelBean> models;
    @SerializedName("num")
    private String orderNum;

    public List<InvestmentModelBean> getModels() {
        return models;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setModels(List<InvestmentModelBean> models) {
        this.models = models;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}

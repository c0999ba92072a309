/*
 * Maps one order record from JSON, with keys named in each annotation. Each getter returns its
 * field unchanged, and each setter stores its argument with no validation.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the other investment beans, this one reads snake_case keys such as "create_time" and
 * "is_payment". A camelCase payload leaves those fields null or 0.
 */
public class InvestmentOrderBean {

    /**
     * amount is an int, so a fractional JSON value such as 1.5 fails to parse instead of being
     * rounded.
     */
    @SerializedName("amount")
    private int amount;
    @SerializedName("cost")
    private String cost;
    /**
     * The time is kept as raw text in whatever format the payload uses. Nothing here parses it or
     * checks that it is valid.
     */
    @SerializedName("create_time")
    private String createTime;
    /**
     * isPayment and status are ints defaulting to 0, while cost and retail stay strings.
     */
    @SerializedName("is_payment")
    private int isPayment;
    /**
     * Only "model_name" fills this field. A payload key "modelName" leaves it null.
     */
    @SerializedName("model_name")
    private String modelName;
    @SerializedName("num")
    private String num;
    @SerializedName("retail")
    private String retail;
    @SerializedName("status")
    private int status;

    /**
     * Getters return null for absent string keys and 0 for absent int keys.
     */
    public int getAmount() {
        return amount;
    }

    public String getCost() {
        return cost;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsPayment() {
        return isPayment;
    }

    public String getModelName() {
        return modelName;
    }

    public String getNum() {
        return num;
    }

    public String getRetail() {
        return retail;
    }

    public int getStatus() {
        return status;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsPayment(int isPayment) {
        this.isPayment = isPayment;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setRetail(String retail) {
        this.retail = retail;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

/*
 * Maps one location model record from JSON, where keys use snake_case, to camelCase Java fields
 * through @SerializedName. Only id and status lack an annotation and match keys by their own
 * names. There is no logic beyond plain getters and setters, and absent keys leave ints at 0 and
 * strings at null.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

public class LocationModelBean {
    @SerializedName("create_time")
    private String createTime;
    private int id;
    @SerializedName("model_id")
    private int modelId;
    @SerializedName("model_name")
    private String modelName;
    @SerializedName("next_level")
    private int nextLevel;
    @SerializedName("partner_id")
    private int partnerId;
    @SerializedName("put_accounts")
    private String putAccounts;
    @SerializedName("put_accounts_day")
    private int putAccountsDay;
    @SerializedName("sales_price")
    private int salesPrice;
    private int status;
    @SerializedName("update_time")
    private String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public String getPutAccounts() {
        return putAccounts;
    }

    public int getPutAccountsDay() {
        return putAccountsDay;
    }

    public int getSalesPrice() {
        return salesPrice;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public void setPutAccounts(String putAccounts) {
        this.putAccounts = putAccounts;
    }

    public void setPutAccountsDay(int putAccountsDay) {
        this.putAccountsDay = putAccountsDay;
    }

    public void setSalesPrice(int salesPrice) {
        this.salesPrice = salesPrice;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

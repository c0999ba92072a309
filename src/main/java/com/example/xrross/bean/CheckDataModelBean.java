/*
 * Maps one JSON record with snake_case keys onto camelCase fields through Gson's SerializedName,
 * and exposes each field through a plain getter and setter. For example, the key put_accounts_day
 * fills putAccountsDay, while id and status carry no annotation and match keys of the same name.
 * No value is checked or derived here.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

public class CheckDataModelBean {
    /**
     * Gson reads and writes this field under create_time, so renaming the Java field alone does
     * not change the JSON key.
     */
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
    /**
     * putAccountsDay is an int while putAccounts is a string. The two are stored separately with
     * no link between them.
     */
    @SerializedName("put_accounts_day")
    private int putAccountsDay;
    /**
     * This is an int, so a whole number such as 1200 reads in, but a fractional JSON value cannot
     * be read into it.
     */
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

/*
 * Holds one sales order as Gson reads it from JSON, mapping snake_case keys such as purchasing_id
 * and create_time onto camelCase fields through annotations, while id, num, amount, status, type
 * and initiator match their keys by name. The accessors only store and return values; status,
 * type, initiator and isPayment stay raw integer codes that nothing here interprets.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

public class SalesOrderBean {

    private  int id;
    private  String num;
    /**
     * amount is an int: Gson's reader accepts 5 or 5.0 but rejects 5.5 with an exception, so a
     * fractional amount fails the whole parse.
     */
    private int amount;
    @SerializedName("purchasing_id")
    private int purchasingId;
    @SerializedName("purchasing_name")
    private String purchasingName;
    @SerializedName("supplier_name")
    private String supplierName;
    /**
     * supplierId is a String while purchasingId is an int; Gson still reads a numeric supplier_id
     * such as 42 as the text "42", so compare it as a string.
     */
    @SerializedName("supplier_id")
    private  String supplierId;

    private  int status;
    @SerializedName("is_payment")
    private  int isPayment;
    @SerializedName("model_name")
    private String modelName;
    private  int type;
    /**
     * createTime and superOrder stay unparsed Strings, so any date handling falls to callers.
     */
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("super_order")
    private String superOrder;
    /**
     * initiator has no annotation, so its JSON key must be exactly initiator.
     */
    private  int initiator;

    public int getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getInitiator() {
        return initiator;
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

    public int getPurchasingId() {
        return purchasingId;
    }

    public String getPurchasingName() {
        return purchasingName;
    }

    public int getStatus() {
        return status;
    }

    public String getSuperOrder() {
        return superOrder;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public int getType() {
        return type;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInitiator(int initiator) {
        this.initiator = initiator;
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

    public void setPurchasingId(int purchasingId) {
        this.purchasingId = purchasingId;
    }

    public void setPurchasingName(String purchasingName) {
        this.purchasingName = purchasingName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuperOrder(String superOrder) {
        this.superOrder = superOrder;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Maps one JSON record onto fields through Gson. SerializedName turns snake_case keys such as
 * remaining_quantity and shipment_amount into camelCase fields, while address, amount, consignee,
 * id, status and telephone match keys of the same name. Every member is a plain getter or setter
 * with no derived values or checks.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

public class ConfirmPurchaseBean {
    private String address;
    private int amount;
    private String consignee;
    @SerializedName("create_time")
    private String createTime;
    private int id;
    @SerializedName("model_name")
    private String modelName;
    @SerializedName("purchase_id")
    private int purchaseId;
    /**
     * remainingQuantity, shipmentAmount and amount are independent ints. Nothing here keeps
     * remainingQuantity equal to amount minus shipmentAmount, so the getters return whatever the
     * JSON holds.
     */
    @SerializedName("remaining_quantity")
    private int remainingQuantity;
    @SerializedName("shipment_amount")
    private int shipmentAmount;
    private int status;
    /**
     * supplierId and purchaseId are plain ints, and a key absent from the JSON leaves them at 0.
     */
    @SerializedName("supplier_id")
    private int supplierId;
    private String telephone;
    @SerializedName("update_time")
    private String updateTime;
    /**
     * The key p_r_num fills pRNum and s_o_num fills sONum. Because these fields start with a
     * single lowercase letter, their accessors are getpRNum and setpRNum rather than getPRNum, and
     * callers must use that exact spelling.
     */
    @SerializedName("p_r_num")
    private String pRNum;
    @SerializedName("s_o_num")
    private String sONum;


    public String getAddress() {
        return address;
    }

    public int getAmount() {
        return amount;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getModelName() {
        return modelName;
    }

    public int getPurchaseId() {
        return purchaseId;
    }

    public int getRemainingQuantity() {
        return remainingQuantity;
    }

    public int getShipmentAmount() {
        return shipmentAmount;
    }

    public int getStatus() {
        return status;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getpRNum() {
        return pRNum;
    }

    public String getsONum() {
        return sONum;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setPurchaseId(int purchaseId) {
        this.purchaseId = purchaseId;
    }

    public void setRemainingQuantity(int remainingQuantity) {
        this.remainingQuantity = remainingQuantity;
    }

    public void setShipmentAmount(int shipmentAmount) {
        this.shipmentAmount = shipmentAmount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setpRNum(String pRNum) {
        this.pRNum = pRNum;
    }

    public void setsONum(String sONum) {
        this.sONum = sONum;
    }
}

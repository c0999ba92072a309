/*
 * Holds one shipment record that Gson fills from JSON, with @SerializedName mapping snake-case or
 * differently spelled keys onto these fields. The getters and setters only read and write the
 * fields, so nothing is checked, derived or kept in step between them.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

public class SendGoodsBean {

    private int id;
    /**
     * Read from the JSON key p_r_num, and reached through getpRNum and setpRNum at the end of the
     * class.
     */
    @SerializedName("p_r_num")
    private String pRNum;
    private String num;
    @SerializedName("model_id")
    private int modelId;
    @SerializedName("model_name")
    private String modelName;
    private String address;
    @SerializedName("partner_id")
    private int partnerId;
    @SerializedName("purchasingName")
    private String purchasingName;
    private String consignee;
    private String telephone;
    /**
     * This field has no annotation, so Gson reads it from a key with exactly the same name. If
     * that key is absent it stays 0, as every int field here does, while absent String fields stay
     * null.
     */
    private int amount;
    /**
     * Gson matches keys by exact case, so only remainingQuantity with a capital Q fills this
     * field. Any other spelling leaves it at 0.
     */
    @SerializedName("remainingQuantity")
    private int remainingquantity;
    /**
     * This field is filled only from the key shipmentAmount. Like remainingquantity, it keeps 0
     * when that key is missing.
     */
    @SerializedName("shipmentAmount")
    private int shipmentamount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getPurchasingName() {
        return purchasingName;
    }

    public void setPurchasingName(String purchasingName) {
        this.purchasingName = purchasingName;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getRemainingquantity() {
        return remainingquantity;
    }

    public void setRemainingquantity(int remainingquantity) {
        this.remainingquantity = remainingquantity;
    }

    public int getShipmentamount() {
        return shipmentamount;
    }

    public void setShipmentamount(int shipmentamount) {
        this.shipmentamount = shipmentamount;
    }

    /**
     * The lowercase p after get follows the field name pRNum as it stands.
     */
    public String getpRNum() {
        return pRNum;
    }

    public void setpRNum(String pRNum) {
        this.pRNum = pRNum;
    }
}

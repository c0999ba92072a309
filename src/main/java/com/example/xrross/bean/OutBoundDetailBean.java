/*
 * Holds one outbound detail row as Gson reads it from JSON: the model, an order number, stock and
 * online counts, and box and scan counts both planned and already delivered, plus a creation time.
 * Fields with @SerializedName read the key named there; id, num, addressId, inventory, online and
 * notScan read keys equal to their field names. There is no logic beyond getters and setters, so
 * nothing ties the planned counts to the delivered ones.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

public class OutBoundDetailBean {
    private int id;
    @SerializedName("model_id")
    private int modelId;
    @SerializedName("model_name")
    private String modelName;
    private String num;
    /**
     * Unlike the snake_case model_id and create_time keys, addressId binds the camelCase key
     * "addressId", so a payload sending "address_id" leaves it 0.
     */
    private int addressId;
    /**
     * The annotation repeats the field name, so renaming this field still reads the "amount" key.
     */
    @SerializedName("amount")
    private int amount;
    private int inventory;//库存
    private int online;//上线台数
    /**
     * The field is spelled countbox but binds the key "countBox". Its accessors follow the field
     * spelling (getCountbox), not the key.
     */
    @SerializedName("countBox")
    private int countbox;//出库箱
    /**
     * The field is lowercase but binds "scanNumber", and its accessors follow the field spelling
     * (getScannumber).
     */
    @SerializedName("scanNumber")
    private int scannumber;//出库扫描数
    /**
     * Both delivery annotations match their field names, so the keys survive a field rename.
     */
    @SerializedName("deliveryCountBox")//已出库箱
    private int deliveryCountBox;
    @SerializedName("deliveryScanNumber")//已出库
    private int deliveryScanNumber;
    /**
     * Kept as an unparsed string, so ordering rows by time depends on the text format.
     */
    @SerializedName("create_time")
    private String createTime;
    /**
     * Like every int here, this stays 0 when its key is absent, so a missing count cannot be told
     * apart from a real zero.
     */
    private int notScan;

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCountbox() {
        return countbox;
    }

    public void setCountbox(int countbox) {
        this.countbox = countbox;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDeliveryCountBox() {
        return deliveryCountBox;
    }

    public void setDeliveryCountBox(int deliveryCountBox) {
        this.deliveryCountBox = deliveryCountBox;
    }

    public int getDeliveryScanNumber() {
        return deliveryScanNumber;
    }

    public void setDeliveryScanNumber(int deliveryScanNumber) {
        this.deliveryScanNumber = deliveryScanNumber;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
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

    public int getNotScan() {
        return notScan;
    }

    public void setNotScan(int notScan) {
        this.notScan = notScan;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getScannumber() {
        return scannumber;
    }

    public void setScannumber(int scannumber) {
        this.scannumber = scannumber;
    }
}

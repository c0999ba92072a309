/*
 * Maps one device record from JSON through Gson, where SerializedName ties camelCase keys to
 * all-lowercase fields, and adds an isCheck flag alongside. Every member is a plain getter or
 * setter. Unlike the other identifiers, id is a String while deviceid is an int.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

public class DeviceListBean {
    /**
     * The annotation repeats the field's own name, so it changes nothing for brand; only the
     * annotations below actually rename.
     */
    @SerializedName("brand")
    private String brand;
    private String id;
    private String imie;
    /**
     * The JSON key createTime fills createtime, so the accessors carry the lowercase spelling,
     * getCreatetime, not getCreateTime.
     */
    @SerializedName("createTime")
    private String createtime;
    @SerializedName("deviceId")
    private int deviceid;
    /**
     * isdel is a String here, so a comparison against a number needs parsing first.
     */
    @SerializedName("isDel")
    private String isdel;
    /**
     * latitude and longitude are strings, so numeric use requires parsing by the caller.
     */
    private String latitude;
    private String longitude;
    @SerializedName("modelName")
    private String modelname;
    @SerializedName("partnerName")
    private String partnername;
    @SerializedName("serialNumber")
    private String serialnumber;
    @SerializedName("updateTime")
    private String updatetime;
    /**
     * This field is neither transient nor annotated, so Gson also writes it out as isCheck and
     * fills it from an isCheck key if one is present. Otherwise it starts false.
     */
    private boolean isCheck;


    public String getBrand() {
        return brand;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getDeviceid() {
        return deviceid;
    }

    public String getId() {
        return id;
    }

    public String getImie() {
        return imie;
    }

    public String getIsdel() {
        return isdel;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getModelname() {
        return modelname;
    }

    public String getPartnername() {
        return partnername;
    }

    public String getSerialnumber() {
        return serialnumber;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDeviceid(int deviceid) {
        this.deviceid = deviceid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImie(String imie) {
        this.imie = imie;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setModelname(String modelname) {
        this.modelname = modelname;
    }

    public void setPartnername(String partnername) {
        this.partnername = partnername;
    }

    public void setSerialnumber(String serialnumber) {
        this.serialnumber = serialnumber;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}

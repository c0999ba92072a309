/*
 * Pairs a box code with a list of serial number strings, both read by Gson from the keys boxCode
 * and serialNumber.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SerialBean {

    private String boxCode;

    @SerializedName("serialNumber")
    private List<String> serialNumber;

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show in this bean. It is null
     * when the key was absent.
     */
    public List<String> getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(List<String> serialNumber) {
        this.serialNumber = serialNumber;
    }
}

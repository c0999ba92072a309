/*
 * Holds one box's code and its serial numbers as Gson maps them from JSON, in two forms read from
 * different keys: a flat string list and a list of entity objects.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OutBoundedSeriaBean{
    private String boxCode;
   /**
    * Both serial fields are filled independently, so either one stays null when its key is absent
    * from the JSON.
    */
   @SerializedName("serialNumber")
    private List<String> serialNumber;
    @SerializedName("serialNumbers")
    private List<SerialNumbersEntity> serialNumbers;
    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public List<String> getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(List<String> serialNumber) {
        this.serialNumber = serialNumber;
    }

    public List<SerialNumbersEntity> getSerialNumbers() {
        return serialNumbers;
    }

    public void setSerialNumbers(List<SerialNumbersEntity> serialNumbers) {
        this.serialNumbers = serialNumbers;
    }

}

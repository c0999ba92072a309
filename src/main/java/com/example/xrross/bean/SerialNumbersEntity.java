/*
 * Holds one serial-number record parsed by Gson. Both serial_number and serialNumber are kept, so
 * a payload using either key name can be read.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

public class SerialNumbersEntity {

    private int id;
    /**
     * Filled from the JSON key device_id.
     */
    @SerializedName("device_id")
    private int deviceId;
    /**
     * Read from the key serial_number, separately from serialNumber below. The two fields are
     * never copied into each other, so a caller must read the one the payload used.
     */
    private String serial_number;
    private String box_code;
    @SerializedName("serialNumber")
    private String serialNumber;

    public String getBox_code() {
        return box_code;
    }

    public void setBox_code(String box_code) {
        this.box_code = box_code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }


    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}

/*
 * Reads a purchaser's id and name from the purchasing_id and purchasing_name keys, the same keys
 * SalesOrderDetailBean binds to purchasingId and purchasingName.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

public class SupplerBean {

    /**
     * id is read from purchasing_id, not from a key named "id".
     */
    @SerializedName("purchasing_id")
    private int id;
    /**
     * A missing key leaves the name null.
     */
    @SerializedName("purchasing_name")
    private String purchasingName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPurchasingName() {
        return purchasingName;
    }

    public void setPurchasingName(String purchasingName) {
        this.purchasingName = purchasingName;
    }
}

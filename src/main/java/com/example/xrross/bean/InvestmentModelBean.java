package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Describes one model entry inside InvestmentNumBean.models, with inventory, model and partner ids
 * read as ints from camelCase JSON keys.
 */
public class InvestmentModelBean {
    @SerializedName("inventory")
    private int inventory;
    @SerializedName("modelId")
    private int modelId;
    @SerializedName("modelName")
    private String modelName;
    @SerializedName("partnerId")
    private int partnerId;


    public int getInventory() {
        return inventory;
    }

    public int getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }
}

/*
 * Holds per-model sales counts from JSON: the model name, the shipment, active and not-active
 * totals, and a list of per-partner entries with the same three counts. Gson fills it through the
 * annotated camelCase keys; the class computes nothing and never checks that the totals match the
 * sum of the partner rows.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SalesAnalysisBean {
    /**
     * The field names here are all lower case, so each annotation is needed for the camelCase JSON
     * key to reach its field; dropping one would leave that field at its default.
     */
    @SerializedName("modelName")
    private  String modelname;
    private  List<SalesAnalysisBean.Partners>partners;

    @SerializedName("shipmentsSum")
    private  int  shipmentssum;
    @SerializedName("activeSum")
    private  int activesum;
    @SerializedName("notActiveSum")
    private int  notactivesum;

    public int getActivesum() {
        return activesum;
    }

    public String getModelname() {
        return modelname;
    }

    public int getNotactivesum() {
        return notactivesum;
    }

    public List<Partners> getPartners() {
        return partners;
    }

    public int getShipmentssum() {
        return shipmentssum;
    }

    public void setActivesum(int activesum) {
        this.activesum = activesum;
    }

    public void setModelname(String modelname) {
        this.modelname = modelname;
    }

    public void setNotactivesum(int notactivesum) {
        this.notactivesum = notactivesum;
    }

    public void setPartners(List<Partners> partners) {
        this.partners = partners;
    }

    public void setShipmentssum(int shipmentssum) {
        this.shipmentssum = shipmentssum;
    }

    /**
     * Partners is a non-static inner class; only notactive needs a renaming annotation, because
     * the other fields match their keys by name.
     */
    public  class Partners{
        private int shipments;
        private String name;
        @SerializedName("notActive")
        private int  notactive;
        private  int active;

        public int getActive() {
            return active;
        }

        public String getName() {
            return name;
        }

        public int getNotactive() {
            return notactive;
        }

        public int getShipments() {
            return shipments;
        }

        public void setActive(int active) {
            this.active = active;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNotactive(int notactive) {
            this.notactive = notactive;
        }

        public void setShipments(int shipments) {
            this.shipments = shipments;

        }
    }
}

/*
 * Carries one product's ids, name, price, cost, status and photo through plain getters and
 * setters; it implements Serializable so instances can go through Java object serialization, and
 * every field is a primitive or a String.
 */
package com.example.xrross.bean;

import java.io.Serializable;

public class ProductEntity implements Serializable{

    private int id;
    private  int  modelId;
    private String name;
    /**
     * Price and cost are doubles, so decimal amounts such as 0.1 are held only approximately;
     * round them before showing or comparing.
     */
    private double salesPrice;
    private int status;
    private double toCost;
    /**
     * The photo is kept only as a String, and nothing here loads or checks it.
     */
    private String photo;

    public int getId() {
        return id;
    }

    public int getModelId() {
        return modelId;
    }

    public String getName() {
        return name;
    }
    public String  getPhoto(){
        return  this.photo;
    }
    public void setPhoto(String photo){
        this.photo = photo;
    }

    public double getSalesPrice() {
        return salesPrice;
    }

    public int getStatus() {
        return status;
    }

    public double getToCost() {
        return toCost;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSalesPrice(double salesPrice) {
        this.salesPrice = salesPrice;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToCost(double toCost) {
        this.toCost = toCost;
    }
}

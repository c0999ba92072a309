/*
 * Pairs one BusinessOrderDetailInfoBean with four summary values, two int counts and two double
 * amounts, each set and read independently. Nothing here derives the counts or amounts from the
 * wrapped entity or from each other, so whoever fills the bean must keep them consistent.
 */
package com.example.xrross.bean;

public class BusinessOrderDetailBean {
    private BusinessOrderDetailInfoBean businessOrderEntity;
    private int didNotSel;
    private int sellQuantity;
    /**
     * These amounts are doubles, unlike the string prices inside the wrapped entity.
     */
    private double sellingPrice;
    private double unsoldPrice;

    public BusinessOrderDetailInfoBean getBusinessOrderEntity() {
        return businessOrderEntity;
    }

    public int getDidNotSel() {
        return didNotSel;
    }

    public int getSellQuantity() {
        return sellQuantity;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public double getUnsoldPrice() {
        return unsoldPrice;
    }

    public void setBusinessOrderEntity(BusinessOrderDetailInfoBean businessOrderEntity) {
        this.businessOrderEntity = businessOrderEntity;
    }

    public void setDidNotSel(int didNotSel) {
        this.didNotSel = didNotSel;
    }

    public void setSellQuantity(int sellQuantity) {
        this.sellQuantity = sellQuantity;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setUnsoldPrice(double unsoldPrice) {
        this.unsoldPrice = unsoldPrice;
    }
}

/*
 * Holds summary figures that Gson fills from JSON. Four fields map camelCase keys onto lowercase
 * field names through @SerializedName, and the rest use their own field names as keys.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

public class CheckDataBean {
    /**
     * With Gson's default naming, dropping this annotation would make the key accountpayable, so
     * input keyed accountPayable would leave the field at 0.0.
     */
    @SerializedName("accountPayable")
    private double accountpayable;
    @SerializedName("accountPayableOverdue")
    private double accountpayableoverdue;
    private double profit;
    /**
     * The only String among otherwise double figures; parse it before comparing with profit.
     */
    @SerializedName("profitMargin")
    private String profitmargin;
    private double receivables;
    @SerializedName("receivablesOverdue")
    private double receivablesoverdue;
    /**
     * Unannotated like profit and receivables, so the key is saleroom, and a missing key leaves
     * 0.0.
     */
    private double saleroom;

    /**
     * Accessor names follow the lowercase fields, so a caller uses getAccountpayable rather than a
     * name matching the JSON key.
     */
    public double getAccountpayable() {
        return accountpayable;
    }

    public double getAccountpayableoverdue() {
        return accountpayableoverdue;
    }

    public double getProfit() {
        return profit;
    }

    public String getProfitmargin() {
        return profitmargin;
    }

    public double getReceivables() {
        return receivables;
    }

    public double getReceivablesoverdue() {
        return receivablesoverdue;
    }

    public double getSaleroom() {
        return saleroom;
    }

    public void setAccountpayable(double accountpayable) {
        this.accountpayable = accountpayable;
    }

    public void setAccountpayableoverdue(double accountpayableoverdue) {
        this.accountpayableoverdue = accountpayableoverdue;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public void setProfitmargin(String profitmargin) {
        this.profitmargin = profitmargin;
    }

    public void setReceivables(double receivables) {
        this.receivables = receivables;
    }

    public void setReceivablesoverdue(double receivablesoverdue) {
        this.receivablesoverdue = receivablesoverdue;
    }

    public void setSaleroom(double saleroom) {
        this.saleroom = saleroom;
    }
}

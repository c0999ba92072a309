/*
 * Carries a set of profit figures as six independent fields, and nothing here computes one from
 * another. It implements Serializable, and every field is a primitive or a String, so a whole
 * instance can go through Java serialization.
 */
package com.example.xrross.bean;

import java.io.Serializable;

public class CalculateProfitEntity implements Serializable {
    /**
     * capitalProfit, profit and occupationDays are ints, dollarsInvested is a double, and the two
     * ratio fields are strings. Any fractional part in the ratios therefore survives only as text.
     */
    private int capitalProfit;
    private double dollarsInvested;
    private int occupationDays;
    private int profit;
    private String profitMargin;
    private String returnOnCapital;

    public int getCapitalProfit() {
        return capitalProfit;
    }

    public double getDollarsInvested() {
        return dollarsInvested;
    }

    public int getOccupationDays() {
        return occupationDays;
    }

    public int getProfit() {
        return profit;
    }

    public String getProfitMargin() {
        return profitMargin;
    }

    public String getReturnOnCapital() {
        return returnOnCapital;
    }

    public void setCapitalProfit(int capitalProfit) {
        this.capitalProfit = capitalProfit;
    }

    public void setDollarsInvested(double dollarsInvested) {
        this.dollarsInvested = dollarsInvested;
    }

    public void setOccupationDays(int occupationDays) {
        this.occupationDays = occupationDays;
    }

    public void setProfit(int profit) {
        this.profit = profit;
    }

    public void setProfitMargin(String profitMargin) {
        this.profitMargin = profitMargin;
    }

    public void setReturnOnCapital(String returnOnCapital) {
        this.returnOnCapital = returnOnCapital;
    }
}

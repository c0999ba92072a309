/*
 * Holds one investment analysis result as Gson fills it from JSON; no type in this file reads its
 * values. Each getter returns its field unchanged, and each setter stores its argument with no
 * check or conversion. Most fields name a camelCase key in their annotation, while the Java field
 * itself is all lowercase. The unannotated fields (days, money and proportion) are matched by
 * their own names.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Result of an investment analysis. Amounts and rates arrive as strings and only the counts are
 * ints, so any arithmetic must parse first and handle null or non-numeric text.
 */
public class InvestmentAnalysisBean {
    /**
     * Only the key "cashInvestment" fills this field. A payload that sends "cashinvestment" in
     * lowercase leaves it null, because the annotation replaces the field name as the key.
     */
    @SerializedName("cashInvestment")
    private String cashinvestment;
    /**
     * This field has no annotation, so under Gson's default naming the field name itself is the
     * key and must stay "days".
     */
    private int days;
    @SerializedName("grossProfit")
    private String grossprofit;
    /**
     * money and proportion carry no annotation, so the keys must be exactly "money" and
     * "proportion". Renaming either Java field silently stops it from being filled.
     */
    private String money;
    /**
     * Each rate string sits beside an amount string of the same name (money/moneyRate,
     * onAccount/onAccountRate and so on). Nothing here keeps a rate consistent with its amount;
     * both are stored as the payload sends them.
     */
    @SerializedName("moneyRate")
    private String moneyrate;
    /**
     * This is an int, so a fractional JSON value such as 2.5 makes Gson fail to parse it rather
     * than truncating it.
     */
    @SerializedName("notReceivedInvestment")
    private int notreceivedinvestment;
    /**
     * A key missing from the JSON leaves these int fields at 0, which cannot be told apart from a
     * real zero.
     */
    @SerializedName("notReceivedProfits")
    private int notreceivedprofits;
    @SerializedName("onAccount")
    private String onaccount;
    @SerializedName("onAccountRate")
    private String onaccountrate;
    private String proportion;
    @SerializedName("rateReturn")
    private String ratereturn;
    /**
     * The received and not-received counts are independent fields, and nothing here checks them
     * against each other or against any total.
     */
    @SerializedName("receivedInvestment")
    private int receivedinvestment;
    @SerializedName("receivedProfits")
    private int receivedprofits;
    @SerializedName("saleMoney")
    private String salemoney;
    @SerializedName("saleMoneyRate")
    private String salemoneyrate;
    @SerializedName("saleOnAccount")
    private String saleonaccount;
    @SerializedName("saleOnAccountRate")
    private String saleonaccountrate;

    /**
     * The String getters return null when their key was absent, so callers must check before
     * parsing, for example before Double.parseDouble.
     */
    public String getCashinvestment() {
        return cashinvestment;
    }

    public int getDays() {
        return days;
    }

    public String getGrossprofit() {
        return grossprofit;
    }

    public String getMoney() {
        return money;
    }

    public String getMoneyrate() {
        return moneyrate;
    }

    public int getNotreceivedinvestment() {
        return notreceivedinvestment;
    }

    public int getNotreceivedprofits() {
        return notreceivedprofits;
    }

    public String getOnaccount() {
        return onaccount;
    }

    public String getOnaccountrate() {
        return onaccountrate;
    }

    public String getProportion() {
        return proportion;
    }

    public String getRatereturn() {
        return ratereturn;
    }

    public int getReceivedinvestment() {
        return receivedinvestment;
    }

    public int getReceivedprofits() {
        return receivedprofits;
    }

    public String getSalemoney() {
        return salemoney;
    }

    public String getSalemoneyrate() {
        return salemoneyrate;
    }

    public String getSaleonaccount() {
        return saleonaccount;
    }

    public String getSaleonaccountrate() {
        return saleonaccountrate;
    }

    /**
     * Setters accept any text, including null or non-numeric strings, and getters hand it back
     * unchanged.
     */
    public void setCashinvestment(String cashinvestment) {
        this.cashinvestment = cashinvestment;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setGrossprofit(String grossprofit) {
        this.grossprofit = grossprofit;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoneyrate(String moneyrate) {
        this.moneyrate = moneyrate;
    }

    public void setNotreceivedinvestment(int notreceivedinvestment) {
        this.notreceivedinvestment = notreceivedinvestment;
    }

    public void setNotreceivedprofits(int notreceivedprofits) {
        this.notreceivedprofits = notreceivedprofits;
    }

    public void setOnaccount(String onaccount) {
        this.onaccount = onaccount;
    }

    public void setOnaccountrate(String onaccountrate) {
        this.onaccountrate = onaccountrate;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public void setRatereturn(String ratereturn) {
        this.ratereturn = ratereturn;
    }

    public void setReceivedinvestment(int receivedinvestment) {
        this.receivedinvestment = receivedinvestment;
    }

    public void setReceivedprofits(int receivedprofits) {
        this.receivedprofits = receivedprofits;
    }

    public void setSalemoney(String salemoney) {
        this.salemoney = salemoney;
    }

    public void setSalemoneyrate(String salemoneyrate) {
        this.salemoneyrate = salemoneyrate;
    }

    public void setSaleonaccount(String saleonaccount) {
        this.saleonaccount = saleonaccount;
    }

    public void setSaleonaccountrate(String saleonaccountrate) {
        this.saleonaccountrate = saleonaccountrate;
    }
}

/*
 * Holds one investment record as Gson reads it from JSON, with no logic beyond getters and
 * setters. Gson fills the private fields directly by reflection, so the setters are only for
 * callers building or changing a record by hand. A key missing from the JSON leaves its field at
 * the Java default: 0 for the int fields and null for the String ones. Most fields have an
 * explicit JSON key, and the rest are matched by their own names.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

public class InvestmentDetailBean {
    private int amount;
    private String cost;
    /**
     * The camelCase JSON key maps to an all-lowercase field, so the getter and setter names are
     * lowercase too, for example getCreatetime rather than getCreateTime.
     */
    @SerializedName("createTime")
    private String createtime;
    @SerializedName("id")
    private int id;
    /**
     * Kept under the odd name imie, exactly as the JSON key is spelled; renaming the field alone
     * is harmless, but the annotation value must stay as it is.
     */
    @SerializedName("imie")
    private String imie;
    /**
     * Amount, proportion and price values arrive as strings and are stored as received, so no
     * parsing, rounding or format checking happens in this class.
     */
    @SerializedName("investmentAmount")
    private String investmentamount;
    @SerializedName("investmentProportion")
    private String investmentproportion;
    /**
     * Held as an int; a JSON value that is not a whole number in int range makes Gson fail the
     * whole parse rather than just this field.
     */
    @SerializedName("isDel")
    private int isdel;
    @SerializedName("isPayment")
    private int ispayment;
    @SerializedName("modelId")
    private int modelid;
    @SerializedName("modelName")
    private String modelname;
    @SerializedName("num")
    private String num;
    @SerializedName("partnerId")
    private int partnerid;
    @SerializedName("partnerName")
    private String partnername;
    private String profit;
    @SerializedName("profitShare")
    private String profitshare;
    @SerializedName("profitSharing")
    private String profitsharing;
    private String retail;
    private int status;
    @SerializedName("totalPrices")
    private String totalprices;
    @SerializedName("updateTime")
    private String updatetime;

    public int getAmount() {
        return amount;
    }

    public String getCost() {
        return cost;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getId() {
        return id;
    }

    public String getImie() {
        return imie;
    }

    public String getInvestmentamount() {
        return investmentamount;
    }

    public String getInvestmentproportion() {
        return investmentproportion;
    }

    public int getIsdel() {
        return isdel;
    }

    public int getIspayment() {
        return ispayment;
    }

    public int getModelid() {
        return modelid;
    }

    public String getModelname() {
        return modelname;
    }

    public String getNum() {
        return num;
    }

    public int getPartnerid() {
        return partnerid;
    }

    public String getPartnername() {
        return partnername;
    }

    public String getProfit() {
        return profit;
    }

    public String getProfitshare() {
        return profitshare;
    }

    public String getProfitsharing() {
        return profitsharing;
    }

    public String getRetail() {
        return retail;
    }

    public int getStatus() {
        return status;
    }

    public String getTotalprices() {
        return totalprices;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImie(String imie) {
        this.imie = imie;
    }

    public void setInvestmentamount(String investmentamount) {
        this.investmentamount = investmentamount;
    }

    public void setInvestmentproportion(String investmentproportion) {
        this.investmentproportion = investmentproportion;
    }

    public void setIsdel(int isdel) {
        this.isdel = isdel;
    }

    public void setIspayment(int ispayment) {
        this.ispayment = ispayment;
    }

    public void setModelid(int modelid) {
        this.modelid = modelid;
    }

    public void setModelname(String modelname) {
        this.modelname = modelname;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPartnerid(int partnerid) {
        this.partnerid = partnerid;
    }

    public void setPartnername(String partnername) {
        this.partnername = partnername;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setProfitshare(String profitshare) {
        this.profitshare = profitshare;
    }

    public void setProfitsharing(String profitsharing) {
        this.profitsharing = profitsharing;
    }

    public void setRetail(String retail) {
        this.retail = retail;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalprices(String totalprices) {
        this.totalprices = totalprices;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}

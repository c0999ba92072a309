/*
 * Groups the amount, proportion and profit text for one partner, plus the partner's id and name.
 * Each accessor reads or writes one field directly.
 */
package com.example.xrross.bean;

/**
 * Plain holder with no name annotations, so a name-based mapper sees the field names as written.
 * partnerId reads 0 when never set, while the string fields stay null.
 */
public class InvestmentBodyBean {

    /**
     * The amount and proportion are strings, so "1000" and "1000.00" are different values here and
     * must be parsed before they are compared or added.
     */
    private String investmentAmount;
    private String investmentProportion;
    private int partnerId;
    private String partnerName;
    /**
     * profitShare and profitSharing are separate fields, and setting one leaves the other
     * untouched.
     */
    private String profitShare;
    private String profitSharing;

    public String getInvestmentAmount() {
        return investmentAmount;
    }

    public String getInvestmentProportion() {
        return investmentProportion;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getProfitShare() {
        return profitShare;
    }

    public String getProfitSharing() {
        return profitSharing;
    }

    public void setInvestmentAmount(String investmentAmount) {
        this.investmentAmount = investmentAmount;
    }

    public void setInvestmentProportion(String investmentProportion) {
        this.investmentProportion = investmentProportion;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setProfitShare(String profitShare) {
        this.profitShare = profitShare;
    }

    public void setProfitSharing(String profitSharing) {
        this.profitSharing = profitSharing;
    }
}

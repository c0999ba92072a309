/*
 * Holds per-category message counts named pr, so, business and invest. The total is derived from
 * those four counts instead of being read back from its own field.
 */
package com.example.xrross.bean;

public class OrderMessageCountBean {
    private int pr;
    private int so;
    /**
     * Written by setTotal, but getTotal never reads it, so the value reported for the total
     * depends only on the four category counts.
     */
    private int total;
    private int business;
    private int invest;

    public int getBusiness() {
        return business;
    }

    public int getInvest() {
        return invest;
    }

    public int getPr() {
        return pr;
    }

    public int getSo() {
        return so;
    }

    // computed from the individual counts rather than the stored total
    public int getTotal() {
        // Example: pr 2, so 1, business 0 and invest 3 give a total of 6, whatever setTotal last
        // stored.
        return pr + so + business + invest;
    }

    public void setBusiness(int business) {
        this.business = business;
    }

    public void setInvest(int invest) {
        this.invest = invest;
    }

    public void setPr(int pr) {
        this.pr = pr;
    }

    public void setSo(int so) {
        this.so = so;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

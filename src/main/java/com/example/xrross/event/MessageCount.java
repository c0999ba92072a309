/*
 * Immutable: all five counts are final and set only in the constructor, so one event object can go
 * to every subscriber unchanged. total is passed in rather than computed, so nothing here checks
 * that it equals the sum of the other four.
 */
package com.example.xrross.event;

/**
 * EventBus event posted by MessageService with the pending-matter counts: sales orders,
 * purchase orders, business orders, investments and their total.
 */
public class MessageCount {

    private final int so;
    private final int pr;
    private final int business;
    private final int invest;
    private final int total;

    public MessageCount(int so, int pr, int business, int invest, int total) {
        this.so = so;
        this.pr = pr;
        this.business = business;
        this.invest = invest;
        this.total = total;
    }

    public int getSo() {
        return so;
    }

    public int getPr() {
        return pr;
    }

    public int getBusiness() {
        return business;
    }

    public int getInvest() {
        return invest;
    }

    public int getTotal() {
        return total;
    }
}

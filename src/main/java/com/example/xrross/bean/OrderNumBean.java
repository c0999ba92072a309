/*
 * Read-only id and num pair; num is a String, so it stays exactly as sent.
 */
package com.example.xrross.bean;

/**
 * 订单编号
 */
public class OrderNumBean {
    private int id;
    private String num;

    public int getId() {
        return id;
    }

    public String getNum() {
        return num;
    }
}

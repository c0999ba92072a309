/*
 * Same id and num shape as OrderNumBean, kept as a separate type.
 */
package com.example.xrross.bean;

/**
 * 单号
 */
public class SingleNumBean {
    private int id;
    private String num;

    public int getId() {
        return id;
    }

    public String getNum() {
        return num;
    }
}

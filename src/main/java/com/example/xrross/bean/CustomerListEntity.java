/*
 * One customer row, read-only with getters only; status is an int code that nothing here
 * interprets.
 */
package com.example.xrross.bean;

/**
 * 客户列表项
 */
public class CustomerListEntity {
    private int id;
    private String name;
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}

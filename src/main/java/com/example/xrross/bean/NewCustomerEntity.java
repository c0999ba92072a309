/*
 * Read-only; id keeps the int default 0 when the reply lacks it.
 */
package com.example.xrross.bean;

/**
 * 新建客户的返回, id becomes the client id.
 */
public class NewCustomerEntity {
    private int id;

    public int getId() {
        return id;
    }
}

/*
 * Read-only bean with no setter or constructor, so account is filled only reflectively, as Gson in
 * JsonUtils does.
 */
package com.example.xrross.bean;

/**
 * 账户信息. account holds a JSON string of the payment accounts, parsed again by its readers.
 */
public class AccountBean {
    private String account;

    public String getAccount() {
        return account;
    }
}

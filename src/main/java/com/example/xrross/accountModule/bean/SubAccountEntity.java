/*
 * Serializable holder for one sub-account, with an id, name, telephone and two int binding flags,
 * each exposed through a plain getter and setter.
 */
package com.example.xrross.accountModule.bean;

import java.io.Serializable;

public class SubAccountEntity implements Serializable {

    private int id;
    private String name;
    /**
     * The field keeps its upper-case name, and its accessors are getQQBinding and setQQBinding;
     * like weChatBinding, it defaults to 0 when unset.
     */
    private int QQBinding;
    private String telephone;
    private int weChatBinding;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getQQBinding() {
        return QQBinding;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getWeChatBinding() {
        return weChatBinding;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQQBinding(int QQBinding) {
        this.QQBinding = QQBinding;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setWeChatBinding(int weChatBinding) {
        this.weChatBinding = weChatBinding;
    }
}

package com.example.xrross.bean;

import java.io.Serializable;

/**
 * Stores the fields of one order record, all private and with no methods. It implements
 * Serializable, so an instance can be written and read back as serialized data.
 */
public class SingleNumberEntity implements Serializable {
    private String address;
    private int amount;
    private int modelPutAccount;
    private String num;
    private int partnerId;
    private int modelId;
    private int money;
    private String consignee;
    private String telephone;
    private int putMoney;
    private int totalPrices;
    private int putAccountDay;
    private int putAccounts;
    private int supplierId;
    private String supplierName;
    private String partnerName;
    private String modelName;
    private int price;

}

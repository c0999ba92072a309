/*
 * Plain mutable bean with no logic of its own: the getters and setters return and store fields
 * unchanged and check nothing, so any number, null or empty string passes through as given.
 */
package com.zenritia.commonmodule.model;

/**
 * One row of ListPopup / ListDialog: an id and a name, plus the values the screens carry with a
 * picked row.
 */
public class RoleItem {

    private int id;
    private String name;
    private int partnerId;
    private int type;
    private int number;
    /**
     * price, buy and sale are doubles, so values such as 0.1 are held in binary floating point and
     * may not be exact.
     */
    private double price;
    private int inventory;
    private double buy;
    private double sale;
    private String putAccounts;
    private int putAccountDay;
    /**
     * The four JSON fields hold raw text; nothing here parses or checks it, so callers decode it
     * and handle malformed content themselves.
     */
    private String json;
    private String modelJson;
    private String addressJson;
    private String sellConfigJson;

    /**
     * Every field starts at its default, 0, 0.0 or null, so getName and the JSON getters return
     * null until they are set.
     */
    public RoleItem() {
    }

    /**
     * Sets only id and name; every other field keeps its default, as with the empty constructor.
     */
    public RoleItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public double getBuy() {
        return buy;
    }

    public void setBuy(double buy) {
        this.buy = buy;
    }

    public double getSale() {
        return sale;
    }

    public void setSale(double sale) {
        this.sale = sale;
    }

    public String getPutAccounts() {
        return putAccounts;
    }

    public void setPutAccounts(String putAccounts) {
        this.putAccounts = putAccounts;
    }

    public int getPutAccountDay() {
        return putAccountDay;
    }

    public void setPutAccountDay(int putAccountDay) {
        this.putAccountDay = putAccountDay;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getModelJson() {
        return modelJson;
    }

    public void setModelJson(String modelJson) {
        this.modelJson = modelJson;
    }

    public String getAddressJson() {
        return addressJson;
    }

    public void setAddressJson(String addressJson) {
        this.addressJson = addressJson;
    }

    public String getSellConfigJson() {
        return sellConfigJson;
    }

    public void setSellConfigJson(String sellConfigJson) {
        this.sellConfigJson = sellConfigJson;
    }
}

/*
 * Holds one sales order detail as Gson reads it from JSON: ids and counts as ints, money values as
 * doubles, names and times as strings, plus a nested Address object. Every method only reads or
 * writes its own field, with no checks or arithmetic, so values stay exactly as parsed or set.
 * Totals such as money or totalPrices are never computed from price and amount here; they come
 * only from their own keys.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Order detail filled by Gson. Unannotated fields bind to JSON keys spelled like the field. A
 * missing key leaves numbers at 0 and strings null.
 */
public class SalesOrderDetailBean {

    /**
     * Address is a non-static inner class. Each instance belongs to an enclosing bean, so outside
     * code builds one with bean.new Address().
     */
    @SerializedName("address")
    private Address address;
    /**
     * Unannotated, so it binds to the key "id"; a missing key leaves 0, which a caller cannot tell
     * apart from a real id of 0.
     */
    private int id;
    /**
     * amount, price and money are set independently: with amount 3 and price 2.5 nothing here
     * makes money 7.5; it holds whatever the money key gave.
     */
    private int amount;
    private double price;
    private double money;
    /**
     * Snake_case key to camelCase field; renaming the field keeps parsing intact as long as the
     * annotation stays.
     */
    @SerializedName("model_name")
    private String modelName;
    /**
     * Times stay as raw strings with no date parsing, so their format and time zone are whatever
     * the response sends.
     */
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("update_time")
    private String updateTime;
    @SerializedName("supplier_name")
    private String supplierName;
    /**
     * Int flag, not boolean. A missing key reads as 0.
     */
    @SerializedName("is_payment")
    private int isPayment;
    /**
     * A missing status key leaves 0, which cannot be told apart from an explicit 0.
     */
    private int status;
    /**
     * num is a String, so a value with leading zeros or letters is kept as sent; an int field
     * would not hold it.
     */
    private String num;
    @SerializedName("put_accounts")
    private double putAccounts;
    /**
     * Typed int while the neighbouring put_accounts and put_money are doubles; Gson reads an int
     * key strictly, so a fractional value like 2.5 under model_put_account or put_account_day
     * makes the whole parse fail.
     */
    @SerializedName("model_put_account")
    private int modelPutAccount;
    @SerializedName("put_account_day")
    private int putAccountDay;
    @SerializedName("put_money")
    private double putMoney;
    /**
     * total_prices is a separate key from money and price; nothing here checks that they agree.
     */
    @SerializedName("total_prices")
    private double totalPrices;
    @SerializedName("purchasing_name")
    private String purchasingName;
    @SerializedName("model_id")
    private int modelId;
    /**
     * consignee and telephone also exist inside Address. The two copies come from separate keys
     * and are never kept in step here.
     */
    @SerializedName("consignee")
    private String consignee;
    @SerializedName("telephone")
    private String telephone;
    /**
     * Like id, these ids read 0 when their key is absent, so 0 cannot mark a real purchaser or
     * supplier apart from a missing one.
     */
    @SerializedName("purchasing_id")
    private int purchasingId;
    @SerializedName("supplier_id")
    private int supplierId;
    @SerializedName("inventory")
    private int inventory;
    /**
     * is_del is an int flag like is_payment; the class does not filter deleted rows, so callers
     * decide what a nonzero value means.
     */
    @SerializedName("is_del")
    private int isDel;
    @SerializedName("partner_id")
    private int partnerId;
    @SerializedName("partner_name")
    private String partnerName;
    /**
     * The key comes from this annotation, so the odd getpRNum/setpRNum accessor names have no
     * effect on parsing.
     */
    @SerializedName("p_r_num")
    private String pRNum;

    /**
     * Null when the response has no address key or sends null, so check it before calling its
     * getters.
     */
    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getIsPayment() {
        return isPayment;
    }

    public void setIsPayment(int isPayment) {
        this.isPayment = isPayment;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public double getPutAccounts() {
        return putAccounts;
    }

    public void setPutAccounts(double putAccounts) {
        this.putAccounts = putAccounts;
    }

    public int getModelPutAccount() {
        return modelPutAccount;
    }

    public void setModelPutAccount(int modelPutAccount) {
        this.modelPutAccount = modelPutAccount;
    }

    public int getPutAccountDay() {
        return putAccountDay;
    }

    public void setPutAccountDay(int putAccountDay) {
        this.putAccountDay = putAccountDay;
    }

    public double getPutMoney() {
        return putMoney;
    }

    public void setPutMoney(double putMoney) {
        this.putMoney = putMoney;
    }

    public double getTotalPrices() {
        return totalPrices;
    }

    public void setTotalPrices(double totalPrices) {
        this.totalPrices = totalPrices;
    }

    public String getPurchasingName() {
        return purchasingName;
    }

    public void setPurchasingName(String purchasingName) {
        this.purchasingName = purchasingName;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getPurchasingId() {
        return purchasingId;
    }

    public void setPurchasingId(int purchasingId) {
        this.purchasingId = purchasingId;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        // Plain assignment; null and empty names are stored unchanged.
        this.partnerName = partnerName;

    }

    public int getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public String getpRNum() {
        return pRNum;
    }

    public void setpRNum(String pRNum) {
        this.pRNum = pRNum;
    }

    /**
     * Holds the nested address object. The top-level consignee and telephone are separate fields
     * with their own keys.
     */
    public class Address {

        /**
         * Unannotated, so these three bind to the keys address, consignee and telephone inside the
         * nested address object, not to the top-level keys of the same names.
         */
        private String address;
        private String consignee;
        private String telephone;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }
}

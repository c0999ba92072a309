/*
 * Holds the full record for one order: the same kind of scalar fields as BusinessOrderBean, plus
 * updateTime, inventory and supplier. It also holds two nested references, SoEntity and
 * PurchaseOrderEntity, each reduced to an id and a num. All members are plain getters and setters
 * with no checks or derived values. The nested references start out null and stay so unless set,
 * so code reading getSoEntity().getNum() or getPurchaseOrderEntity().getNum() must guard for null
 * first.
 */
package com.example.xrross.bean;

public class BusinessOrderDetailInfoBean {
    private int id;
    private int partnerId;
    private String createTime;
    /**
     * This field is named updateTime, while the matching field on BusinessOrderBean is pdateTime,
     * so code copying between the two must map the names by hand.
     */
    private String updateTime;
    /**
     * Like the other money figures below, buy is a String, so sums or comparisons need parsing by
     * the caller.
     */
    private String buy;
    private String cash;
    private String costPrice;
    /**
     * Held by reference: setPurchaseOrderEntity stores the given object itself, so later changes
     * made through that object show here too.
     */
    private PurchaseOrderEntity purchaseOrderEntity;
    private String recycle;
    private String retailPrice;
    private SoEntity soEntity;
    /**
     * inventory, status, amount, isDel and payment are plain ints with no range check, and unset
     * values read as 0.
     */
    private int inventory;
    private int status;
    private String supplier;
    private int amount;
    private int isDel;
    private String num;
    private int modelId;
    private String modelName;
    private String profit;
    private int payment;
    private String partnerName;
    private int purchaserId;
    private String purchaserName;
    private String sale;

    public int getAmount() {
        return amount;
    }

    public String getBuy() {
        return buy;
    }

    public String getCash() {
        return cash;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getInventory() {
        return inventory;
    }

    public int getIsDel() {
        return isDel;
    }

    public int getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getNum() {
        return num;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public int getPayment() {
        return payment;
    }

    public String getProfit() {
        return profit;
    }

    public PurchaseOrderEntity getPurchaseOrderEntity() {
        return purchaseOrderEntity;
    }

    public int getPurchaserId() {
        return purchaserId;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public String getRecycle() {
        return recycle;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public String getSale() {
        return sale;
    }

    public SoEntity getSoEntity() {
        return soEntity;
    }

    public int getStatus() {
        return status;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setPurchaseOrderEntity(PurchaseOrderEntity purchaseOrderEntity) {
        this.purchaseOrderEntity = purchaseOrderEntity;
    }

    public void setPurchaserId(int purchaserId) {
        this.purchaserId = purchaserId;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public void setRecycle(String recycle) {
        this.recycle = recycle;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public void setSoEntity(SoEntity soEntity) {
        this.soEntity = soEntity;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * This is a non-static inner class, so an instance needs an enclosing
     * BusinessOrderDetailInfoBean and is created as info.new SoEntity().
     */
    public class SoEntity {

        private int id;
        private String num;

        public int getId() {
            return id;
        }

        public String getNum() {
            return num;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * It has the same id and num shape as SoEntity but is a distinct type, so one cannot be
     * assigned where the other is expected. It is also an inner class that needs an enclosing
     * instance.
     */
    public class PurchaseOrderEntity {
        private int id;
        private String num;

        public int getId() {
            return id;
        }

        public String getNum() {
            return num;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}

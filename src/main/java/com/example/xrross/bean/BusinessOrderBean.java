/*
 * Holds one order record as plain mutable state, with each outer field read and written only
 * through its own getter and setter. Prices and money figures are kept as strings, and counts and
 * codes as ints. Each order carries a list of OrderStatus entries, an inner class whose only logic
 * is getType, which returns a fixed value for levels 1 and 2. Unset fields stay at their Java
 * defaults: 0 for ints, null for strings and for the list. Callers must therefore check getPartner
 * for null before iterating.
 */
package com.example.xrross.bean;

import java.util.List;

public class BusinessOrderBean {
    private int id;
    private String num;
    private int partnerId;
    private String partnerName;
    private String createTime;
    private String pdateTime;
    private int purchaserId;
    private String purchaserName;
    /**
     * amount and payment are ints, while retailPrice, costPrice, buy, profit, cash, sale and
     * recycle are strings. Any arithmetic across them needs the caller to parse the strings first,
     * and a null or non-numeric string fails at that point, not here.
     */
    private int amount;
    private String retailPrice;
    private String costPrice;
    private String buy;
    private String profit;
    private int payment;
    private int isSell;
    private String cash;
    private String sale;
    private String recycle;
    private int isDel;
    private int modelId;
    private String modelName;
    /**
     * Each OrderStatus keeps its own partnerId, partnerName, payment and status. Nothing keeps
     * them in step with the same-named fields on the order itself.
     */
    private List<OrderStatus> partner;
    private int status;

    /**
     * This is a non-static inner class, so code constructing one directly needs an enclosing
     * order, written as order.new OrderStatus().
     */
    public class OrderStatus {
        private int level;
        private int partnerId;
        private String partnerName;
        private int payment;
        private int status;
        private int takeDelivery;
        private int type;

        public int getLevel() {
            return level;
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

        public int getStatus() {
            return status;
        }

        public int getTakeDelivery() {
            return takeDelivery;
        }

        // Levels 1 and 2 always report a fixed type; other levels use the stored one
        public int getType() {
            // level is checked at call time, so the order of setLevel and setType calls does not
            // matter. With type 4 stored, level 1 gives 3, level 2 gives 6, and level 5 gives 4.
            if (level==1){
                return 3;
            }else if (level==2){
                return 6;
            }else {
                return type;
            }
        }

        public void setLevel(int level) {
            this.level = level;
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

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTakeDelivery(int takeDelivery) {
            this.takeDelivery = takeDelivery;
        }

        /**
         * The stored type is returned only when level is neither 1 nor 2. For those two levels the
         * value set here is kept but never returned by getType.
         */
        public void setType(int type) {
            this.type = type;
        }

    }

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

    public int getIsDel() {
        return isDel;
    }

    public int getIsSell() {
        return isSell;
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

    public List<OrderStatus> getPartner() {
        return partner;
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

    public String getPdateTime() {
        return pdateTime;
    }

    public String getProfit() {
        return profit;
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

    public int getStatus() {
        return status;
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

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setIsSell(int isSell) {
        this.isSell = isSell;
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

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to that list show
     * through getPartner.
     */
    public void setPartner(List<OrderStatus> partner) {
        this.partner = partner;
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

    public void setPdateTime(String pdateTime) {
        this.pdateTime = pdateTime;
    }

    public void setProfit(String profit) {
        this.profit = profit;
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

    public void setStatus(int status) {
        this.status = status;
    }
}

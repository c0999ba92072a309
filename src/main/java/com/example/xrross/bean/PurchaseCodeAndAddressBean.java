/*
 * Holds an address with consignee, telephone and a num string, plus a list of partners, each
 * carrying an id, name, putAccounts and a nested list of AddPurchaseModelBean read from the
 * sellConfig key. Gson fills the whole tree from one JSON object, and nothing here validates or
 * links the parts.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PurchaseCodeAndAddressBean {
    /**
     * num is a String, so a code with leading zeros such as 007 keeps them.
     */
    private String address,consignee,num,telephone;
    private List<PurchaseCodeAndAddressBean.Partner>partner;

    public String getAddress() {
        return address;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getNum() {
        return num;
    }

    public List<Partner> getPartner() {
        return partner;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPartner(List<Partner> partner) {
        this.partner = partner;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * Partner is a non-static inner class, so creating one with new needs an enclosing
     * PurchaseCodeAndAddressBean instance.
     */
    public class Partner{
        private int id;
        private String name,putAccounts;
        /**
         * The annotation names the same key as the field, so renaming the field keeps the JSON
         * mapping intact.
         */
        @SerializedName("sellConfig")
        private List<AddPurchaseModelBean> sellConfig;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPutAccounts() {
            return putAccounts;
        }

        public List<AddPurchaseModelBean> getSellConfig() {
            return sellConfig;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPutAccounts(String putAccounts) {
            this.putAccounts = putAccounts;
        }

        public void setSellConfig(List<AddPurchaseModelBean> sellConfig) {
            this.sellConfig = sellConfig;
        }
    }
}

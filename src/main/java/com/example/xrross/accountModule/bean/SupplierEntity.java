/*
 * Serializable data holder for one supplier, with plain getters and setters and no validation. It
 * mirrors much of PartnerEntity but keeps a single address entry instead of a list, and it types
 * area as Object rather than as a list of AreaBean. As in the partner, level, putAccountDay,
 * putAccounts and quota are Object, so readers must check what they actually hold.
 */
package com.example.xrross.accountModule.bean;

import java.io.Serializable;

public class SupplierEntity implements Serializable {

    private String address;
    /**
     * One entry of this class's own nested AddressDtoListBean, not PartnerEntity's class of the
     * same name, so values cannot be assigned across the two without copying fields.
     */
    private AddressDtoListBean addressDto;
    /**
     * Object here, whereas PartnerEntity types area as List<AreaBean>, so code that handles both
     * must treat them separately.
     */
    private Object area;
    private int id;
    private String leader;
    private String letter;
    private Object level;
    private String license;
    private String name;
    private Object putAccountDay;
    private Object putAccounts;
    private Object quota;
    private String telephone;

    public String getAddress() {
        return address;
    }

    public AddressDtoListBean getAddressDto() {
        return addressDto;
    }

    public Object getArea() {
        return area;
    }

    public int getId() {
        return id;
    }

    public String getLeader() {
        return leader;
    }

    public String getLetter() {
        return letter;
    }

    public Object getLevel() {
        return level;
    }

    public String getLicense() {
        return license;
    }

    public String getName() {
        return name;
    }

    public Object getPutAccountDay() {
        return putAccountDay;
    }

    public Object getPutAccounts() {
        return putAccounts;
    }

    public Object getQuota() {
        return quota;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressDto(AddressDtoListBean addressDto) {
        this.addressDto = addressDto;
    }

    public void setArea(Object area) {
        this.area = area;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setLevel(Object level) {
        this.level = level;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPutAccountDay(Object putAccountDay) {
        this.putAccountDay = putAccountDay;
    }

    public void setPutAccounts(Object putAccounts) {
        this.putAccounts = putAccounts;
    }

    public void setQuota(Object quota) {
        this.quota = quota;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * A non-static inner class: every instance is tied to the SupplierEntity that created it, is
     * built with supplier.new AddressDtoListBean(), and brings that supplier along when
     * serialized.
     */
    public class AddressDtoListBean implements Serializable {

        private String address;
        private String consignee;
        private int id;
        /**
         * Field for field the same as PartnerEntity.AddressDtoListBean, including partnerId and
         * status.
         */
        private int partnerId;
        private int status;
        private String telephone;

        public String getAddress() {
            return address;
        }

        public String getConsignee() {
            return consignee;
        }

        public int getId() {
            return id;
        }

        public int getPartnerId() {
            return partnerId;
        }

        public int getStatus() {
            return status;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setPartnerId(int partnerId) {
            this.partnerId = partnerId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }
}

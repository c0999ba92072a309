/*
 * Serializable data holder for one partner record, where each private field has a plain getter and
 * setter with no checks or conversions. A partner carries contact and license text, a numeric id,
 * a list of address entries in the nested AddressDtoListBean type and a list of AreaBean areas.
 * Four fields are declared as Object, so they hold whatever value was set, and a reader must check
 * the runtime type before using them.
 */
package com.example.xrross.accountModule.bean;

import com.example.xrross.bean.AreaBean;

import java.io.Serializable;
import java.util.List;

public class PartnerEntity implements Serializable {

    private String address;
    private String city;
    /**
     * Primitive, so an entity that was never given an id reports 0 rather than null.
     */
    private int id;
    private String leader;
    private String letter;
    /**
     * Typed Object, like putAccountDay, putAccounts and quota below; nothing here fixes its type,
     * so an instance may hold any object or null.
     */
    private Object level;
    private String levelName;
    private String license;
    private String name;
    private String province;
    private Object putAccountDay;
    private Object putAccounts;
    private Object quota;
    private String telephone;
    private List<AddressDtoListBean> addressDtoList;
    private List<AreaBean> area;

    public String getAddress() {
        return address;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes appear in this entity; the
     * value is null if it was never set.
     */
    public List<AddressDtoListBean> getAddressDtoList() {
        return addressDtoList;
    }

    public List<AreaBean> getArea() {
        return area;
    }

    public String getCity() {
        return city;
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

    public String getLevelName() {
        return levelName;
    }

    public String getLicense() {
        return license;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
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

    public void setAddressDtoList(List<AddressDtoListBean> addressDtoList) {
        this.addressDtoList = addressDtoList;
    }

    public void setArea(List<AreaBean> area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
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

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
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
     * A non-static inner class, so each instance holds a hidden reference to its enclosing
     * PartnerEntity. It can only be created through an existing partner, and serializing an
     * address also serializes that partner. It is a separate type from SupplierEntity's class of
     * the same name.
     */
    public class AddressDtoListBean implements Serializable {

        private String address;
        private String consignee;
        private int id;
        private int partnerId;
        /**
         * status is a plain int whose values are not interpreted anywhere in this class.
         */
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

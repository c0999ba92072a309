/*
 * Carries a client's profile as parsed by ClientInfoApi.loadClientInfo;
 * ClientInfoContract.View2.showClientInfo takes it as its argument. The bean and its nested
 * Address type implement Serializable, so a parsed profile can travel through Java serialization,
 * for example in Bundle extras. Gson fills the fields: annotated ones map camelCase keys, the rest
 * bind by name, and absent keys leave 0 or null. Besides the flat address string it holds a list
 * of Address records and a list of AreaBean areas.
 */
package com.example.xrross.clientmodule.bean;

import com.example.xrross.bean.AreaBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * removing fields changes it, and copies serialized before the change no longer load.
 */
public class MyClientInfoBean implements Serializable{

    private String name;
    private String leader;
    private String telephone;
    private String address;
    private String letter;
    private String license;
    /**
     * quota and putAccountDay are ints here, while ClientApi.addClient sends them as Strings.
     */
    private int quota;
    @SerializedName("putAccounts")
    private String putaccounts;
    @SerializedName("putAccountDay")
    private int putaccountday;
    private int level;
    /**
     * levelName is its own server field next to the numeric level; nothing here derives one from
     * the other.
     */
    private String levelName;
    private String province;
    private String city;
    private int type;
    private int id;
    /**
     * Bound from the JSON key addressDtoList; it is null when the key is absent and empty when the
     * server sends an empty array.
     */
    @SerializedName("addressDtoList")
    private List<Address> addressdtolist;
    /**
     * area binds by its own name to a list of AreaBean, which must itself be Serializable for Java
     * serialization of this bean to succeed.
     */
    private List<AreaBean> area;

    public void setName(String name) {
        this.name = name;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setQuota(int quota) {
        this.quota = quota;
    }

    public void setPutaccounts(String putaccounts) {
        this.putaccounts = putaccounts;
    }

    public void setPutaccountday(int putaccountday) {
        this.putaccountday = putaccountday;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAddressdtolist(List<Address> addressdtolist) {
        this.addressdtolist = addressdtolist;
    }

    public void setArea(List<AreaBean> area) {
        this.area = area;
    }

    public String getName() {
        return name;
    }

    public String getLeader() {
        return leader;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAddress() {
        return address;
    }

    public String getLetter() {
        return letter;
    }

    public String getLicense() {
        return license;
    }

    public int getQuota() {
        return quota;
    }

    public String getPutaccounts() {
        return putaccounts;
    }

    public int getPutaccountday() {
        return putaccountday;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public List<Address> getAddressdtolist() {
        return addressdtolist;
    }

    public List<AreaBean> getArea() {
        return area;
    }

    /**
     * Address is an inner class, not static, so each instance holds a hidden reference to an
     * enclosing MyClientInfoBean; serializing an Address also serializes that outer bean, which is
     * why the outer class must be Serializable too.
     */
    public class Address implements Serializable{

        private int id;
        /**
         * partnerId maps to partnerid; the other Address fields bind by their own names.
         */
        @SerializedName("partnerId")
        private int partnerid;
        private String consignee;
        private String address;
        private String telephone;
        /**
         * status is kept as a raw int; its values are not interpreted here.
         */
        private int status;

        public void setId(int id) {
            this.id = id;
        }

        public void setPartnerid(int partnerid) {
            this.partnerid = partnerid;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getId() {
            return id;
        }

        public int getPartnerid() {
            return partnerid;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getAddress() {
            return address;
        }

        public String getTelephone() {
            return telephone;
        }

        public int getStatus() {
            return status;
        }
    }
}

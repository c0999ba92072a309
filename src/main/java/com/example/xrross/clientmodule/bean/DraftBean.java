/*
 * Holds a partner draft as Gson parses it from the data read in PartnerApi.loadDraft;
 * DraftContract.View2.showDraft takes it as its argument. Fields are plain values with matching
 * getters and setters and no logic. The @SerializedName annotations bind camelCase JSON keys to
 * lowercase field names, and unannotated fields bind by their own name under Gson's default
 * naming. A key absent from the JSON leaves its field at the Java default: 0, false or null.
 */
package com.example.xrross.clientmodule.bean;

import com.example.xrross.bean.AreaBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DraftBean {

    /**
     * id, type, status and level have no annotation and bind to JSON keys of the same name.
     */
    private int id;
    private String name;
    private int type;
    /**
     * The Java field can be renamed while the annotation stays; changing the annotation's string
     * breaks binding to the server key.
     */
    @SerializedName("typeName")
    private String typename;
    private String leader;
    private String telephone;
    private String address;
    /**
     * quota is an int here, while PartnerApi.addPartner sends quota as a String.
     */
    private int quota;
    private String license;
    private String icon;
    private int status;
    @SerializedName("putAccounts")
    private String putaccounts;
    @SerializedName("createTime")
    private String createtime;
    @SerializedName("updateTime")
    private String updatetime;
    /**
     * putAccountDay is read as an int, while addPartner sends it as a String.
     */
    @SerializedName("putAccountDay")
    private int putaccountday;
    private String letter;
    @SerializedName("parentId")
    private int parentid;
    /**
     * isDel is kept as a raw int from the server; no meaning is given to its values here.
     */
    @SerializedName("isDel")
    private int isdel;
    private int level;
    /**
     * Bound from the JSON key useable; its getter is named getUseable rather than isUseable.
     */
    private boolean useable;
    /**
     * Bound from key area as a list of AreaBean; it stays null, not empty, when the key is
     * missing.
     */
    private List<AreaBean> area;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypename(String typename) {
        this.typename = typename;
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

    public void setQuota(int quota) {
        this.quota = quota;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPutaccounts(String putaccounts) {
        this.putaccounts = putaccounts;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setPutaccountday(int putaccountday) {
        this.putaccountday = putaccountday;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public void setIsdel(int isdel) {
        this.isdel = isdel;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setUseable(boolean useable) {
        this.useable = useable;
    }

    public void setArea(List<AreaBean> area) {
        this.area = area;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getTypename() {
        return typename;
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

    public int getQuota() {
        return quota;
    }

    public String getLicense() {
        return license;
    }

    public String getIcon() {
        return icon;
    }

    public int getStatus() {
        return status;
    }

    public String getPutaccounts() {
        return putaccounts;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public int getPutaccountday() {
        return putaccountday;
    }

    public String getLetter() {
        return letter;
    }

    public int getParentid() {
        return parentid;
    }

    public int getIsdel() {
        return isdel;
    }

    public int getLevel() {
        return level;
    }

    public boolean getUseable() {
        return useable;
    }

    public List<AreaBean> getArea() {
        return area;
    }
}

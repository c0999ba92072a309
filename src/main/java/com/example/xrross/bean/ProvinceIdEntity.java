/*
 * Holds one region record: its id, a parent pid, a level, a name, coordinates and merger and short
 * names, with plain accessors only.
 */
package com.example.xrross.bean;

import java.io.Serializable;

/**
 * Twin of ProvinceEntity for payloads that use snake_case merger_name and short_name. The
 * underscore field names must stay as they are to keep binding those keys.
 */
public class ProvinceIdEntity implements Serializable {

    /**
     * No serialVersionUID is declared, so changing these fields changes the derived one and breaks
     * previously serialized copies.
     */
    private int pid;
    private int id;
    private int level;
    private String name;
    /**
     * lng and lat are strings, so numeric use needs parsing, and an unset one is null.
     */
    private String lng,lat,merger_name,short_name;
    public int  getPid(){
        return pid;
    }
    public  void setPid(int pid){
        this.pid = pid;
    }

    public int getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public int getLevel() {
        return level;
    }

    public String getLng() {
        return lng;
    }

    /**
     * The accessors keep the underscore (getMerger_name), so code written against ProvinceEntity's
     * getMergerName does not compile with this class.
     */
    public String getMerger_name() {
        return merger_name;
    }

    public String getName() {
        return name;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMerger_name(String merger_name) {
        this.merger_name = merger_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }
}

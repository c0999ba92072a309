/*
 * Holds one place record as eight plain fields behind getters and setters, with no lookup or
 * validation. It is Serializable and all fields are primitives or strings, so instances serialize
 * whole.
 */
package com.example.xrross.bean;

import java.io.Serializable;

public class CityEntity implements Serializable {
    private int id;
    /**
     * lat and lng are strings, so turning them into numbers for distance or map use needs parsing,
     * which fails on null or non-numeric text.
     */
    private String lat;
    private int level;
    private String lng;
    private String mergerName;
    private String name;
    private int pid;
    private String shortName;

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

    public String getMergerName() {
        return mergerName;
    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }

    public String getShortName() {
        return shortName;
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

    public void setMergerName(String mergerName) {
        this.mergerName = mergerName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}

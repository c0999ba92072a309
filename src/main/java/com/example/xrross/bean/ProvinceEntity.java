/*
 * Holds one region record with numeric id, pid and level, plus name variants and coordinates, read
 * and written only through accessors; Serializable lets it pass through Java serialization.
 */
package com.example.xrross.bean;

import java.io.Serializable;

public class ProvinceEntity implements Serializable {
    /**
     * pid is stored apart from id, and nothing here links or checks the two.
     */
    private  int pid;
    private int id;
    private int level;
    private String name;
    /**
     * Longitude and latitude stay Strings, so callers must parse them before any arithmetic, and a
     * malformed value goes unnoticed here.
     */
    private String lng,lat,mergerName,shortName;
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

    public String getMergerName() {
        return mergerName;
    }

    public String getName() {
        return name;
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

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}

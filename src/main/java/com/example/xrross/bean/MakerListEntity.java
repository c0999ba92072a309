/*
 * Holds three string values, Lat, Lng and Title, with plain getters and setters; nothing is parsed
 * or checked here, so any numeric use of Lat or Lng needs conversion by the caller.
 */
package com.example.xrross.bean;

public class MakerListEntity {

    private String Lat;
    private String Lng;
    private String Title;

    public String getLat() {
        return Lat;
    }

    public String getLng() {
        return Lng;
    }

    public String getTitle() {
        return Title;
    }

    public void setLat(String Lat) {
        this.Lat = Lat;
    }

    public void setLng(String Lng) {
        this.Lng = Lng;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}

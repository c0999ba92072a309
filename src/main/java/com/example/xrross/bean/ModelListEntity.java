/*
 * One model row for a list, read-only with getters only. Gson fills fields by their exact names,
 * so the JSON keys must match them as spelled, including hardwarePatform.
 */
package com.example.xrross.bean;

/**
 * 型号列表项
 */
public class ModelListEntity {
    private int id;
    private String name;
    private String photo;
    private String hardwarePatform;
    private String schemeProvider;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getHardwarePatform() {
        return hardwarePatform;
    }

    public String getSchemeProvider() {
        return schemeProvider;
    }
}

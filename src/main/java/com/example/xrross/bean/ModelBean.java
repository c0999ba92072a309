/*
 * Read-only pair of a model's id and name, filled by deserialization.
 */
package com.example.xrross.bean;

/**
 * 型号
 */
public class ModelBean {
    private int id;
    private String modelName;

    public int getId() {
        return id;
    }

    public String getModelName() {
        return modelName;
    }
}

/*
 * Holds one name and value pair of strings, set through the constructor or the setters in any
 * order, with no checks on either.
 */
package com.example.xrross.bean;

/**
 * Name/value pair. The no-arg constructor leaves both null; the two-argument one sets both.
 */
public class ScanInBoundEntity {
    private String imieName;
    private String imieValue;

    public ScanInBoundEntity() {
    }

    /**
     * Stores both arguments as given, so null for either is kept.
     */
    public ScanInBoundEntity(String imieName, String imieValue) {
        this.imieName = imieName;
        this.imieValue = imieValue;
    }

    public String getImieName() {
        return imieName;
    }

    public String getImieValue() {
        return imieValue;
    }

    public void setImieName(String imieName) {
        this.imieName = imieName;
    }

    public void setImieValue(String imieValue) {
        this.imieValue = imieValue;
    }
}

/*
 * Serializable holder for one provider record, shaped like the JSON sample below; all members are
 * plain getters and setters.
 */
package com.example.xrross.managemodule.bean;

import java.io.Serializable;

public class SolutionProvidereEntity implements Serializable {
    /**
     * {
     * "id": 0,
     * "name": "string",
     * "schemeProviderId": 0,
     * "schemeProviderName": "string"
     * }
     */
    private int id;
    private String name, schemeProviderName;
    /**
     * Stays 0 when no setter runs, as in the copies ManageRepository's list fetches build with
     * only id and name.
     */
    private int schemeProviderId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchemeProviderName() {
        return schemeProviderName;
    }

    public void setSchemeProviderName(String schemeProviderName) {
        this.schemeProviderName = schemeProviderName;
    }

    public int getSchemeProviderId() {
        return schemeProviderId;
    }

    public void setSchemeProviderId(int schemeProviderId) {
        this.schemeProviderId = schemeProviderId;
    }
}

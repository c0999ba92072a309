/*
 * Province with its cities, mutable through setters so it can be built in code as well as parsed
 * from JSON. city is null until set, and getCity hands out the live list rather than a copy, so
 * changes through it change this bean.
 */
package com.example.xrross.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 省份及其城市. Serializable, as it travels inside MyClientInfoBean in extras. City is an inner
 * (non-static) class, created as new AreaBean().new City().
 */
public class AreaBean implements Serializable {
    private int id;
    private String name;
    private List<City> city;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }

    /**
     * As an inner class, each City keeps a hidden reference to an AreaBean, so serializing a City
     * also writes that AreaBean; this succeeds only because AreaBean is Serializable as well.
     */
    public class City implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

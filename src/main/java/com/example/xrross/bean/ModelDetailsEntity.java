/*
 * Describes one device model, with platform details held in the nested HardwarePlatformBean. Every
 * accessor is a direct read or write with no conversion. Because both classes implement
 * Serializable, writing the outer entity also writes its hardwarePlatform object. Serializing
 * therefore requires agreement's runtime value to be Serializable too, or a
 * NotSerializableException is thrown.
 */
package com.example.xrross.bean;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so field changes alter the computed one, and copies
 * serialized earlier stop reading back.
 */
public class ModelDetailsEntity implements Serializable {

    /**
     * id is an int and reads 0 when it was never set.
     */
    private int id;
    /**
     * type is a String here, unlike the int type fields in other beans.
     */
    private String type;
    /**
     * These descriptive fields are free text, stored and returned unchanged. None is parsed,
     * trimmed or checked against a list of allowed values.
     */
    private String memory;
    private String line;
    private String tft;
    private String frame;
    private String name;
    private String brand;
    private String ui;
    /**
     * hardwarePlatform is null when the payload has no such object, so chained getters need a null
     * check.
     */
    private HardwarePlatformBean hardwarePlatform;
    /**
     * Typed as Object, so its runtime type is whatever the deserializer chose. Check it with
     * instanceof before casting.
     */
    private Object agreement;
    /**
     * fitCars, photo and barCode are plain strings; any structure inside them is left to the
     * caller.
     */
    private String fitCars;
    private String photo;
    private String barCode;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getMemory() {
        return memory;
    }

    public String getLine() {
        return line;
    }

    public String getTft() {
        return tft;
    }

    public String getFrame() {
        return frame;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getUi() {
        return ui;
    }

    /**
     * Returns the held nested object itself, not a copy, so calling its setters changes this
     * entity's state.
     */
    public HardwarePlatformBean getHardwarePlatform() {
        return hardwarePlatform;
    }

    public Object getAgreement() {
        return agreement;
    }

    public String getFitCars() {
        return fitCars;
    }

    public String getPhoto() {
        return photo;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMemory(String memory) {
        this.memory = memory;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setTft(String tft) {
        this.tft = tft;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setUi(String ui) {
        this.ui = ui;
    }

    public void setHardwarePlatform(HardwarePlatformBean hardwarePlatform) {
        this.hardwarePlatform = hardwarePlatform;
    }

    /**
     * Accepts any object. For the entity to serialize, the value stored here must itself be
     * Serializable.
     */
    public void setAgreement(Object agreement) {
        this.agreement = agreement;
    }

    public void setFitCars(String fitCars) {
        this.fitCars = fitCars;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    /**
     * Nested platform details. manufacturer and schemeProvider are ints and read 0 when absent.
     */
    public static class HardwarePlatformBean implements Serializable {

        /**
         * The nested class also declares no serialVersionUID, so changing its fields stops earlier
         * serialized copies of the outer entity from reading back. This id is separate from the
         * outer id.
         */
        private int id;
        private int manufacturer;
        private String name;
        /**
         * osVer is text, so comparing it as a string orders "10" before "9". Parse it first for
         * numeric comparisons.
         */
        private String osVer;
        private String chip;
        /**
         * schemeProvider and schemeProviderName are set separately, and nothing keeps them in
         * step.
         */
        private int schemeProvider;
        private String schemeProviderName;

        public int getId() {
            return id;
        }

        public int getManufacturer() {
            return manufacturer;
        }

        public String getName() {
            return name;
        }

        public String getOsVer() {
            return osVer;
        }

        public String getChip() {
            return chip;
        }

        public int getSchemeProvider() {
            return schemeProvider;
        }

        public String getSchemeProviderName() {
            return schemeProviderName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setManufacturer(int manufacturer) {
            this.manufacturer = manufacturer;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOsVer(String osVer) {
            this.osVer = osVer;
        }

        public void setChip(String chip) {
            this.chip = chip;
        }

        public void setSchemeProvider(int schemeProvider) {
            this.schemeProvider = schemeProvider;
        }

        public void setSchemeProviderName(String schemeProviderName) {
            this.schemeProviderName = schemeProviderName;
        }
    }
}

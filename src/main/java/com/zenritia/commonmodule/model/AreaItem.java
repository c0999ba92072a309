/*
 * Plain mutable row bean; selected defaults to false, so a new item starts unchecked until
 * setSelected(true) is called.
 */
package com.zenritia.commonmodule.model;

/**
 * One province or city row of ListPickerDialog; selected is its check mark.
 */
public class AreaItem {

    private int id;
    private String name;
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

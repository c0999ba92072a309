/*
 * Plain data holder for one popup picker entry: its display text and a settable index.
 */
package com.zenritia.commonmodule.pickerLibrary;

public class PickerItem{

    private String text;

    private int index;

    public String getText() {
        return text;
    }

    public void setIndex(int index){
        this.index = index;
    }

    public void setText(String text) {
        this.text = text;
    }
}

/*
 * Holds the state of one selectable row: a left label, a right label, a checked flag and an extra
 * string.
 */
package com.example.xrross.bean;

public class UnLockEntity {
    //左侧文字
    public String titleStr;
    //右侧文字
    public String subTitleStr;
    //是否选中
    public boolean checked;

    /**
     * Like the other fields it is public, so direct access and the accessors below reach the same
     * value. It is null until set.
     */
    public String mData;

    public String getSubTitleStr() {
        return subTitleStr;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public String getmData() {
        return mData;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Only this flag changes selection state. The labels stay as they were set.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setSubTitleStr(String subTitleStr) {
        this.subTitleStr = subTitleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setmData(String mData) {
        this.mData = mData;
    }
}

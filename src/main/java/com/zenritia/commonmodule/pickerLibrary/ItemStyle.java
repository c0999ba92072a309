/*
 * Layout settings a picker exposes, plus styling of a row as selected or unselected.
 */
package com.zenritia.commonmodule.pickerLibrary;

import android.view.View;

public interface ItemStyle {
    void applyState(View content, boolean selected);
    int getOffset();
    int getVisibleCount();
    int getDividerColor();
}

/*
 * Contract for inflating, filling and styling one picker row that shows data of type T.
 */
package com.zenritia.commonmodule.pickerLibrary;

import android.view.View;

public interface ItemBinder<T> {
    int getLayoutId();

    void bindData(View parent, T data);

    void applyState(View content, boolean selected);
}

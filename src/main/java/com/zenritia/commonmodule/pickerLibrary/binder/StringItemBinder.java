/*
 * Default binder the adapter falls back to when none is set. It shows a String in tv_content, tags
 * the row with it, and marks selection by text size and color.
 */
package com.zenritia.commonmodule.pickerLibrary.binder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zenritia.commonmodule.R;
import com.zenritia.commonmodule.pickerLibrary.ItemBinder;

public class StringItemBinder implements ItemBinder<String> {
    @Override
    public int getLayoutId() {
        return R.layout.scroll_picker_default_item_layout;
    }

    @Override
    public void bindData(View parent, String data) {
        TextView tvContent = parent.findViewById(R.id.tv_content);
        tvContent.setText(data);
        parent.setTag(data);
        // Binding resets the size to 18, so a recycled row keeps the large size until applyState
        // sets 14 for the unselected state.
        tvContent.setTextSize(18);
    }

    @Override
    public void applyState(View content, boolean selected) {
        TextView tvContent = content.findViewById(R.id.tv_content);
        tvContent.setTextSize(selected ? 18 : 14);
        tvContent.setTextColor(Color.parseColor(selected ? "#ED5275" : "#000000"));
    }

}

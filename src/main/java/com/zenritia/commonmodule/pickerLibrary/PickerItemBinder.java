/*
 * Binds PickerItem rows for the popup. It shows the item's text in tv_content, stores the item as
 * the row's tag so click handlers can recover it, and switches the text color by selection state.
 */
package com.zenritia.commonmodule.pickerLibrary;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zenritia.commonmodule.R;

public class PickerItemBinder implements ItemBinder<PickerItem> {
    @Override
    public int getLayoutId() {
        return R.layout.my_scroll_picker_item_layout;
    }

    @Override
    public void bindData(View parent, PickerItem data) {
        TextView tvContent = parent.findViewById(R.id.tv_content);
        // Padding rows arrive as null and get null text and a null tag.
        tvContent.setText(data == null ? null : data.getText());
        parent.setTag(data);
    }

    @Override
    public void applyState(View content, boolean selected) {
        TextView tvContent = content.findViewById(R.id.tv_content);
        tvContent.setTextColor(Color.parseColor(selected ? "#589AAA" : "#342434"));
    }

}

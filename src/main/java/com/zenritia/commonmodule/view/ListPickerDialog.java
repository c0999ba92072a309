/*
 * Shows a titled, themed dialog whose recycler list lets the user check several AreaItems, then
 * reports the checked ones through a callback. A fluent Builder gathers every setting; the dialog
 * keeps that Builder and reads it only in onCreate, which Android runs when the dialog is first
 * shown. onCreate sizes the window, marks which items start checked by matching names, hands the
 * list to a MultiSelectAdapter, and wires the two buttons. Confirm reads the adapter's checked
 * items, closes the dialog and then calls the listener; cancel only closes it.
 */
package com.zenritia.commonmodule.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritia.commonmodule.CommonResources;
import com.zenritia.commonmodule.R;
import com.zenritia.commonmodule.adapter.MultiSelectAdapter;
import com.zenritia.commonmodule.model.AreaItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Dialog with a check list of AreaItems. Confirm hands back the checked items, their names joined
 * by "," and the id of the checked item when exactly one is checked, else -1. The names in the
 * text given to setSelected start checked.
 */
public class ListPickerDialog extends Dialog {

    /**
     * The only state beyond Dialog's own; every layout, list and callback decision is made from
     * it.
     */
    private Builder builder;

    private ListPickerDialog(Builder builder) {
        super(builder.activity, CommonResources.StyleRes.CustomDialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list_picker_layout);
        // One flag covers both the back key and touches outside the window; it is false unless
        // setCancelable(true) was called.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams p = window.getAttributes();
            // Any width or height of zero or less, including the unset default, falls back to
            // WRAP_CONTENT: setWidth(600) gives 600 px, setWidth(0) wraps.
            p.width = builder.width > 0 ? builder.width : WindowManager.LayoutParams.WRAP_CONTENT;
            p.height = builder.height > 0 ? builder.height : WindowManager.LayoutParams.WRAP_CONTENT;
            p.gravity = builder.gravity;
            window.setAttributes(p);
        }

        ((TextView) findViewById(R.id.dialog_list_title)).setText(builder.title);
        RecyclerView listView = findViewById(R.id.dialog_list_listview);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        final MultiSelectAdapter adapter = new MultiSelectAdapter();
        listView.setAdapter(adapter);

        // A null or empty selection leaves nothing checked. Names are split on "," with no
        // trimming, so "A, B" yields "A" and " B", and an item named "B" would not match.
        List<String> selectedNames = TextUtils.isEmpty(builder.selected)
                ? new ArrayList<String>() : Arrays.asList(builder.selected.split(","));
        // This overwrites the selected flag on the caller's own AreaItem objects, so a checked
        // state from an earlier use of the same list is replaced. Every item whose name matches is
        // checked, duplicates included.
        for (AreaItem item : builder.items) {
            item.setSelected(selectedNames.contains(item.getName()));
        }
        // The flags are set before the items reach the adapter, so the first drawing already shows
        // the starting checks.
        adapter.replaceItems(builder.items);

        findViewById(R.id.picker_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.picker_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<AreaItem> picked = adapter.getSelectedItems();
                List<String> names = new ArrayList<>();
                for (AreaItem item : picked) {
                    names.add(item.getName());
                }
                // An id is reported only for a single pick. With none or with two or more checked,
                // it is -1; for example, two items give -1 even though both have ids.
                int id = picked.size() == 1 ? picked.get(0).getId() : -1;
                // The dialog is dismissed before the listener runs. With no listener, confirm only
                // closes it.
                dismiss();
                if (builder.listener != null) {
                    builder.listener.onItemPicked(picked, TextUtils.join(",", names), id);
                }
            }
        });
    }

    public void showDialog() {
        show();
    }

    public void showPicker() {
        show();
    }

    /**
     * The value argument is the checked names joined by ","; it is the empty string when nothing
     * is checked.
     */
    public interface OnItemPickedListener {
        void onItemPicked(List<AreaItem> items, String value, int id);
    }

    public static class Builder {
        private Activity activity;
        private String title;
        private boolean cancelable;
        private int gravity;
        /**
         * Starts empty, so a dialog built without setItems shows an empty list. It must not be
         * null, because onCreate loops over it.
         */
        private List<AreaItem> items = new ArrayList<>();
        private String selected;
        private int width, height;
        private OnItemPickedListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setItems(List<AreaItem> items) {
            this.items = items;
            return this;
        }

        /**
         * Alias of setItems.
         */
        public Builder setData(List<AreaItem> items) {
            return setItems(items);
        }

        public Builder setSelected(String selected) {
            this.selected = selected;
            return this;
        }

        /**
         * setSelectedName and setSelectedText both only forward to setSelected.
         */
        public Builder setSelectedName(String selected) {
            return setSelected(selected);
        }

        public Builder setSelectedText(String selected) {
            return setSelected(selected);
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setOnItemPickedListener(OnItemPickedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The dialog keeps this Builder itself rather than a copy, so setters called before the
         * first show still affect onCreate.
         */
        public ListPickerDialog build() {
            return new ListPickerDialog(this);
        }
    }
}

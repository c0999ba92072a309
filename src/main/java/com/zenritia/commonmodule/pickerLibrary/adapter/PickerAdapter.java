/*
 * RecyclerView adapter for a scroll picker that pads its data with null rows before and after.
 * AdapterBuilder sets offset, visible count, divider color, binder and items, and build pads the
 * list and notifies. An ItemBinder inflates and fills rows, defaulting to StringItemBinder.
 * applyState, from ItemStyle, styles a row, stops row sizes from shrinking, and gives a click
 * listener to selected rows only.
 */
package com.zenritia.commonmodule.pickerLibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritia.commonmodule.pickerLibrary.ItemBinder;
import com.zenritia.commonmodule.pickerLibrary.ItemStyle;
import com.zenritia.commonmodule.pickerLibrary.binder.StringItemBinder;

import java.util.ArrayList;
import java.util.List;

public class PickerAdapter<T> extends RecyclerView.Adapter implements ItemStyle {

    private List<T> items;
    private Context context;
    //偏移，前后空出几个item 使定位到第一个item
    private int offset;
    //默认可见数
    private int visibleCount = 3;
    private int dividerColor;
    /**
     * Largest row height and width seen by applyState; they only grow, and every styled row gets
     * them as minimum sizes.
     */
    private int maxItemHeight = 0;
    private int maxItemWidth = 0;
    private CenterListener centerListener;
    private ItemClickListener itemClickListener;
    private ItemBinder binder;

    public static class AdapterBuilder<T> {
        private PickerAdapter adapter;

        public AdapterBuilder(Context context) {
            adapter = new PickerAdapter(context);
        }

        /**
         * Reads offset and visibleCount at call time, so their setters must run before build. With
         * offset 1 and visibleCount 5, data [a, b, c] becomes [null, a, b, c, null, null, null].
         */
        private void padItems(List<T> items) {
            int visible = adapter.visibleCount;
            int offsetVal = adapter.offset;
            // Prepend one empty item per offset step
            for (int i = 0; i < offsetVal; i++) {
                items.add(0, null);
            }
            // Append empty items after the data
            int offsetEnd = visible - offsetVal - 1;
            for (int i = 0; i < offsetEnd; i++) {
                items.add(null);
            }
        }

        public AdapterBuilder<T> setOffset(int offset) {
            adapter.offset = offset;
            return this;
        }

        public AdapterBuilder<T> setItemClickListener(ItemClickListener itemClickListener) {
            adapter.itemClickListener = itemClickListener;
            return this;
        }

        public AdapterBuilder<T> setBinder(ItemBinder binder) {
            adapter.binder = binder;
            return this;
        }

        public AdapterBuilder<T> setDividerColor(String dividerColor) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            adapter.dividerColor = Color.parseColor(dividerColor);
            return this;
        }

        public AdapterBuilder<T> setItems(List<T> items) {
            // Replaces any earlier list; a null list makes addAll throw NullPointerException.
            adapter.items.clear();
            adapter.items.addAll(items);
            return this;
        }

        public PickerAdapter build() {
            padItems(adapter.items);
            adapter.notifyDataSetChanged();
            return adapter;
        }

        public AdapterBuilder<T> setVisibleCount(int visibleCount) {
            adapter.visibleCount = visibleCount;
            return this;
        }
    }

    private PickerAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public void applyState(final View content, boolean selected) {
        binder.applyState(content, selected);
        updateMinSize(content);
        if (selected && centerListener != null) {
            centerListener.onCenter(content);
        }
        content.setOnClickListener(selected ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v);
                }
            }
        } : null);
    }


    @Override
    public int getVisibleCount() {
        return visibleCount;
    }

    @Override
    public int getDividerColor() {
        return dividerColor;
    }

    @Override
    public int getItemCount() {
        // The count includes the null padding rows added by build.
        return items == null ? 0 : items.size();
    }

    private void updateMinSize(View itemView) {
        // Width and height are 0 before layout, which leaves the maxima unchanged. Example: rows
        // 48 then 40 pixels tall both get a minimum height of 48.
        int h = itemView.getHeight();
        if (h > maxItemHeight) {
            maxItemHeight = h;
        }
        int w = itemView.getWidth();
        if (w > maxItemWidth) {
            maxItemWidth = w;
        }
        itemView.setMinimumHeight(maxItemHeight);
        itemView.setMinimumWidth(maxItemWidth);
    }

    @Override
    public int getOffset() {
        return offset;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemHolder) holder, position);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        private View contentView;

        private ItemHolder(View itemView) {
            super(itemView);
            this.contentView = itemView;
        }
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // The binder is chosen lazily, so an adapter built without setBinder shows rows as
        // Strings.
        if(binder == null){
            binder = new StringItemBinder();
        }
        return new ItemHolder(LayoutInflater.from(context).inflate(binder.getLayoutId(), parent, false));
    }

    public void bindItem(ItemHolder holder, int position) {
        final View itemView = holder.contentView;
        // Padding positions pass null data to the binder.
        binder.bindData(itemView, items.get(position));
    }

    public interface CenterListener {
        public void onCenter(View centerView);
    }

    /**
     * Gets the tapped row view; only rows last styled as selected have a listener that calls it.
     */
    public interface ItemClickListener {
        public void onItemClick(View parent);
    }
}

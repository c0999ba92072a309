/*
 * Lists area items, each with a name and a check image, and lets the user toggle any number of
 * them. replaceItems copies the given list into the adapter's own list, bindItem draws each row
 * and flips the item's selected flag on tap, and getSelectedItems collects the flagged items
 * afterwards.
 */
package com.zenritia.commonmodule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritia.commonmodule.CommonResources;
import com.zenritia.commonmodule.model.AreaItem;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectAdapter extends RecyclerView.Adapter {
    private List<AreaItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public SelectableHolder createHolder(ViewGroup group, int type) {
        View view = LayoutInflater.from(group.getContext()).inflate(CommonResources.Layout2.dialog_multiple_list_item, group, false);
        return new SelectableHolder(view);
    }

    public class SelectableHolder extends RecyclerView.ViewHolder {

        private ImageView checkView;
        private TextView nameView;

        public SelectableHolder(View view) {
            super(view);
            nameView = view.findViewById(CommonResources.Id.dialog_list_item_name);
            checkView = view.findViewById(CommonResources.Id.dialog_item_cb);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return createHolder(group, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SelectableHolder) holder, position);
    }

    private OnItemToggleListener listener;

    public void setListener(OnItemToggleListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the elements into the adapter's list, so later changes to the caller's list are not
     * seen; a null argument throws from addAll.
     */
    public void replaceItems(List<AreaItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The click handler captures the bound position and, after flipping the item's flag, passes
     * the already toggled item to the listener, then redraws every row so the check image updates.
     */
    public void bindItem(SelectableHolder holder, final int position) {
        holder.nameView.setText(items.get(position).getName());
        holder.checkView.setImageResource(items.get(position).isSelected() ? CommonResources.ColorRes.cb_select : CommonResources.ColorRes.cb_unselect);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle the selection state of the tapped item
                items.get(position).setSelected(!items.get(position).isSelected());
                if (listener != null) {
                    listener.onItemClick(items.get(position));
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns a new list of the selected items in display order, empty when none is selected.
     */
    public List<AreaItem> getSelectedItems() {
        List<AreaItem> result = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) result.add(items.get(i));
        }
        return result;
    }

    public interface OnItemToggleListener {
        void onItemClick(AreaItem item);
    }
}

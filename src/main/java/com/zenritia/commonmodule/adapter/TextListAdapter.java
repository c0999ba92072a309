/*
 * Shows role items as single text rows and reports which one was tapped. replaceItems swaps the
 * whole content and addItems appends to it, both copying elements into the adapter's own list and
 * redrawing all rows; bindItem sets the name and a click handler.
 */
package com.zenritia.commonmodule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritia.commonmodule.CommonResources;
import com.zenritia.commonmodule.model.RoleItem;

import java.util.ArrayList;
import java.util.List;

public class TextListAdapter extends RecyclerView.Adapter{

    /**
     * Never null here, because it is only cleared and refilled, never reassigned.
     */
    private List<RoleItem> items = new ArrayList<>();
    public void replaceItems(List<RoleItem> items){
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so passing the same page twice shows its items twice.
     */
    public void addItems(List<RoleItem> items){
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public TextHolder createHolder(ViewGroup group, int type){
        View view = LayoutInflater.from(group.getContext()).inflate(CommonResources.Layout2.dialog_list_item, group, false);
        return new TextHolder(view);
    }

    public class TextHolder extends RecyclerView.ViewHolder{

        private TextView nameView;

        public TextHolder(View view) {
            super(view);
            nameView = view.findViewById(CommonResources.Id.dialog_list_item_name);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return createHolder(group, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TextHolder) holder, position);
    }

    private OnTextItemClickListener listener;
    public void setListener(OnTextItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The handler passes the item and the position captured at bind time to the listener, when one
     * is set.
     */
    public void bindItem(TextHolder holder, final int position){
        holder.nameView.setText(items.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemClick(items.get(position), position);
                }
            }
        });
    }

    public interface OnTextItemClickListener{
        void onItemClick(RoleItem item, int position);
    }
}

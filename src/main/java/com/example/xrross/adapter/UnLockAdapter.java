/*
 * Feeds unlock entries into a classic ListView-style view through BaseAdapter, reusing row views
 * through a tag-held holder. setUnlocks replaces the list and refreshes the view.
 */
package com.example.xrross.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.xrross.R;
import com.example.xrross.bean.UnLockEntity;

import java.util.List;

public class UnLockAdapter extends BaseAdapter {
    private List<UnLockEntity> unlocks;


    /**
     * The list is kept by reference, and null makes getCount return zero.
     */
    public void setUnlocks(List<UnLockEntity> unlocks) {
        this.unlocks = unlocks;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return unlocks == null ? 0 : unlocks.size();
    }

    @Override
    public Object getItem(int position) {
        return unlocks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are stable only while the list does not change.
        return position;
    }

    /**
     * A row is inflated and its views are looked up only when convertView is null. Recycled rows
     * reuse the holder stored in their tag, so the text setting below must run for every call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UnLockViewHolder holder = null;
        if (convertView == null) {
            holder = new UnLockViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.item_device_unlock, null);

            holder.modelView = (TextView) convertView.findViewById(R.id.tv_model);
            holder.clientView = (TextView) convertView.findViewById(R.id.tv_client);
            holder.orderView = (TextView) convertView.findViewById(R.id.tv_order);
            holder.paymentView = (TextView) convertView.findViewById(R.id.tv_payment);
            holder.selectBox = (CheckBox) convertView.findViewById(R.id.cb_all);
            convertView.setTag(holder);
        } else {
            holder = (UnLockViewHolder) convertView.getTag();
        }

        // The title goes to the model view, and the subtitle string fills the other three text
        // views.
        holder.modelView.setText(unlocks.get(position).getTitleStr());
        holder.clientView.setText(unlocks.get(position).getSubTitleStr());
        holder.orderView.setText(unlocks.get(position).getSubTitleStr());
        holder.paymentView.setText(unlocks.get(position).getSubTitleStr());

        return convertView;
    }




    /**
     * Caches the row's child views so that recycled rows skip findViewById.
     */
    public class UnLockViewHolder {
        TextView modelView;
        TextView clientView;
        TextView orderView;
        TextView paymentView;
        CheckBox selectBox;
    }

}

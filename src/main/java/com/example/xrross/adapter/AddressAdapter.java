/*
 * Shows a list of delivery-address records in a RecyclerView, one item_more_address row per
 * record. setAddresses swaps the list and redraws everything; RecyclerView then calls
 * onCreateViewHolder, which inflates the row and caches the parent's Context, and then
 * onBindViewHolder, which fills five text fields. The company name on every row comes from stored
 * preferences rather than from the record, so all rows show the same value.
 */
package com.example.xrross.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xrross.R;
import com.example.xrross.bean.ConfirmPurchaseBean;
import com.example.xrross.util.ConfigPrefs;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter{

    /**
     * Null until setAddresses is called; getItemCount treats null as an empty list.
     */
    private List<ConfirmPurchaseBean> addresses;
    /**
     * Set in inflateViewHolder and read by bindAddress for the preference lookup. RecyclerView
     * creates a holder before it binds it, so the field is set by the time any row is bound.
     */
    private Context context;

    public class AddressViewHolder extends RecyclerView.ViewHolder{
        TextView companyView;
        TextView addressView;
        TextView receiverView;
        TextView phoneView;
        TextView statusView;

        public AddressViewHolder(View itemView) {
            super(itemView);
            companyView = (TextView) itemView.findViewById(R.id.company_name_tv);
            addressView = (TextView) itemView.findViewById(R.id.address_tv);
            receiverView = (TextView) itemView.findViewById(R.id.receiver_name_tv);
            phoneView = (TextView) itemView.findViewById(R.id.receiver_phone_tv);
            statusView = (TextView) itemView.findViewById(R.id.status_tv);
        }
    }

    /**
     * Maps the record's status code to a fixed label. Codes 0, 1 and 2 each have their own text;
     * any other code gives an empty string, because no case appends to the builder.
     */
    private String statusText(int status) {
        StringBuilder sb = new StringBuilder();
        switch (status) {
            case 0:
                sb.append("待确认");
                break;
            case 1:
                sb.append("待确定");
                break;

            case 2:
                sb.append("已确定");
                break;
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAddress((AddressViewHolder) holder, position);
    }

    public void bindAddress(AddressViewHolder holder, int position) {

        ConfirmPurchaseBean bean = addresses.get(position);

        // Read again on every bind, with a null default, so a missing "partner_name" entry passes
        // null to the TextView.
        holder.companyView.setText(ConfigPrefs.loadString(context, "partner_name", null));
        holder.addressView.setText(bean.getAddress());
        holder.phoneView.setText(bean.getTelephone());
        holder.receiverView.setText(bean.getConsignee());
        holder.statusView.setText(statusText(bean.getStatus()));
    }

    public void setAddresses(List<ConfirmPurchaseBean> items) {
        addresses = items;
        notifyDataSetChanged();
    }

    public AddressViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_more_address, parent, false);
        return new AddressViewHolder(view);
    }
}

/*
 * Shows a read-only list of numbered values, one name and value per row, from ScanInBoundEntity
 * objects. No input or clicks are handled here.
 */
package com.example.xrross.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xrross.R;
import com.example.xrross.bean.ScanInBoundEntity;

import java.util.List;

public class ScanOutBoundedAdapter extends RecyclerView.Adapter<ScanOutBoundedAdapter.ScanOutBoundedViewHolder> {
    /**
     * Held by reference rather than copied, so changes the caller makes to this list appear after
     * the next notifyDataSetChanged.
     */
    private List<ScanInBoundEntity> entities;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound before setEntities.
        return entities == null ? 0 : entities.size();
    }

    @Override
    public ScanOutBoundedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ScanOutBoundedViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(final ScanOutBoundedViewHolder holder, final int position) {
        holder.imieName.setText(entities.get(position).getImieName());
        holder.imieValue.setText(entities.get(position).getImieValue());

    }

    public void setEntities(List<ScanInBoundEntity> entities) {
        this.entities = entities;
        this.notifyDataSetChanged();
    }

    public ScanOutBoundedViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_out_bounded, parent, false);
        return new ScanOutBoundedViewHolder(itemView);
    }

    /**
     * Both fields are plain TextViews here, so the values cannot be edited.
     */
    class ScanOutBoundedViewHolder extends RecyclerView.ViewHolder {
        private TextView imieName;
        private TextView imieValue;

        public ScanOutBoundedViewHolder(View itemView) {
            super(itemView);
            imieName = (TextView) itemView.findViewById(R.id.item_scan_inbound_detail_imie_name);
            imieValue = (TextView) itemView.findViewById(R.id.item_scan_inbound_detail_imie_value);
        }
    }
}

/*
 * Lists solution providers by name and reports row taps to OnSolutionClickListener. The tap
 * carries the view and the position the row holds at the moment of the click. setProviders
 * replaces the list reference and refreshes every row.
 */
package com.example.xrross.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xrross.R;
import com.example.xrross.managemodule.bean.SolutionProvidereEntity;

import java.util.List;

public class SolutionProviderAdapter extends RecyclerView.Adapter<SolutionProviderAdapter.SolutionProviderViewHolder> {
    private List<SolutionProvidereEntity> providers;
    private OnSolutionClickListener  listener;

    @Override
    public int getItemCount() {
        return providers == null ? 0 : providers.size();
    }

    @Override
    public SolutionProviderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SolutionProviderViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public interface OnSolutionClickListener{
        void onItemClick(View v, int position);
    }

    public void setListener(OnSolutionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each tap calls the listener without a null check, so setListener has to be called before any
     * row is tapped.
     */
    public void bindHolder(final SolutionProviderViewHolder holder, final int position) {
        holder.nameView.setText(providers.get(position).getName());
        holder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the holder's position at click time, not the one it was bound with
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    /**
     * The list is kept by reference, and null means an empty list.
     */
    public void setProviders(List<SolutionProvidereEntity> providers){
        this.providers = providers;
        notifyDataSetChanged();
    }

    public SolutionProviderViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select, parent, false);
        return new SolutionProviderViewHolder(itemView);
    }

    class SolutionProviderViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout background;
        private final TextView nameView;

        public SolutionProviderViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.ll_background);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}

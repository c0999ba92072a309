/*
 * Common RecyclerView.ViewHolder supertype for the tree list's holders; it adds nothing to the
 * itemView.
 */
package com.example.xrross.view.treeRecyclerView.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}

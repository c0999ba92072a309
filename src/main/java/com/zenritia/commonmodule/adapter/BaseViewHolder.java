/*
 * Wraps a list row view and caches its child views by id, so each id is searched in the row only
 * on its first findView call.
 */
package com.zenritia.commonmodule.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    // Views looked up once by id and reused afterwards
    private SparseArray<View> viewCache = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);

    }

    /**
     * The cast is unchecked; an id not found caches null, so the search repeats on the next call.
     */
    public <T extends View> T findView(int res){
        View view = viewCache.get(res);
        if(view == null){
            view = itemView.findViewById(res);
            viewCache.put(res, view);
        }
        return (T) view;
    }

}

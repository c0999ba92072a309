package com.example.xrross.view.treeRecyclerView.listener;

import com.example.xrross.view.treeRecyclerView.model.SalesItemData;

/**
 * Toggle callbacks from SalesModelViewHolder, fired before the item's expand flag flips.
 */
public interface SalesItemListener {

    /**
     * 展开
     *
     * @param item     数据
     * @param position 位置
     */
    void onExpand(SalesItemData item, int position);

    /**
     * 收缩
     *
     * @param item     数据
     * @param position 位置
     */
    void onCollapse(SalesItemData item, int position);

}

package com.example.xrross.view.treeRecyclerView.listener;

import com.example.xrross.view.treeRecyclerView.model.ItemData;

/**
 * Row callbacks from ExpandableViewHolder. The position is the row's current adapter position.
 */
public interface TreeItemListener {
    /**
     * 展开节点点击监听
     *
     * @param item     节点数据
     * @param position 在列表的位置
     */
    void onExpand(ItemData item, int position);

    /**
     * 收缩节点点击监听
     *
     * @param item     节点数据
     * @param position 在列表的位置
     */
    void onCollapse(ItemData item, int position);

    /**
     * 条目点击监听
     *
     * @param item     节点数据
     * @param position 在列表的位置
     */
    void onContainerClick(ItemData item, int position);
}

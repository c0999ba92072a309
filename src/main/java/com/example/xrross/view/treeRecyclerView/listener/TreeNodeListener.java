package com.example.xrross.view.treeRecyclerView.listener;

/**
 * TreeAdapter's node callback: the row callbacks of TreeItemListener (expand, collapse, row tap),
 * under the name TreeAdapter uses beside its own inner TreeItemListener.
 */
public interface TreeNodeListener extends TreeItemListener {
}

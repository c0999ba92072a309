/*
 * Shows a tree as a flat RecyclerView list. items holds the visible nodes in display order, and an
 * expanded node's children sit directly after it, depth first. Type 0 rows are expandable and are
 * bound with nodeCallback; type 1 rows are plain. Expanding only reports the node to itemListener.
 * The caller then supplies children through addChildren with the parent's uuid, which inserts them
 * after the parent and records them as its children. Collapsing removes the parent's whole visible
 * subtree, counted through those children links, and then clears the links.
 */
package com.example.xrross.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xrross.R;
import com.example.xrross.view.treeRecyclerView.listener.PositionListener;
import com.example.xrross.view.treeRecyclerView.listener.TreeNodeListener;
import com.example.xrross.view.treeRecyclerView.model.ItemData;
import com.example.xrross.view.treeRecyclerView.viewholder.BaseViewHolder;
import com.example.xrross.view.treeRecyclerView.viewholder.ExpandableViewHolder;
import com.example.xrross.view.treeRecyclerView.viewholder.ParentViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TreeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ItemData> items;
    private PositionListener treeListener;

    private TreeItemListener itemListener;

    public interface TreeItemListener{
        void onExpand(int pos, ItemData data);

        void onItemClick(int pos, ItemData data);
    }

    public void setItemListener(TreeItemListener listener){
        itemListener = listener;
    }

    /**
     * Expanding only reports the expansion. Child rows are added only through addChildren.
     */
    private TreeNodeListener nodeCallback = new TreeNodeListener() {
        @Override
        public void onContainerClick(ItemData data, int position) {
            // Row clicks are passed to itemListener with the adapter position and do not change
            // the tree.
            if(itemListener != null){
                itemListener.onItemClick(position, data);
            }
        }

        @Override
        public void onExpand(ItemData data, int position) {
            if(itemListener != null)
                itemListener.onExpand(position, data);
        }

        @Override
        public void onCollapse(ItemData data, int position) {
            // Return fast (node already collapsed)
            if (data.getChildren() == null) {
                // A node with null children has no rows below it to remove.
                return;
            }

            // countSubtree counts the node itself, hence the minus 1. For example, a node with 2
            // children, one of which has 3 children, counts 1 + 2 + 3 = 6, so rows position+1
            // through position+5 are removed. This relies on those descendants sitting right after
            // the node in items.
            int childSize = countSubtree(data) - 1;
            removeItems(position + 1, childSize);
            if (treeListener != null) {
                treeListener.onPositionChanged(position);
            }
            // Cleared after the removal so that a second collapse takes the early return instead
            // of removing unrelated rows.
            data.setChildren(null);
        }
    };

    public TreeAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Counts the node plus every descendant reachable through non-null children lists.
     */
    private int countSubtree(ItemData data){
        List<ItemData> res = new ArrayList<>();
        collectDescendants(data,res);
        return res.size();
    }

    private void collectDescendants(ItemData data, List<ItemData> arr){
        arr.add(data);
        if(data.getChildren() != null){
            for(int i = 0 ; i < data.getChildren().size() ; i ++) {
                collectDescendants(data.getChildren().get(i), arr);
            }
        }
    }
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        final ItemData o = items.get(position);
        return o.getType();
    }

    /**
     * Linear scan with a case-insensitive match, returning the first matching index or -1. uuid
     * must not be null.
     */
    protected int indexOfUuid(String uuid) {
        int index=0;
        for(ItemData node: items) {
            if(uuid.equalsIgnoreCase(node.getUuid())) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNodeHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    public void bindViewHolder(BaseViewHolder holder, int pos) {
        // Only types 0 and 1 are bound. Rows of any other type get a holder from createNodeHolder
        // but are left unbound.
        switch (getItemViewType(pos)) {
            case 0:
                final ExpandableViewHolder expandableType  = (ExpandableViewHolder) holder;
                expandableType.bind(items.get(pos), pos, nodeCallback);
                break;
            case 1:
                final ParentViewHolder nodeType = (ParentViewHolder) holder;
                nodeType.bind(items.get(pos), pos);
                break;
        }
    }

    public void addChildren(String uuid, List<ItemData> data){
        if(data == null)
            return;
        // uuid must match a row in items, because index is used both for insertion and for get.
        int index = indexOfUuid(uuid);
        // Children go right after the parent. For example, a parent at row 3 with 2 children puts
        // them at rows 4 and 5.
        insertItems(data,index+1);
        // Recording the children is what lets onCollapse later count and remove these rows.
        items.get(index).setChildren(data);
        if (treeListener != null) {
            treeListener.onPositionChanged(index+1);
        }
    }

    /**
     * Copies the elements into the adapter's own list and redraws everything; children links
     * already set on the nodes are kept.
     */
    public void setItems(List<ItemData> src){
        items.clear();
        items.addAll(src);
        notifyDataSetChanged();
    }

    public void insertItems(List<ItemData> sub, int position){
        items.addAll(position,sub);
        notifyItemRangeInserted(position,sub.size());
    }

    public BaseViewHolder createNodeHolder(ViewGroup parent, int type) {
        BaseViewHolder holder;
        switch (type) {
            case 0:
                View expNode = LayoutInflater.from(context).inflate(R.layout.item_recycler_parent, parent, false);
                holder = new ExpandableViewHolder(expNode);
                break;
            case 1:
                View node = LayoutInflater.from(context).inflate(R.layout.item_recycler_child, parent, false);
                holder = new ParentViewHolder(node);
                break;
            default:
                View defNode = LayoutInflater.from(context).inflate(R.layout.item_recycler_parent, parent, false);
                holder = new ParentViewHolder(defNode);
                break;
        }
        return holder;
    }

    protected void removeItems(int position, int count) {
        for (int i=0; i<count; i++) {
            // Each remove shifts the following rows left, so the same index is removed count
            // times.
            items.remove(position);
        }
        // A single range notification is sent after all the removals are done.
        notifyItemRangeRemoved(position, count);
    }

}

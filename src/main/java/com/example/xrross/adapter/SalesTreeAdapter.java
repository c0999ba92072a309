/*
 * Shows a two-level sales tree as a flat RecyclerView list, in which expanded children sit
 * directly after their parent. Rows of type 0 are model rows bound with treeListener, and rows of
 * type 1 are client rows; each item supplies its own type. Expanding inserts nothing by itself:
 * treeListener.onExpand only reports the tapped row to the ItemClickListener, and children appear
 * only when insertChildren is called with them. Collapsing removes the parent's descendant rows
 * and clears its children. Both expanding and collapsing report a position to the
 * PositionListener.
 */
package com.example.xrross.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xrross.R;
import com.example.xrross.view.treeRecyclerView.listener.PositionListener;
import com.example.xrross.view.treeRecyclerView.listener.SalesItemListener;
import com.example.xrross.view.treeRecyclerView.model.SalesItemData;
import com.example.xrross.view.treeRecyclerView.viewholder.BaseViewHolder;
import com.example.xrross.view.treeRecyclerView.viewholder.ParentViewHolder;
import com.example.xrross.view.treeRecyclerView.viewholder.SalesClientViewHolder;
import com.example.xrross.view.treeRecyclerView.viewholder.SalesModelViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SalesTreeAdapter extends RecyclerView.Adapter {

    /**
     * Flat list of every visible row, parents and inserted children alike; the tree links live in
     * each item's children list.
     */
    private List<SalesItemData> items;

    private Context context;

    private SalesItemListener treeListener;

    public interface ItemClickListener {
         void onItemClick(int position, SalesItemData data);
    }

    private ItemClickListener itemClickListener;
    /**
     * Told the first child index after an insert, and the parent index after a collapse.
     */
    private PositionListener expandListener;

    public SalesTreeAdapter(Context context) {
        treeListener = new SalesItemListener() {
            @Override
            public void onExpand(SalesItemData data, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, data);
                }
            }

            @Override
            public void onCollapse(SalesItemData data, int position) {
                // A row whose children were never inserted has nothing to remove.
                if (data.getChildren() == null)
                    return;

                // countDescendants includes the node itself, so one is subtracted. For example, a
                // parent with three unexpanded children counts 4 and removes 3 rows starting at
                // position + 1.
                int descendants = countDescendants(data) - 1;
                int startIndex = position + 1;

                removeItems(startIndex, descendants);
                if (expandListener != null) {
                    expandListener.onPositionChanged(position);
                }
                // Cleared after removal, so a second collapse of this row returns early and a
                // later expand can insert fresh children.
                data.setChildren(null);
            }
        };
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type picks both the layout in inflateViewHolder and the bind call in
        // bindTreeItem, so the two switches must agree.
        return items.get(position).getType();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Expands a specific index with the specified data
     */
    public void insertChildren(int index, List<SalesItemData> datas) {
        if (datas == null)
            return;

        // Children are inserted right after their parent
        int adapterIndex = index + 1;

        insertItems(datas, adapterIndex);

        // Recorded on the parent after insertion, so onCollapse can later count and remove exactly
        // these rows. For example, two children for the parent at index 5 occupy positions 6 and
        // 7.
        items.get(index).setChildren(datas);

        if (expandListener != null) {
            expandListener.onPositionChanged(adapterIndex);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTreeItem((BaseViewHolder) holder, position);
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void bindTreeItem(BaseViewHolder holder, int position) {
        // Types other than 0 and 1 get a ParentViewHolder from inflateViewHolder but are not bound
        // here.
        switch (getItemViewType(position)) {
            case 0:
                ((SalesModelViewHolder) holder).bind(items.get(position), position, treeListener);
                break;
            case 1:
                ((SalesClientViewHolder) holder).bind(items.get(position), position);
                break;
        }
    }

    /**
     * Replaces the current items and clears current elements that may have been added by expanding.
     *
     * @param parents parent items to replace the list with
     */
    public void setItems(List<SalesItemData> parents) {
        // Clearing and refilling keeps the same list object; a null argument throws from addAll.
        items.clear();
        items.addAll(parents);
        notifyDataSetChanged();
    }

    /**
     * Inserts a list of items into the adapter at the given position
     *
     * @param insertItems newly expanded child items
     * @param index       adapter position to insert the items at
     */
    public void insertItems(List<SalesItemData> insertItems, int index) {
        // For example, 3 items inserted at index 2 shift the former item 2 and everything after it
        // down by 3. The same index and count are reported, so RecyclerView updates only those
        // rows.
        items.addAll(index, insertItems);
        notifyItemRangeInserted(index, insertItems.size());
    }

    /**
     * Creates the correct {@link BaseViewHolder} type based on the type of item
     */
    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_sales_analysis_parent, parent, false);
                viewHolder = new SalesModelViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_sales_analysis_child, parent, false);
                viewHolder = new SalesClientViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_recycler_parent, parent, false);
                viewHolder = new ParentViewHolder(view);
        }

        return viewHolder;
    }

    /**
     * Count all nodes starting at a specific {@link SalesItemData}
     *
     * @param item the ancestor node
     * @return the total count of the starting node and all of its descendant nodes
     */
    private int countDescendants(SalesItemData item) {
        List<SalesItemData> descendants = new ArrayList<>();
        collectDescendants(item, descendants);
        return descendants.size();
    }

    /**
     * Depth-first, parent before its children, and follows only children lists that are set, which
     * means rows whose children are currently inserted.
     */
    private void collectDescendants(SalesItemData item, List<SalesItemData> descendants) {
        descendants.add(item);
        if (item.getChildren() != null) {
            for (int i = 0; i < item.getChildren().size(); i++) {
                collectDescendants(item.getChildren().get(i), descendants);
            }
        }
    }

    protected void removeItems(int position, int childrenCount) {
        // Removes at the same index each time, because every removal shifts the next row into that
        // slot.
        for (int i = 0; i < childrenCount; i++) {
            items.remove(position);
        }
        notifyItemRangeRemoved(position, childrenCount);
    }
}

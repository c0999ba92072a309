/*
 * Shows a list with a header slot and, while the data is empty, one loading or end row. Subclasses
 * give the content layout and bind each row kind, while showLoading, showEnd and reset switch the
 * extra row and redraw the whole list. getItemCount and getItemViewType derive rows from the
 * counts and flags, createHolder picks a holder class by view type, and bindItem dispatches on
 * that holder class to the abstract bind methods. Taps on content rows go to the item click
 * listener and taps on the end row to the action listener.
 */
package com.zenritia.commonmodule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter {
    protected abstract int getContentLayout();

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnActionListener {
        void onAction();
    }

    private List<T> items;

    public LoadMoreAdapter(List<T> items) {
        this.items = items;
    }

    /**
     * Row counts added to the item count; showLoading, showEnd and reset keep loadingCount and
     * endCount at 0 or 1, paired with the flags below.
     */
    private int headerCount = 0;
    private int loadingCount = 0;
    private int endCount = 0;

    private boolean loading = false;
    private boolean endReached = false;

    // Resolved while the adapter is being constructed
    private int contentLayout = getContentLayout();

    /**
     * Null items count as zero, which puts the adapter into its empty-data mode.
     */
    private int getDataCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemCount() {

        // Loading and end rows appear only while there is no data: with headerCount 1 and 5 items
        // the count is 6 with no extra row, and with no items after showEnd it is 2.
        if (getDataCount() == 0) {
            return headerCount + loadingCount + endCount;
        } else {
            return headerCount + (items == null ? 0 : items.size());
        }
    }

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_LOADING = 2;
    public static final int TYPE_END = 3;
    public static final int TYPE_EMPTY = -1;

    @Override
    public int getItemViewType(int position) {
        // With no data, the row right after the header slot is end or loading depending on the
        // flags; a row matching neither, such as after reset, gets TYPE_EMPTY.
        if (getDataCount() == 0) {
            if (headerCount != 0 && position == 0) {
                return TYPE_HEADER;
            } else if (endCount != 0 && position == headerCount + 0 && endReached) {
                return TYPE_END;
            } else if (loadingCount != 0 && position == headerCount + 0 && loading) {
                return TYPE_LOADING;
            } else {
                return TYPE_EMPTY;
            }
        } else {
            if (headerCount != 0 && position == 0) {
                return TYPE_HEADER;
            } else {
                return TYPE_CONTENT;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return createHolder(group, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Sets the loading pair and clears the end pair so only one extra row is counted.
     */
    public void showLoading() {
        loading = true;
        endReached = false;
        loadingCount = 1;
        endCount = 0;
        notifyDataSetChanged();
    }

    public void showEnd() {
        loading = false;
        endReached = true;
        loadingCount = 0;
        endCount = 1;
        notifyDataSetChanged();
    }

    /**
     * Clears both extra rows and also the footer layout, so setFooterLayout must be called again
     * before an end row is inflated.
     */
    public void reset() {
        loading = false;
        endReached = false;
        loadingCount = 0;
        endCount = 0;
        footerLayout = -1;
        notifyDataSetChanged();
    }

    private View headerView;

    /**
     * Stores the list itself, not a copy; a non-empty list drops the extra rows, while an empty or
     * null list keeps whatever loading or end state was set.
     */
    public void setItems(List<T> items) {
        this.items = items;
        if (this.items != null && this.items.size() > 0) {
            loadingCount = 0;
            endCount = 0;
        }
        notifyDataSetChanged();
    }

    public abstract void bindHeader(BaseViewHolder holder, int position);

    /**
     * End rows inflate footerLayout, content rows the layout resolved at construction, and header
     * rows reuse headerView.
     */
    public BaseViewHolder createHolder(ViewGroup group, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(headerView);
        } else if (viewType == TYPE_END) {
            return new FooterHolder(LayoutInflater.from(group.getContext()).inflate(footerLayout, group, false));
        } else if(viewType == TYPE_CONTENT){
            return new ContentHolder(LayoutInflater.from(group.getContext()).inflate(contentLayout, group, false));
        } else {
            // Loading and empty rows both use the item layout
            return new HeaderHolder(LayoutInflater.from(group.getContext()).inflate(itemLayout, group, false));
        }
    }

    private int itemLayout = -1;

    public void setItemLayout(int layout) {
        this.itemLayout = layout;
    }

    private int footerLayout = -1;

    public void setFooterLayout(int layout) {
        this.footerLayout = layout;
    }

    public abstract void bindContent(BaseViewHolder holder, int position);

    public abstract void bindEmpty(BaseViewHolder holder, int position);

    public abstract void bindFooter(BaseViewHolder holder, int position);

    /**
     * Empty rows are left unbound. Content rows receive a position with the header offset removed,
     * so with one header, adapter position 3 becomes data index 2; loading rows, held by
     * HeaderHolder, go to bindHeader.
     */
    public void bindItem(BaseViewHolder holder, int position) {
        if(getItemViewType(position) == TYPE_EMPTY){
            return;
        }
        if (holder instanceof LoadMoreAdapter.ContentHolder) {
            bindContent(holder, position - headerCount);
        } else if (holder instanceof LoadMoreAdapter.HeaderHolder) {
            bindHeader(holder, position);
        } else if (holder instanceof LoadMoreAdapter.EmptyHolder) {
            bindEmpty(holder, position);
        } else if (holder instanceof LoadMoreAdapter.FooterHolder) {
            bindFooter(holder, position);
        }
    }

    private OnActionListener actionListener;

    /**
     * A tap reports getAdapterPosition, which still includes the header offset, unlike the index
     * given to bindContent.
     */
    public class ContentHolder extends BaseViewHolder {
        public View rootView;

        public ContentHolder(View view) {
            super(view);
            rootView = view;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && (getAdapterPosition() < getDataCount() || getAdapterPosition() > 0)) {
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public class HeaderHolder extends BaseViewHolder {
        public View rootView;

        public HeaderHolder(View view) {
            super(view);
            rootView = view;
        }
    }

    public class EmptyHolder extends BaseViewHolder {
        protected EmptyHolder() {
            super(null);
        }
    }

    /**
     * Tapping the end row runs the action listener when one is set.
     */
    public class FooterHolder extends BaseViewHolder {
        public View rootView;

        public FooterHolder(View view) {
            super(view);
            rootView = view;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onAction();
                    }
                }
            });
        }
    }
}

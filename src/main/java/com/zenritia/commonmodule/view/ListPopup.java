/*
 * Shows a list of RoleItem rows in a PopupWindow with an optional title, an empty-state label, and
 * optional pull-to-refresh and load-more. The constructor inflates and wires everything at once,
 * so setData and addData work before the popup is shown. initViews binds the list to a
 * TextListAdapter and forwards refresh, load-more and item clicks to the builder's listeners,
 * sharing a page counter with setData. Both show methods darken the host activity, and the dismiss
 * listener restores it.
 */
package com.zenritia.commonmodule.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenritia.commonmodule.CommonResources;
import com.zenritia.commonmodule.adapter.TextListAdapter;
import com.zenritia.commonmodule.model.RoleItem;
import com.zenritia.commonmodule.util.ScreenUtils;

import java.util.List;

public class ListPopup extends PopupWindow {

    private ListPopupBuilder builder;
    private View contentView;
    private TextView titleView;
    private RecyclerView listView;
    private TextListAdapter adapter;
    private RefreshLayout refreshLayout;
    private TextView emptyView;
    /**
     * Page passed to the refresh and load-more listeners; it is 1 after a refresh or setData and
     * is incremented before each load-more.
     */
    private int page = 1;

    public ListPopup(ListPopupBuilder builder) {
        this.builder = builder;

        init();
    }

    private void init() {
        // With a null root the layout's own root size attributes are not applied, so setWidth and
        // setHeight below decide the popup size.
        contentView = LayoutInflater.from(builder.context).inflate(CommonResources.Layout2.pop_list_layout, null, true);
        setContentView(contentView);
        // Without a positive builder width the popup takes the full ScreenUtils.getScreenWidth();
        // the height defaults to wrap content.
        setWidth(builder.width > 0 ? builder.width : ScreenUtils.getScreenWidth());
        setHeight(builder.height > 0 ? builder.height : WindowManager.LayoutParams.WRAP_CONTENT);
        // One builder flag controls both focus and whether touches outside close the popup.
        setFocusable(builder.focusable);
        setOutsideTouchable(builder.focusable);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(CommonResources.StyleRes.CustomDialog);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });

        initViews();
        // Applies the attributes changed above to the popup.
        update();
    }

    private void initViews() {
        titleView = contentView.findViewById(CommonResources.Id.dialog_list_title);
        emptyView = contentView.findViewById(CommonResources.Id.empty);
        listView = contentView.findViewById(CommonResources.Id.dialog_list_listview);
        refreshLayout = contentView.findViewById(CommonResources.Id.refreshLayout);

        listView.setLayoutManager(new LinearLayoutManager(builder.context));
        androidx.recyclerview.widget.DividerItemDecoration decoration = new androidx.recyclerview.widget.DividerItemDecoration(builder.context, 1);
        decoration.setDrawable(androidx.core.content.ContextCompat.getDrawable(builder.context, CommonResources.ColorRes.gray_divider));
        listView.addItemDecoration(decoration);
        adapter = new TextListAdapter();
        listView.setAdapter(adapter);
        // The initial rows come from the builder; this call also finishes any refresh or load-more
        // state and resets the page.
        setData(builder.items);

        // The title and the divider line below it are shown or hidden together.
        titleView.setVisibility(builder.showTitle ? View.VISIBLE : View.GONE);
        contentView.findViewById(CommonResources.Id.line_view).setVisibility(builder.showTitle ? View.VISIBLE : View.GONE);
        titleView.setText(builder.title);

        // 是否允许刷新
        refreshLayout.setEnableRefresh(builder.enableRefresh);
        // 是否允许加载
        refreshLayout.setEnableLoadMore(builder.enableLoadMore);

        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Without a refresh listener the page is left unchanged.
                if (builder.refreshListener != null) {
                    page = 1;
                    builder.refreshListener.onRefresh(page);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (builder.loadMoreListener != null) {
                    // Incremented first, so the first load-more after a refresh or setData
                    // requests page 2.
                    page++;
                    builder.loadMoreListener.onLoadMore(page);
                }
            }
        });

        adapter.setListener(new TextListAdapter.OnTextItemClickListener() {
            @Override
            public void onItemClick(RoleItem coun, int position) {
                if (builder.itemClickListener != null) {
                    // Closes the popup before passing the chosen item on; with no listener a click
                    // does nothing.
                    dismiss();
                    builder.itemClickListener.onItemClick(coun);
                }
            }
        });
    }

    /**
     * Sets the alpha of the activity window under the popup, so builder.context must be an
     * Activity or the cast throws.
     */
    public void setWindowAlpha(float alpha) {
        Window window = ((Activity) builder.context).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    /**
     * Dims the activity to 60%, then shows the popup below the anchor, shifted by xoff and yoff.
     */
    public void showDropDown(View anchor, int xoff, int yoff) {
        setWindowAlpha(0.6f);
        showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Replaces all rows, stops both the refresh and load-more indicators, and shows the empty
     * label for null or empty data.
     */
    public void setData(List<RoleItem> data) {
        page = 1;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        adapter.replaceItems(data);
        emptyView.setVisibility(data == null || data.size() <= 0 ? View.VISIBLE : View.GONE);
    }

    public void showAtBottom(View anchor, int xoff, int yoff) {
        setWindowAlpha(0.6f);
        // Positions the popup at the bottom of the window that holds the anchor.
        showAtLocation(anchor, Gravity.BOTTOM, xoff, yoff);
    }

    /**
     * Appends rows and ends the load-more indicator; the empty label and the page are left
     * unchanged.
     */
    public void addData(List<RoleItem> datas) {
        adapter.addItems(datas);
        refreshLayout.finishLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(RoleItem mi);
    }

    public interface OnRefreshListener {
        void onRefresh(int page);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page);
    }

    /**
     * Collects the popup settings; the setters chain, and build creates the popup at once,
     * inflating its views.
     */
    public static final class ListPopupBuilder {

        private Context context;
        /**
         * Default false: the popup neither takes focus nor closes on outside touches.
         */
        private boolean focusable = false;
        private boolean showTitle = false;
        private String title;
        private List<RoleItem> items;
        private ListPopup.OnItemClickListener itemClickListener;
        private int height, width;

        private boolean enableRefresh = false;
        private OnRefreshListener refreshListener;
        private boolean enableLoadMore = false;
        private OnLoadMoreListener loadMoreListener;

        public ListPopupBuilder(Context context) {
            this.context = context;
        }

        public ListPopupBuilder setHeight2(int height) {
            this.height = height;
            return this;
        }

        public ListPopupBuilder setLoadMoreListener(OnLoadMoreListener l) {
            this.loadMoreListener = l;
            return this;
        }

        public ListPopupBuilder setRefreshListener(OnRefreshListener l) {
            this.refreshListener = l;
            return this;
        }

        public ListPopupBuilder setOnItemClickListener(OnItemClickListener l) {
            this.itemClickListener = l;
            return this;
        }

        public ListPopupBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ListPopupBuilder setItems(List<RoleItem> items) {
            this.items = items;
            return this;
        }

        public ListPopupBuilder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public ListPopup build() {
            return new ListPopup(this);
        }

        public ListPopupBuilder setFocusable2(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public ListPopupBuilder setEnableRefresh(boolean enableRefresh) {
            this.enableRefresh = enableRefresh;
            return this;
        }

        public ListPopupBuilder setEnableLoadMore(boolean enableLoadMore) {
            this.enableLoadMore = enableLoadMore;
            return this;
        }
    }

}

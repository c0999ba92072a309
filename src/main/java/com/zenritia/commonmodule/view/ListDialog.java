/*
 * Shows a list of RoleItem rows in a dialog window with a title, an empty-state label, and
 * optional pull-to-refresh and load-more. Settings are collected in ListDialogBuilder. onCreate
 * sizes the window and calls initViews, which binds the list to a TextListAdapter and forwards
 * refresh, load-more and item clicks to the builder's listeners. Those callbacks share a page
 * counter with setData. The views exist only after onCreate, so setData, addData, stopRefresh and
 * stopLoadMore need the dialog to have been shown; showWithDim darkens the host activity until
 * dismissal.
 */
package com.zenritia.commonmodule.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenritia.commonmodule.CommonResources;
import com.zenritia.commonmodule.adapter.TextListAdapter;
import com.zenritia.commonmodule.model.RoleItem;
import com.zenritia.commonmodule.util.ScreenUtils;

import java.util.List;

public class ListDialog extends Dialog {

    private ListDialogBuilder builder;
    private TextView titleView;
    private RecyclerView listView;
    private TextListAdapter adapter;
    private RefreshLayout refreshLayout;
    private TextView emptyView;
    /**
     * Page number passed to the refresh and load-more listeners; refresh and setData reset it to
     * 1, and each load-more increments it first.
     */
    private int page = 1;

    public ListDialog(ListDialogBuilder builder) {
        // Defaults to the CustomDialog theme.
        this(builder, CommonResources.StyleRes.CustomDialog);
    }

    public ListDialog(ListDialogBuilder builder, int themeResId) {
        super(builder.context, themeResId);
        this.builder = builder;
    }

    private void initViews() {
        titleView = findViewById(CommonResources.Id.dialog_list_title);
        emptyView = findViewById(CommonResources.Id.empty);
        listView = findViewById(CommonResources.Id.dialog_list_listview);
        refreshLayout = findViewById(CommonResources.Id.refreshLayout);

        listView.setLayoutManager(new LinearLayoutManager(builder.context));
        // Orientation 1 is the vertical constant, which draws a divider between rows.
        androidx.recyclerview.widget.DividerItemDecoration decoration = new androidx.recyclerview.widget.DividerItemDecoration(builder.context, 1);
        decoration.setDrawable(androidx.core.content.ContextCompat.getDrawable(builder.context, CommonResources.ColorRes.gray_divider));
        listView.addItemDecoration(decoration);
        adapter = new TextListAdapter();
        listView.setAdapter(adapter);
        // The initial rows come from the builder; null or empty data shows the empty label.
        setData(builder.items);

        titleView.setText(builder.title);

        // 是否允许刷新
        refreshLayout.setEnableRefresh(builder.enableRefresh);
        // 是否允许加载
        refreshLayout.setEnableLoadMore(builder.enableLoadMore);

        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Without a refresh listener the page stays as it was and nothing is requested.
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
                    // The increment happens before the call, so the first load-more after a
                    // refresh asks for page 2.
                    page++;
                    builder.loadMoreListener.onLoadMore(page);
                }
            }
        });

        adapter.setListener(new TextListAdapter.OnTextItemClickListener() {
            @Override
            public void onItemClick(RoleItem coun, int position) {
                if (builder.itemClickListener != null) {
                    // Closes the dialog before handing the chosen item to the listener; with no
                    // listener a click does nothing.
                    dismiss();
                    builder.itemClickListener.onItemClick(coun);
                }
            }
        });
    }

    /**
     * Dims the host activity to 60% opacity before showing; the dismiss listener set in onCreate
     * restores full opacity.
     */
    public void showWithDim() {
        setWindowAlpha(0.6f);
        show();
    }

    /**
     * Changes the alpha of the activity window behind the dialog, so builder.context must be an
     * Activity or the cast throws.
     */
    public void setWindowAlpha(float alpha) {
        Window window = ((Activity) builder.context).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    /**
     * Replaces all rows and shows the empty label for null or empty data. It does not stop the
     * refresh indicator; stopRefresh does that.
     */
    public void setData(List<RoleItem> data) {
        page = 1;
        adapter.replaceItems(data);
        emptyView.setVisibility(data == null || data.size() <= 0 ? View.VISIBLE : View.GONE);
    }

    public void stopRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * Appends a page of rows and leaves the empty label as it was.
     */
    public void addData(List<RoleItem> datas) {
        adapter.addItems(datas);
    }

    public void stopLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CommonResources.Layout2.dialog_list_layout);
        // Touching outside closes the dialog only when the builder enabled cancelable, which
        // defaults to false.
        setCanceledOnTouchOutside(builder.cancelable);

        //设置窗口大小
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
            // Without a positive builder width the dialog takes 80% of
            // ScreenUtils.getScreenWidth(); for example, 1080 gives 864.
            p.width = builder.width > 0 ? builder.width : (int) (ScreenUtils.getScreenWidth() * 0.8); // 宽度设置为屏幕宽度的0.8
            p.height = builder.height > 0 ? builder.height : WindowManager.LayoutParams.WRAP_CONTENT;
            // Builder gravity is 0 when it was never set.
            p.gravity = builder.gravity;
            window.setAttributes(p);
        }

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setWindowAlpha(1f);
            }
        });

        // Runs after setContentView, since initViews looks up views in the inflated layout.
        initViews();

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
     * Collects the dialog settings; each setter returns the builder for chaining, and build
     * creates the dialog without showing it.
     */
    public static final class ListDialogBuilder {

        /**
         * Used as the dialog's context and cast to Activity for dimming.
         */
        private Context context;
        private boolean cancelable = false;
        private String title;
        private int width,height;
        private int gravity;
        private List<RoleItem> items;
        private OnItemClickListener itemClickListener;
        private boolean enableRefresh = false;
        private OnRefreshListener refreshListener;
        private boolean enableLoadMore = false;
        private OnLoadMoreListener loadMoreListener;

        public ListDialogBuilder(Context context) {
            this.context = context;
        }

        public ListDialogBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public ListDialogBuilder setLoadMoreListener(OnLoadMoreListener l) {
            this.loadMoreListener = l;
            return this;
        }

        public ListDialogBuilder setRefreshListener(OnRefreshListener l) {
            this.refreshListener = l;
            return this;
        }

        public ListDialogBuilder setOnItemClickListener(OnItemClickListener l) {
            this.itemClickListener = l;
            return this;
        }

        public ListDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ListDialogBuilder setItems(List<RoleItem> items) {
            this.items = items;
            return this;
        }

        public ListDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ListDialog build() {
            return new ListDialog(this);
        }

        public ListDialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public ListDialogBuilder setEnableRefresh(boolean enableRefresh) {
            this.enableRefresh = enableRefresh;
            return this;
        }

        public ListDialogBuilder setEnableLoadMore(boolean enableLoadMore) {
            this.enableLoadMore = enableLoadMore;
            return this;
        }
    }

}

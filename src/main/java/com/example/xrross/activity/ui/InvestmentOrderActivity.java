/*
 * Shows a pull-to-refresh list of investment orders for the partner id saved in ConfigPrefs,
 * fetched through the presenter as an InvestmentOrderPresenter. initData reads the partner id and
 * getPageName builds the adapter and listeners; onResume then asks for the first page, so every
 * return to this screen reloads it. The presenter answers through showOrders, showMessage or
 * showError, which update the shared orders list or the adapter's footer and stop both refresh
 * animations. Users whose saved user_type is 2 also get a right-hand title action and the add
 * button, and tapping a row opens that order's detail screen.
 */
package com.example.xrross.activity.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.activity.contract.InvestmentOrderContract;
import com.example.xrross.activity.presenter.InvestmentOrderPresenter;
import com.example.xrross.adapter.InvestmentOrderAdapter;
import com.example.xrross.bean.InvestmentOrderBean;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenritia.commonmodule.adapter.LoadMoreAdapter;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.base.Presenter;

import java.util.ArrayList;
import java.util.List;

public class InvestmentOrderActivity extends BaseActivity<Presenter> implements InvestmentOrderContract.View2 {
    @BindView(R.id.load_progress)
    ProgressBar mLoadView;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    /**
     * Shared with the adapter and with the row click listener, which reads orders.get(position),
     * so its order must match what the adapter shows.
     */
    private List<InvestmentOrderBean> orders = new ArrayList<>();
    private InvestmentOrderAdapter adapter;
    /**
     * Read in initData from the "partner_id" preference, defaulting to 0, and sent with every
     * order request.
     */
    private int partnerId;

    /**
     * Funnels every reload through the presenter: refresh=true starts over from the first page and
     * false appends the next one. The cast relies on newPresenter returning an
     * InvestmentOrderPresenter.
     */
    private void loadOrders(boolean refresh) {
        ((InvestmentOrderPresenter) presenter).refreshInvestmentOrders(partnerId, refresh);
    }


    @Override
    public void onReset() {
        // After the toast, the list is reloaded from the first page so it reflects the change.
        ToastUtils.show(getApplicationContext(), "清空成功");
        loadOrders(true);
    }

    @Override
    public void showMessage(String message) {
        mLoadView.setVisibility(View.GONE);
        // With rows already on screen the message is only toasted; with an empty list the adapter
        // shows its end row instead, using the item_error footer set in getPageName.
        if (orders.size() > 0) {
            ToastUtils.showResultToast(getApplicationContext(), message, false);
        } else {
            adapter.showEnd();
        }
        // Both finish calls are made because this callback cannot tell whether a refresh or a
        // load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showOrders(List<InvestmentOrderBean> orders, boolean refresh) {
        mLoadView.setVisibility(View.GONE);
        // On refresh the list is emptied first. With 10 rows on screen, a load-more returning 5
        // orders gives 15 rows, while a refresh returning 5 gives 5. A refresh returning 0 leaves
        // the list empty and switches the adapter to its loading state; a load-more returning 0
        // leaves the list unchanged.
        if (refresh) {
            this.orders.clear();
        }
        if (orders.size() > 0) {
            this.orders.addAll(orders);
        } else {
            if (refresh) {
                adapter.showLoading();
            }
        }
        adapter.setOrders(this.orders);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showError(String msg) {
        // Makes the same choice as showMessage: a toast over existing rows, or the end row over an
        // empty list.
        if (orders.size() > 0) {
            ToastUtils.showResultToast(getApplicationContext(), msg, false);
        } else {
            adapter.showEnd();
        }
        mLoadView.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_investment_order2;
    }

    @Override
    protected void getPageName() {
        tvTitle.setText("投资单");
        // Only user_type 2 gets the title action. Its click calls the presenter's
        // loadInvestmentOrders with this partner id rather than loadOrders.
        if (ConfigPrefs.loadInt(this, "user_type", 0) == 2) {
            tvTitleRight.setText("清空");
            tvTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((InvestmentOrderPresenter) presenter).loadInvestmentOrders(partnerId);
                }
            });
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the same list object that the show callbacks mutate; item_empty and
        // item_error are set as its item and footer layouts.
        adapter = new InvestmentOrderAdapter(this, orders);
        adapter.setItemLayout(R.layout.item_empty);
        adapter.setFooterLayout(R.layout.item_error);
        recyclerView.setAdapter(adapter);
        // Load-more is switched off, so loadOrders(false) is reached only if it is enabled again;
        // pull-to-refresh, onResume, onReset and reload all use refresh=true.
        refreshLayout.setEnableLoadMore(false);
        adapter.setReloadListener(new InvestmentOrderAdapter.OnReloadListener() {
            @Override
            public void onReload() {
                mLoadView.setVisibility(View.VISIBLE);
                // The adapter's reset() cleared the footer layout; set it again so a second failed
                // reload can show the end row.
                adapter.setFooterLayout(R.layout.item_error);
                loadOrders(true);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadOrders(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadOrders(true);
            }
        });
        adapter.setOnItemClickListener(new LoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(InvestmentOrderActivity.this, InvestmentOrderDetailActivity.class);
                // Passes the tapped order's num under "num", the extra that
                // InvestmentOrderDetailActivity reads in initData.
                intent.putExtra("num", orders.get(position).getNum());
                startActivityForResult(intent, 101);
            }
        });
        // The same user_type 2 check gates the add button.
        if (ConfigPrefs.loadInt(this, "user_type", 0) == 2) {
            fabAdd.show();
        }
        // Set after the combined listener. Its onRefresh also reloads from the first page, and its
        // onLoadMore is empty, which fits load-more being disabled.
        refreshLayout.setOnRefreshListener((OnRefreshListener) new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadOrders(true);
            }
        });
    }

    @Override
    protected void initData() {
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Subclasses may override this, but loadOrders and the title action cast presenter to
     * InvestmentOrderPresenter, which this return type guarantees.
     */
    protected InvestmentOrderPresenter newPresenter() {
        return new InvestmentOrderPresenter(this);
    }

    @Override
    protected void onResume() {
        // Runs on first display and after coming back from the detail or add screen, reloading
        // from the first page each time.
        super.onResume();
        loadOrders(true);
    }

    @OnClick({R.id.ll_back, R.id.fab_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // The add screen is started with the same request code 101 as the detail screen.
            case R.id.fab_add:
                Intent intent = new Intent(this, AddInvestmentActivity.class);
                startActivityForResult(intent, 101);
                break;
        }
    }
}

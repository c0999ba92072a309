/*
 * Lists the partner's business orders in a pull-to-refresh RecyclerView and opens one in
 * BusinessOrderDetailActivity when it is tapped. fetchOrders asks the presenter for the first or
 * the next page. The replies arrive in onBusinessOrdersLoaded, onLoadError or onError, which
 * update the shared orderList and the adapter state and stop the refresh animations. onResume
 * fetches the first page whenever the screen comes to the front, so returning from the detail or
 * add screen shows fresh data. Tapping the title's right text sends the clear request, and its
 * success reloads page one.
 */
package com.example.xrross.BusinessOrderModule.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.BusinessOrderModule.contract.BusinessOrderListContract;
import com.example.xrross.BusinessOrderModule.presenter.BusinessOrderListPresenterImpl;
import com.example.xrross.R;
import com.example.xrross.adapter.BusinessOrderAdapter;
import com.example.xrross.bean.BusinessOrderBean;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenritia.commonmodule.adapter.LoadMoreAdapter;
import com.zenritia.commonmodule.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BusinessOrderListActivity extends BaseActivity implements BusinessOrderListContract.BusinessOrderListView {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.load_progress)
    ProgressBar mLoadView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in initData. The listeners built in getPageName read this field when they run, not when
     * they are created.
     */
    private int partnerId;
    /**
     * The same list instance is handed to the adapter and updated in place; item clicks index into
     * it.
     */
    private List<BusinessOrderBean> orderList = new ArrayList<>();
    private BusinessOrderAdapter orderAdapter;

    @Override
    public void onInvestmentOrdersLoaded() {
        ToastUtils.show(getApplicationContext(),"清空成功");
        fetchOrders(true);
    }

    @Override
    public void onBusinessOrdersLoaded(List<BusinessOrderBean> orderList, boolean flag) {
        mLoadView.setVisibility(View.GONE);
        if(flag) this.orderList.clear();
        if(orderList.size() > 0){
            this.orderList.addAll(orderList);
        }else{
            if(flag){
                orderAdapter.showLoading();
            }
        }
        orderAdapter.setOrders(this.orderList);
        // Both calls run for either kind of request, because one listener handles both refresh and
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadError(String errMsg) {
        mLoadView.setVisibility(View.GONE);
        if(orderList.size() > 0){
            ToastUtils.showResultToast(getApplicationContext(),errMsg,false);
        }else{
            orderAdapter.showEnd();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onError(String errMsg) {
        if(orderList.size() > 0){
            ToastUtils.showResultToast(getApplicationContext(),errMsg,false);
        }else{
            orderAdapter.showEnd();
        }
        mLoadView.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_order_list;
    }

    @Override
    protected void getPageName() {
        tvTitle.setText("业务单");
        tvTitleRight.setText("清空");
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BusinessOrderListPresenterImpl) presenter).loadInvestmentOrders(partnerId);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new BusinessOrderAdapter(this,orderList);
        orderAdapter.setItemLayout(R.layout.item_empty);
        orderAdapter.setFooterLayout(R.layout.item_error);
        recyclerView.setAdapter(orderAdapter);
        // Load-more is switched off here, so from the gestures only pull-to-refresh starts a load.
        refreshLayout.setEnableLoadMore(false);
        orderAdapter.setReloadListener(new BusinessOrderAdapter.OnReloadListener() {
            @Override
            public void onReload() {
                mLoadView.setVisibility(View.VISIBLE);
                fetchOrders(true);
            }
        });
        orderAdapter.setOnItemClickListener(new LoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(BusinessOrderListActivity.this,BusinessOrderDetailActivity.class);
                // BusinessOrderDetailActivity reads this orderId extra in its initData; request
                // code 101 is also used for the add screen.
                intent.putExtra("orderId", orderList.get(position).getId());
                startActivityForResult(intent, 101);
            }
        });
        // The add button is shown only when user_type is 4; otherwise it keeps the state set by
        // the layout.
        if(ConfigPrefs.loadInt(this,"user_type",0) == 4){
            fabAdd.show();
        }
        // onLoadMore fetches the next page, onRefresh reloads from the start
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                fetchOrders(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                fetchOrders(true);
            }
        });
    }

    @Override
    protected void initData() {
        // Defaults to 0 when no partner id is stored.
        partnerId = ConfigPrefs.loadInt(this,"partner_id",0);
    }

    @Override
    protected BusinessOrderListPresenterImpl createPresenter() {
        return new BusinessOrderListPresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page on every resume, including the first start.
        fetchOrders(true);
    }

    /**
     * isFirst true requests the first page, and false requests the next one.
     */
    private void fetchOrders(boolean isFirst){
        ((BusinessOrderListPresenterImpl) presenter).loadBusinessOrders(partnerId,isFirst);
    }

    @OnClick({R.id.ll_back, R.id.fab_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.fab_add:
                // Opens the add screen with the same request code 101 as the detail screen.
                startActivityForResult(new Intent(BusinessOrderListActivity.this,AddBusinessOrderActivity.class),101);
                break;
            default:
                break;
        }
    }
}

/*
 * Shows a pull-to-refresh list of unlock entries. On resume, and on each refresh or load-more
 * gesture, loadData builds a new list of ten placeholder entries and hands it to the adapter, then
 * ends the gesture on the refresh layout. initView must run before loadData, because loadData uses
 * the adapter and refresh layout that initView creates; onCreate calls it, and Android calls
 * onResume afterwards. The back row closes the screen.
 */
package com.example.xrross.activity.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xrross.R;
import com.example.xrross.activity.base.BaseActivity;
import com.example.xrross.adapter.UnLockAdapter;
import com.example.xrross.bean.UnLockEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 交换机 设备解锁
 */
public class SwitchUnlockActivity extends BaseActivity implements View.OnClickListener {
  private TextView titleTv;
  private LinearLayout backLl;
  private ListView listView;
  private UnLockAdapter adapter;
  private SmartRefreshLayout refreshLayout;
  private TextView   selectAllTv;
  private int page =1;
  private UnLockEntity  currentEntity;
  private ArrayList<UnLockEntity>  unlockList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_unlock_layout);
    initView();
  }

  @Override
  public void onResume() {
    super.onResume();
    loadData(true);
  }

  private void loadData(boolean b) {
    // A new list is created on every call, so each result holds exactly the ten entries added
    // below, whether b is true or false.
    unlockList = new ArrayList<>();
    if (b) {
      unlockList.clear();
    }
    for (int i = 0 ; i < 10; i++) {
      // When the loop ends, currentEntity refers to the last of the ten entries added.
      currentEntity = new UnLockEntity();
      currentEntity.setTitleStr("测试");
      currentEntity.setChecked(false);
      currentEntity.setSubTitleStr("内容");
      unlockList.add(currentEntity);
    }
    adapter.setUnlocks(unlockList);
    // The flag selects which of the layout's two finishing calls runs: finishRefresh() after a
    // refresh, finishLoadMore() after load-more.
    if (b) {
      refreshLayout.finishRefresh();
    } else {
      refreshLayout.finishLoadMore();
    }
  }

  private void initView() {
    titleTv = findViewById(R.id.tv_title);
    titleTv.setText("设备解锁");
    backLl = findViewById(R.id.ll_back);
    backLl.setOnClickListener(this);
    selectAllTv = findViewById(R.id.tv_select_all);
    selectAllTv.setOnClickListener(this);
    refreshLayout = findViewById(R.id.refreshLayout);
    listView = findViewById(R.id.ll_listView);
    adapter = new UnLockAdapter();
    listView.setAdapter(adapter);
    // Refresh resets page to 1 and passes true, so loadData stops the refresh indicator. Load-more
    // advances page and passes false, so loadData stops the load-more indicator.
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadData(true);
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadData(false);
      }

    });
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        finish();
        break;
    }
  }
}

/*
 * Screen with a back button, title views and a refreshable list. Its layout comes from
 * getLayoutId, its views are injected through SubAccountListActivity_ViewBinding, and its
 * presenter is a ReportPresenter. The only wired action is the back button, which closes the
 * screen.
 */
package com.example.xrross.accountModule;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.accountModule.contract.SettingsContract;
import com.example.xrross.accountModule.presenter.ReportPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.base.Presenter;

import java.util.ArrayList;
import java.util.List;

public class SubAccountListActivity extends BaseActivity implements SettingsContract.SettingsView {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv_recycler)
    RecyclerView rvRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int pageIndex = 1;
    private List dataList = new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_account_list;
    }

    @Override
    protected void getPageName() {

    }

    @Override
    protected void initData() {

    }

    protected ReportPresenter newPresenter() {
        return new ReportPresenter(this);
    }

    /**
     * Delegates to newPresenter, whose narrower ReportPresenter return type lets a subclass swap
     * the presenter while keeping that type.
     */
    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reached through the debounced listener that the binding sets on ll_back; the switch matches
     * only that id, so any other view passed in is ignored.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}

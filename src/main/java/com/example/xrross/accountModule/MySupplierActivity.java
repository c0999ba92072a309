/*
 * Shows a single, unpaged list of suppliers loaded for the stored user id. getPageName sets the
 * title and attaches an adapter over the suppliers list. initData asks the presenter to load with
 * user_id, which is 0 if none was stored. showSuppliers replaces the list contents, and showError
 * and showMessage only show toasts.
 */
package com.example.xrross.accountModule;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.adapter.SupplierAdapter;
import com.example.xrross.accountModule.contract.SupplierContract;
import com.example.xrross.accountModule.bean.SupplierEntity;
import com.example.xrross.accountModule.presenter.SupplierPresenter;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.ToastUtils;
import com.zenritia.commonmodule.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MySupplierActivity extends BaseActivity implements SupplierContract.SupplierView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The same instance is given to the adapter in getPageName and refilled by showSuppliers.
     */
    private List<SupplierEntity> suppliers = new ArrayList<>();
    private SupplierAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_supplier;
    }

    @Override
    protected void getPageName() {
        tvTitle.setText("我的供应商");
        recyclerView.setLayoutManager(new LinearLayoutManager(MySupplierActivity.this));
        adapter = new SupplierAdapter(suppliers);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Loads once when the screen starts. No refresh control exists here, so the list only changes
     * when the presenter calls back again.
     */
    @Override
    protected void initData() {
        ((SupplierPresenter) presenter).loadSuppliers(MySupplierActivity.this, ConfigPrefs.loadInt(MySupplierActivity.this, "user_id",0));
    }

    @Override
    protected SupplierPresenter createPresenter() {
        return new SupplierPresenter(this);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(getApplicationContext(), msg);
    }

    @Override
    public void showSuppliers(List<SupplierEntity> supplierEntities) {
        // The list is cleared first, so each result replaces the previous one instead of appending
        // to it. An empty result leaves an empty list.
        suppliers.clear();
        suppliers.addAll(supplierEntities);
        // This is the same instance given to the adapter in getPageName.
        adapter.setSuppliers(suppliers);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(getApplicationContext(), message);
    }
}

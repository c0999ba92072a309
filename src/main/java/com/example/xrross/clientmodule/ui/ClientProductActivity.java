/*
 * Shows the products for a partner, optionally narrowed to one client and a search keyword, and
 * opens a product for editing when it is tapped. Every load calls presenter.loadProducts with
 * partnerId, a keyword and clientId. Results come back through showProducts or showWarning, and
 * both stop the pull-to-refresh spinner. productList is the list that tap positions index into, so
 * it has to match what the adapter was last given.
 */
package com.example.xrross.clientmodule.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.adapter.ProductAdapter;
import com.example.xrross.activity.ui.EditProductActivity;
import com.example.xrross.bean.ProductEntity;
import com.example.xrross.clientmodule.contract.ProductContract;
import com.example.xrross.clientmodule.presenter.ProductPresenter;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenritia.commonmodule.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ClientProductActivity extends BaseActivity<ProductPresenter> implements ProductContract.View2 {

    @BindView(R.id.tv_title)
    TextView mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.product_search_et)
    EditText mModelNameEt;
    @BindView(R.id.data_tip)
    TextView mNoData;
    private List<ProductEntity> productList = new ArrayList<>();
    private ProductAdapter adapter;
    /**
     * Read from the int preference "partner_id" with a default of 0 and widened to long.
     */
    private long partnerId;
    /**
     * Stays null when no usable "parentId" extra arrives, and loads then pass null. A returned
     * edit result can replace it.
     */
    private String clientId = null;
    /**
     * The last submitted search text. Pull-to-refresh reuses it, so a refresh keeps the current
     * search.
     */
    private String keyword = "";

    @Override
    public void showWarning(String msg) {
        refreshLayout.finishRefresh();
        ToastUtils.show(getApplicationContext(), msg);
    }

    @Override
    public void showProducts(List<ProductEntity> products) {
        // The list is cleared and refilled in place, so the tap handler reads positions from the
        // same contents that were handed to the adapter.
        productList.clear();
        productList.addAll(products);
        refreshLayout.finishRefresh();
        adapter.setProducts(productList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_product;
    }

    @Override
    protected void getPageName() {
        // Besides the title, this creates the adapter that showProducts depends on and registers
        // the refresh and tap listeners.
        mTitleBar.setText(getIntent().getStringExtra("title"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.loadProducts(partnerId, keyword,clientId);
            }
        });
        adapter.setClickListener(new ProductAdapter.ProductClickListener() {
            @Override
            public void onProductClick(View view, int position) {
                Intent intent = new Intent(ClientProductActivity.this, EditProductActivity.class);
                intent.putExtra("id", productList.get(position).getId());
                intent.putExtra("clientId", clientId);
                intent.putExtra("modelId", productList.get(position).getModelId());
                intent.putExtra("status", productList.get(position).getStatus());
                // For a result, so a saved edit reloads the list in onActivityResult.
                startActivityForResult(intent, 101);
            }
        });
    }

    @Override
    protected void initData() {
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
        // "parentId" comes as a String (MyClientActivity, DraftActivity) or an int (BusinessSetActivity).
        Object parentId = getIntent().getExtras() == null ? null : getIntent().getExtras().get("parentId");
        // String.valueOf turns an int extra such as 42 into "42", so both incoming types end up as
        // the same string. Only an empty result is rejected.
        if (parentId != null && !TextUtils.isEmpty(String.valueOf(parentId))) {
            clientId = String.valueOf(parentId);
        }
        // The first load uses an empty keyword, meaning no search text.
        presenter.loadProducts(partnerId, keyword,clientId);
    }

    @Override
    protected ProductPresenter createPresenter() {
        return new ProductPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A successful result replaces clientId with the editor's "clientId" extra. This
            // reload passes an empty keyword but leaves the keyword field unchanged, so the next
            // refresh or search uses the old text again.
            clientId = data.getStringExtra("clientId");
            presenter.loadProducts(partnerId, "", clientId);
        }
    }

    @OnClick({R.id.ll_back, R.id.client_search_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.client_search_iv:
                // The text is trimmed, so "  abc " searches for "abc", and a blank box searches
                // with "".
                keyword = mModelNameEt.getText().toString().trim();
                presenter.loadProducts(partnerId, keyword,clientId);
                break;
        }
    }
}

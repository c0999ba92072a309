/*
 * Shows the partner's clients as an expandable tree. onCreateView builds the views and listeners,
 * and then lazyLoad, pull-to-refresh and any RESULT_OK from a child screen reload the top level
 * through ItemTreePresenter. Expanding a node stores its uuid in clickedUuid and requests the next
 * level. The presenter answers through showItems, showWarning or showError, and each of these
 * stops the refresh animation and hides the loading dialog. showItems replaces the tree for
 * refresh loads and grafts the children under clickedUuid otherwise, so a child load relies on
 * clickedUuid staying unchanged until its answer arrives.
 */
package com.example.xrross.clientmodule.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xrross.R;
import com.example.xrross.accountModule.CompleteMaterialActivity;
import com.example.xrross.adapter.TreeAdapter;
import com.example.xrross.clientmodule.contract.TreeContract;
import com.example.xrross.clientmodule.presenter.ItemTreePresenter;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.ToastUtils;
import com.example.xrross.view.treeRecyclerView.model.ItemData;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenritia.commonmodule.base.BaseFragment;
import com.zenritia.commonmodule.base.Presenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

public class ClientListFragment extends BaseFragment implements View.OnClickListener, TreeContract.View2 {


    private View rootView;
    private TextView titleView;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private FloatingActionButton addButton;
    /**
     * Root id for top-level loads, read from the stored partner_id preference in initViews; it is
     * 0 when that preference is unset.
     */
    private int partnerId;
    private TextView emptyTipView;
    private TreeAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Uuid of the node last expanded. showItems attaches non-refresh results under it, so it has
     * to be set before the matching load starts.
     */
    private String clickedUuid;

    /**
     * Creates one shared loading dialog on first use, shows it, and asks the presenter for the
     * items under parentId at the given level. isRefresh is handed back to showItems to choose
     * between replacing the tree and appending to it.
     */
    private void loadClients(int parentId, int level, boolean isRefresh) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(), getString(R.string.dialog_loading_ing));
        }
        // Overlapping requests, such as a refresh during an expand, reuse the dialog that is
        // already on screen.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        ((ItemTreePresenter) presenter).loadItems(partnerId, parentId, level, isRefresh);
    }


    private void initViews() {
        partnerId = ConfigPrefs.loadInt(getContext(), "partner_id", 0);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        titleView.setText("我的客户");
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        addButton = rootView.findViewById(R.id.fab_add);
        addButton.setOnClickListener(this);
        emptyTipView = (TextView) rootView.findViewById(R.id.data_tip);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TreeAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // A stored user_type of 1 or 4 hides the add button, so such accounts cannot reach
        // AddCustomerActivity from this list.
        if (ConfigPrefs.loadInt(getContext(), "user_type", 0) == 1 ||
                ConfigPrefs.loadInt(getContext(), "user_type", 0) == 4) {
            addButton.hide();
        }
    }


    private void initListeners() {
        adapter.setItemListener(new TreeAdapter.TreeItemListener() {
            @Override
            public void onExpand(int position, ItemData data) {
                // 加载下一级
                if (ConfigPrefs.loadInt(getContext(), "user_type", 0) == 1) {
                    // For user_type 1 an expand stops at a toast, so no load starts and
                    // clickedUuid keeps its previous value.
                    ToastUtils.show(getContext().getApplicationContext(), "当前账号不能查看");
                    return;
                }
                clickedUuid = data.getUuid();
                // The node's own id becomes the parent of the request, one level deeper; for
                // example, a level-0 node with id 7 loads level 1 under parent 7.
                loadClients(data.getId(), data.getLevel() + 1, false);
            }

            @Override
            public void onItemClick(int position, ItemData data) {
                // Only level-0 rows react to a tap; deeper rows do nothing.
                if (data.getLevel() == 0) {
                    if (ConfigPrefs.loadInt(getContext(), "user_type", 0) == 1) {
                        ToastUtils.show(getContext().getApplicationContext(), "当前账号不能查看");
                        return;
                    }
                    // 进入公司信息
                    Intent intent = new Intent();
                    // Status 2 opens DraftActivity and status 0 opens ChangeAcountNumActivity,
                    // both with clientId. Status 1 opens CompleteMaterialActivity with parentId
                    // and the status as type. Any other status opens MyClientActivity.
                    if (data.getStatus() == 2) {
                        intent.setClass(getContext(), DraftActivity.class);
                        intent.putExtra("clientId", data.getId());
                    } else if (data.getStatus() == 1) {
                        intent.setClass(getContext(), CompleteMaterialActivity.class);
                        intent.putExtra("parentId", data.getId());
                        intent.putExtra("type", data.getStatus());
                    } else if (data.getStatus() == 0) {
                        intent = new Intent();
                        intent.setClass(getContext(), ChangeAcountNumActivity.class);
                        intent.putExtra("clientId", data.getId());
                    } else {
                        intent.setClass(getContext(), MyClientActivity.class);
                        intent.putExtra("parentId", data.getId());
                        // MyClientActivity is started without a request code and the method
                        // returns early, so coming back from it does not reload the list.
                        startActivity(intent);
                        return;
                    }
                    // These screens share request code 101 with the add button.
                    startActivityForResult(intent, 101);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadClients(partnerId, 0, true);
            }
        });
    }

    @Override
    public void lazyLoad() {
        loadClients(partnerId, 0, true);
    }

    /**
     * Hides loadingDialog without a null check, which assumes loadClients has already created it;
     * showItems and showError rely on the same thing.
     */
    @Override
    public void showWarning(String error) {
        refreshLayout.finishRefresh();
        ToastUtils.show(getActivity().getApplicationContext(), error);
        loadingDialog.hide();
    }

    @Override
    public void showItems(List<ItemData> items, int level, boolean isRefresh) {
        refreshLayout.finishRefresh();
        loadingDialog.hide();
        // An empty answer only shows the tip and leaves the adapter as it was, for top-level loads
        // and child loads alike.
        if (items.size() == 0) {
            emptyTipView.setVisibility(View.VISIBLE);
        } else {
            emptyTipView.setVisibility(View.GONE);
            if (isRefresh) {
                adapter.setItems(items);
            } else {
                adapter.addChildren(clickedUuid, items);
            }
        }
    }

    protected ItemTreePresenter newPresenter() {
        return new ItemTreePresenter(this);
    }

    @Override
    public void showError(String error) {
        refreshLayout.finishRefresh();
        ToastUtils.show(getActivity().getApplicationContext(), error);
        loadingDialog.hide();
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so RESULT_OK from any request reloads the tree from the
        // top level and drops the expanded children.
        switch (resultCode) {
            case Activity.RESULT_OK:
                loadClients(partnerId, 0, true);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_add:
                startActivityForResult(new Intent(getContext(), AddCustomerActivity.class), 101);
                break;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // initViews and initListeners both need rootView, and initListeners also needs the adapter
        // that initViews creates, so these three steps must stay in this order.
        rootView = inflater.inflate(R.layout.fragment_llclient_layout, container, false);
        initViews();
        initListeners();
        return rootView;
    }

}

/*
 * Runs a sales-analysis screen where the user picks a customer, a device model and a date range,
 * then asks the presenter for figures and shows them as a two-level expandable list. Clicks arrive
 * in onViewClicked, which either opens a picker or calls CustomerAnalysisPresenter, and the
 * presenter answers through showCustomers, showCheckModels and showAnalysis. Picker choices are
 * kept in clientId and modelId, while the dates stay as the text of their views, and all of them
 * are read when the query button is pressed. showAnalysis builds model rows with partner child
 * rows and keeps each child list in the items map under the parent row's UUID, so the row click
 * listener can restore children later.
 */
package com.example.xrross.activity.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.activity.contract.SalesAnalysisContract;
import com.example.xrross.activity.presenter.CustomerAnalysisPresenter;
import com.example.xrross.adapter.SalesTreeAdapter;
import com.example.xrross.bean.CheckDataModelBean;
import com.example.xrross.bean.CustomerListEntity;
import com.example.xrross.bean.SalesAnalysisBean;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.ToastUtils;
import com.example.xrross.view.treeRecyclerView.model.SalesItemData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.model.RoleItem;
import com.zenritia.commonmodule.util.ScreenUtils;
import com.zenritia.commonmodule.view.ListDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SalesAnalysisActivity extends BaseActivity implements SalesAnalysisContract.View2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.client_tv)
    TextView clientTv;
    @BindView(R.id.model_tv)
    TextView modelTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Null until getPageName runs, and showAnalysis dereferences it, so results must not arrive
     * before getPageName.
     */
    private SalesTreeAdapter adapter;
    /**
     * Child rows of each top-level row, keyed by that row's UUID; showAnalysis writes an entry for
     * every model row, with an empty list when the model has no partners.
     */
    private Map<String, List<SalesItemData>> items = new HashMap<>();
    /**
     * Read from preferences in getLayoutId, 0 when unset, and passed to every presenter call this
     * activity makes.
     */
    private int partnerId;
    /**
     * 0 means no customer chosen; the customer picker sets it and the clean button resets it.
     */
    private int clientId;
    /**
     * Model id as text; null means no model chosen, which is both the start state and the state
     * after clean.
     */
    private String modelId;

    /**
     * Each picker is built on its first result and then reused, with only its rows replaced.
     */
    private ListDialog clientPicker = null;
    private ListDialog modelPicker = null;

    //显示日期选择框
    public void showDatePicker(final TextView textView) {
        // Opens on today's date and writes the picked date as year-month-day without zero padding;
        // Calendar months start at 0, so the month is shifted by one, e.g. month 0 and day 7 end
        // in "-1-7".
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);

        int month = calendar.get(Calendar.MONTH);

        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                // The text is written only while the picker's view is on screen, so a callback
                // from a picker no longer shown leaves the field unchanged.
                if (view.isShown()) {
                    String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                    textView.setText(date);
                }
            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                onDateSetListener,
                year, month, day);
        datePickerDialog.show();//显示DatePickerDialog组件
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(getApplicationContext(), msg);
    }

    @Override
    public void showCustomers(List<CustomerListEntity> lists) {
        // Each customer becomes a RoleItem of id and name for the shared list dialog; an empty
        // list still opens the dialog, with no rows.
        List<RoleItem> partners = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            partners.add(new RoleItem(lists.get(i).getId(), lists.get(i).getName()));
        }
        // The first call builds the dialog at 60% of screen height with its selection listener;
        // later calls only swap the rows, so the listener set here keeps writing clientTv and
        // clientId.
        if (clientPicker == null) {
            clientPicker = new ListDialog.ListDialogBuilder(this)
                    .setTitle("客户")
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setItems(partners)
                    .setHeight((int) (ScreenUtils.getScreenHeight() * 0.6))
                    .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem partner) {
                            clientTv.setText(partner.getName());
                            // Kept for loadSalesAnalysis; the shown name also gates the model
                            // picker in onViewClicked.
                            clientId = partner.getId();
                        }
                    })
                    .build();
        } else {
            clientPicker.setData(partners);
        }
        clientPicker.showWithDim();
    }

    @Override
    public void showCheckModels(List<CheckDataModelBean> lists) {
        List<RoleItem> partners = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            partners.add(new RoleItem(lists.get(i).getModelId(), lists.get(i).getModelName()));
        }
        // Same pattern as the customer picker: built once, with rows replaced on later calls.
        if (modelPicker == null) {
            modelPicker = new ListDialog.ListDialogBuilder(this)
                    .setTitle("机型")
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setHeight((int) (ScreenUtils.getScreenHeight() * 0.6))
                    .setItems(partners)
                    .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem role) {
                            modelTv.setText(role.getName());
                            // modelId is a String field, so the int id from the row is turned into
                            // text.
                            modelId = String.valueOf(role.getId());
                        }
                    })
                    .build();
        } else {
            modelPicker.setData(partners);
        }
        modelPicker.showWithDim();
    }

    @Override
    public void showAnalysis(List<SalesAnalysisBean> lists) {
        // A null or empty result shows a notice but still goes on to call setItems with an empty
        // list.
        if (lists == null || lists.size() == 0) {
            ToastUtils.show(getApplicationContext(), "未查询到数据");
        }
        // This local list shadows the items field; the field is reached through this.items further
        // down.
        List<SalesItemData> items = new ArrayList<>();
        if (lists != null && lists.size() > 0) {
            for (SalesAnalysisBean analysis : lists) {
                SalesItemData item = new SalesItemData();
                // Top-level rows are type 0, level 0 and start collapsed, carrying the model's
                // shipped, activated and unactivated totals.
                item.setType(0);
                item.setExpand(false);
                item.setName(analysis.getModelname());
                // A fresh random UUID per row is the key that links it to its children in the
                // items map.
                item.setUuid(UUID.randomUUID().toString());
                item.setLevel(0);
                item.setUnactivated(analysis.getNotactivesum());
                item.setActivated(analysis.getActivesum());
                item.setShipmentsSum(analysis.getShipmentssum());
                List<SalesAnalysisBean.Partners> children = analysis.getPartners();
                List<SalesItemData> childrenList = new ArrayList<>();
                if (children != null && children.size() > 0) {
                    for (SalesAnalysisBean.Partners entry : children) {
                        SalesItemData itemChild = new SalesItemData();
                        // Partner rows are type 1, level 1, and their shipment count is stored as
                        // text through setShip.
                        itemChild.setType(1);
                        itemChild.setExpand(false);
                        itemChild.setName(entry.getName());
                        itemChild.setShip(String.valueOf(entry.getShipments()));
                        itemChild.setActivated(entry.getActive());
                        itemChild.setUnactivated(entry.getNotactive());
                        itemChild.setUuid(UUID.randomUUID().toString());
                        itemChild.setLevel(1);
                        childrenList.add(itemChild);
                    }
                    // Children are attached only when partners exist, so a model without partners
                    // leaves the row's children unset.
                    item.setChildren(childrenList);
                }
                // The child list is saved even when empty, so the click listener finds an entry
                // for every row from this result.
                this.items.put(item.getUuid(), childrenList);
                items.add(item);
            }
        }
        adapter.setItems(items);
    }

    @Override
    protected int getLayoutId() {
        // partnerId is loaded here as a side effect of asking for the layout.
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
        return R.layout.activity_sales_analysis_layout;
    }

    @Override
    protected void getPageName() {
        // Uses bound views, so it must run after ButterKnife.bind, as onCreate orders it.
        tvTitle.setText("销售分析");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SalesTreeAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new SalesTreeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, SalesItemData item) {

                // A collapsed row has no children left; they come back from what showAnalysis kept.
                if (item.getChildren() == null) {
                    // Here items is the activity's map field, not the local list built in
                    // showAnalysis.
                    item.setChildren(items.get(item.getUuid()));
                }
                // The row's position and its child list go to the adapter; for a model without
                // partners the list is empty.
                adapter.insertChildren(position, item.getChildren());
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected CustomerAnalysisPresenter createPresenter() {
        return new CustomerAnalysisPresenter(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sales_analysis_layout);
        // Binding must come before getPageName, which sets the title and wires the RecyclerView
        // through bound fields.
        ButterKnife.bind(this);
        getPageName();
        initData();
    }

    @OnClick({R.id.ll_back,R.id.client_tv, R.id.model_tv, R.id.start_time_tv, R.id.end_time_tv, R.id.check_data_clean_tv, R.id.check_data_save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.client_tv:
                ((CustomerAnalysisPresenter) presenter).loadCustomers(partnerId);
                break;
            case R.id.model_tv:
                // The model picker stays closed until a customer name is shown, yet it fetches
                // check models by partnerId rather than by the chosen customer.
                if (TextUtils.isEmpty(clientTv.getText().toString().trim())) {
                    ToastUtils.show(getApplicationContext(), "请先选择客户");
                } else {
                    ((CustomerAnalysisPresenter) presenter).loadCheckData(partnerId);
                }
                break;
            case R.id.start_time_tv:
                showDatePicker(startTimeTv);
                break;
            case R.id.end_time_tv:
                showDatePicker(endTimeTv);
                break;
            case R.id.check_data_clean_tv:
                clientTv.setText("");
                modelTv.setText("");
                startTimeTv.setText("");
                endTimeTv.setText("");
                // Cleared filters must not be sent with the next query
                clientId = 0;
                modelId = null;
                break;
            case R.id.check_data_save_tv:
                // Dates are sent as the shown text, an empty string when unset; with no picks,
                // clientId 0 and a null modelId are sent.
                String startTime = startTimeTv.getText().toString().trim();
                String endTime = endTimeTv.getText().toString().trim();
                ((CustomerAnalysisPresenter) presenter).loadSalesAnalysis(partnerId, clientId, modelId,startTime,endTime);
                break;
        }
    }
}

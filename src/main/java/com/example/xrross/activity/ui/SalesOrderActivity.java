/*
 * Shows a paged, filterable list of sales orders and lets the user confirm, reject or ship each
 * order. The activity is the view side of a presenter: user actions change filter fields and call
 * loadData, the presenter fetches the data, and the results come back through showOrders,
 * showMessage, showError and showCount. Filter pickers work the same way. A tap asks the presenter
 * for page 1, and the matching show method builds or refills the popup and then displays it. The
 * filter fields, pageNo and orderList are shared state that every path reads and changes, and
 * pageNo is reset to 1 whenever loadData is called with refresh set.
 */
package com.example.xrross.activity.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.activity.contract.SalesOrderListContract;
import com.example.xrross.activity.presenter.SalesOrderListPresenter;
import com.example.xrross.adapter.SalesOrderAdapter;
import com.example.xrross.bean.ModelBean;
import com.example.xrross.bean.OrderNumBean;
import com.example.xrross.bean.SalesOrderBean;
import com.example.xrross.bean.SupplerBean;
import com.example.xrross.callback.ActionCallback;
import com.example.xrross.util.DateUtils;
import com.example.xrross.util.DensityUtils;
import com.example.xrross.util.PopupDialog;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenritia.commonmodule.adapter.LoadMoreAdapter;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.base.Presenter;
import com.zenritia.commonmodule.model.RoleItem;
import com.zenritia.commonmodule.util.ScreenUtils;
import com.zenritia.commonmodule.view.ListPopup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SalesOrderActivity extends BaseActivity implements SalesOrderListContract.View2 {

    @BindView(R.id.search_title_et)
    EditText searchTitleEt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.fab_add)
    FloatingActionButton addSupperOrderFab;

    @BindView(R.id.ll_single_number)
    LinearLayout llSingleNumber;
    @BindView(R.id.ll_model)
    LinearLayout llModel;
    @BindView(R.id.ll_payment)
    LinearLayout llPayment;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_merchant)
    LinearLayout llMerChant;
    @BindView(R.id.ll_reset)
    LinearLayout llReset;
    @BindView(R.id.load_progress)
    ProgressBar mLoadView;

    /**
     * Created in getPageName with the same orderList instance that showOrders fills, so the
     * adapter rows and orderList positions line up.
     */
    private SalesOrderAdapter salesOrderAdapter;
    /**
     * One-based page of orders to request. onLoadMore increments it, and any refreshing load
     * resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Filter values passed unchanged to loadSalesOrders. Reset sets them to null, while the search
     * box and the date clear button set them to "". The supplier id and payment status hold
     * numeric ids as strings.
     */
    private String supplierId;
    private String keyword;
    private String paymentStatus;
    /**
     * Partner id from preferences, loaded in initData. Every order, supplier, order-number and
     * model request passes it.
     */
    private int partnerId;
    private String modelName;
    private String startDate;
    private String endDate;
    /**
     * Pickers built on first use and then reused. Later results only replace or extend their
     * items.
     */
    private ListPopup modelPicker = null;
    private ListPopup orderNumPicker = null;
    private ListPopup paymentPicker = null;
    private ListPopup merchantPicker = null;
    /**
     * Rebuilt each time the date filter is opened. The views below are captured from its layout
     * and are shared with dateClickListener and initDatePicker.
     */
    private PopupDialog dateSelectPopup;
    private DatePicker startDatePicker;
    private DatePicker endDatePicker;
    private Button saveBtn;
    private Button clearBtn;
    /**
     * Holds the most recently created tip dialog, so its button listeners can dismiss it.
     */
    private PopupDialog tipPopup;
    private List<SalesOrderBean> orderList = new ArrayList<>();
    private TextView startDateTv;
    private TextView endDateTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_order_layout;
    }

    @Override
    protected void getPageName() {
        // The empty layout is passed as the item layout and the error layout as the footer. The
        // adapter switches between them through showLoading and showEnd.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        salesOrderAdapter = new SalesOrderAdapter(this, orderList);
        salesOrderAdapter.setItemLayout(R.layout.item_empty);
        salesOrderAdapter.setFooterLayout(R.layout.item_error);
        recyclerView.setAdapter(salesOrderAdapter);

        initSearchView();
        // Reload from the adapter's error footer shows the progress bar and requests page 1 again.
        salesOrderAdapter.setReloadListener(new SalesOrderAdapter.OnReloadListener() {
            @Override
            public void onReload() {
                mLoadView.setVisibility(View.VISIBLE);
                loadData(true);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current filters and asks for the next page. loadData(false)
                // leaves pageNo as incremented here, so after two load-mores the request is for
                // page 3.
                pageNo++;
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData(true);
            }
        });

        salesOrderAdapter.setItemClickListener(new SalesOrderAdapter.OnOrderActionListener() {
            @Override
            public void onOrderAction(View v, SalesOrderBean order) {
                Intent intent;
                switch (v.getId()) {
                    // Confirm and reject both ask first, then send the stored user id (0 if none
                    // is stored) and the order id. The status is 1 for confirm and -1 for reject,
                    // and showCount later reports which one happened.
                    case R.id.item_sales_confirm:
                        showTipDialog("提示", "你确定该销售单无误?", "确定", "取消", new ActionCallback() {
                            @Override
                            public void onAction() {
                                int userId = ConfigPrefs.loadInt(SalesOrderActivity.this, "user_id", 0);
                                ((SalesOrderListPresenter) presenter).updateOrderStatus(String.valueOf(userId), String.valueOf(order.getId()), 1);
                            }
                        });
                        break;
                    case R.id.item_sales_reject:
                        showTipDialog("提示", "你确定要拒收该销售单?", "确定", "取消", new ActionCallback() {
                            @Override
                            public void onAction() {
                                int userId = ConfigPrefs.loadInt(SalesOrderActivity.this, "user_id", 0);
                                ((SalesOrderListPresenter) presenter).updateOrderStatus(String.valueOf(userId), String.valueOf(order.getId()), -1);
                            }
                        });
                        break;
                    // Batch shipping opens the order details with type 2. Request code 3 is the
                    // same one used for plain detail views and new orders.
                    case R.id.item_sales_batch_ship:
                        intent = new Intent(SalesOrderActivity.this, SalesOrderDetailsActivity.class);
                        intent.putExtra("id", String.valueOf(order.getId()));
                        intent.putExtra("type", 2);
                        startActivityForResult(intent, 3);
                        break;
                    case R.id.item_sales_scan_ship:
                        // Unpaid orders ask for confirmation before shipping
                        if (order.getIsPayment() == 0) {


                            showTipDialog("提示", "该订单尚未完成付款,确认出货吗?", "确定", "取消", new ActionCallback() {
                                @Override
                                public void onAction() {
                                    Intent intent = new Intent(SalesOrderActivity.this, OutBoundActivity.class);
                                    intent.putExtra("id", String.valueOf(order.getId()));
                                    startActivityForResult(intent, 2);
                                }
                            });

                        } else {
                            intent = new Intent(SalesOrderActivity.this, OutBoundActivity.class);
                            intent.putExtra("id", String.valueOf(order.getId()));
                            startActivityForResult(intent, 2);
                        }

                        break;
                }
            }
        });
        salesOrderAdapter.setOnItemClickListener(new LoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The detail screen type starts as the order's payment flag, for example 0 for
                // unpaid and 1 for paid.
                int orderType = orderList.get(position).getIsPayment();
                // A primary account opens orders with status 0 as type 3
                if (ConfigPrefs.loadInt(SalesOrderActivity.this, "primary", 0) == 1){
                       if (orderList.get(position).getStatus()==0){
                           orderType = 3;
                       }
                }

                // Position indexes orderList directly, which is valid only because the adapter was
                // given this same list.
                Intent intent = new Intent(SalesOrderActivity.this, SalesOrderDetailsActivity.class);
                intent.putExtra("id", String.valueOf(orderList.get(position).getId()));
                intent.putExtra("type", orderType);
                startActivityForResult(intent, 3);
            }
        });
        // The add button stays hidden unless the account is primary and its user type is 2.
        if (ConfigPrefs.loadInt(SalesOrderActivity.this, "primary", 0) == 1 &&
                ConfigPrefs.loadInt(SalesOrderActivity.this, "user_type", 0) == 2) {
            addSupperOrderFab.show();
        }

    }

    @Override
    protected void initData() {
        // partnerId must be read here before the first load, because loadData sends it with every
        // request.
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
        loadData(true);
    }

    protected SalesOrderListPresenter newSalesOrderPresenter() {
        return new SalesOrderListPresenter(this);
    }

    @Override
    protected Presenter createPresenter() {
        return newSalesOrderPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen, including from the detail, outbound and add screens, reloads
        // page 1 with the current filters.
        loadData(true);
    }

    @OnClick({R.id.ll_single_number, R.id.ll_model, R.id.ll_payment, R.id.ll_date, R.id.ll_merchant,
            R.id.fab_add, R.id.search_title_back_iv, R.id.ll_reset
    })
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_payment:

                // Built once with two fixed items, id 0 for unpaid and id 1 for paid. Picking one
                // stores "0" or "1" as paymentStatus.
                if (paymentPicker == null) {
                    List<RoleItem> items = new ArrayList<>();
                    items.add(new RoleItem(0, "未付"));
                    items.add(new RoleItem(1, "已付"));
                    paymentPicker = new ListPopup.ListPopupBuilder(this)
                            .setFocusable2(true)
                            .setItems(items)
                            .setOnItemClickListener(new ListPopup.OnItemClickListener() {
                                @Override
                                public void onItemClick(RoleItem item) {
                                    // Picking a payment status stores it and reloads the list
                                    // from page 1.
                                    paymentStatus = String.valueOf(item.getId());
                                    loadData(true);
                                }
                            })
                            .build();

                }

                // The 8 dp vertical offset is converted to pixels so the popup sits the same
                // distance below its anchor on every screen density.
                paymentPicker.showDropDown(llPayment, 0, DensityUtils.dp2px(getBaseContext(), 8));

                break;
            case R.id.ll_merchant:
                ((SalesOrderListPresenter) presenter).loadSuppliers(partnerId, 1, true);
                break;
            case R.id.ll_single_number:
                ((SalesOrderListPresenter) presenter).loadOrderNums(partnerId, 1, true);
                break;
            case R.id.ll_model:
                ((SalesOrderListPresenter) presenter).loadModels(partnerId, 1, true);
                break;
            case R.id.ll_date:
                // A full-width popup with a dimmed background. Its layout callback wires the four
                // controls to dateClickListener and then sets both pickers up through
                // initDatePicker.
                dateSelectPopup = new PopupDialog.Builder(this)
                        .setLayout(R.layout.view_main_tab_date_select)
                        .setSize(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimationStyle(R.style.pop_anim)
                        .setBackgroundAlpha(0.6f)
                        .setLayoutCallback(new PopupDialog.LayoutCallback() {
                            @Override
                            public void onLayoutCreated(View contentView, int layoutResId) {
                                startDateTv = contentView.findViewById(R.id.tab_date_start);
                                endDateTv = contentView.findViewById(R.id.tab_date_end);
                                saveBtn = contentView.findViewById(R.id.tab_date_save);
                                clearBtn = contentView.findViewById(R.id.tab_date_clear);
                                startDateTv.setOnClickListener(dateClickListener);
                                endDateTv.setOnClickListener(dateClickListener);
                                saveBtn.setOnClickListener(dateClickListener);
                                clearBtn.setOnClickListener(dateClickListener);
                                startDatePicker = contentView.findViewById(R.id.tab_date_select);
                                endDatePicker = contentView.findViewById(R.id.tab_date_select_end);
                                initDatePicker();
                            }
                        }).setOutsideTouchable(true)
                        .create();
                dateSelectPopup.showAsDropDown(llDate, 0, DensityUtils.dp2px(getHostActivity(), 8));
                break;
            case R.id.fab_add:
                intent = new Intent(this, AddSalesOrderActivity.class);
                startActivityForResult(intent, 3);
                break;
            case R.id.search_title_back_iv:
                finish();
                break;
            case R.id.ll_reset:
                // Clears every list filter to null and reloads from page 1. The picker popups keep
                // their loaded items.
                supplierId = null;
                keyword = null;
                paymentStatus = null;
                modelName = null;
                startDate = null;
                endDate = null;
                loadData(true);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the four controls of the date popup. Choosing start or end shows the matching picker
     * and hides the other one.
     */
    private View.OnClickListener dateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tab_date_start:
                    startDatePicker.setVisibility(View.VISIBLE);
                    endDatePicker.setVisibility(View.GONE);
                    break;
                case R.id.tab_date_end:

                    // startDate is set to today as soon as initDatePicker runs, so this check
                    // passes whenever the popup is open unless the clear button has emptied it.
                    if (TextUtils.isEmpty(startDate)) {
                        ToastUtils.show(getApplicationContext(), "请先选择开始时间");
                        return;
                    }
                    startDatePicker.setVisibility(View.GONE);
                    endDatePicker.setVisibility(View.VISIBLE);
                    break;
                case R.id.tab_date_save:


                    // Values come from the text views, so the placeholder strings checked below
                    // count as "nothing chosen". They are stored only once both checks pass.
                    String start = startDateTv.getText().toString().trim();
                    String end = endDateTv.getText().toString().trim();

                    if (TextUtils.isEmpty(start) || TextUtils.equals("起始时间", start)) {
                        ToastUtils.show(getApplicationContext(), "请选择开始时间");
                        return;
                    }
                    if (TextUtils.isEmpty(end) || TextUtils.equals("结束时间", end)) {
                        ToastUtils.show(getApplicationContext(), "请选择结束时间");
                        return;
                    }
                    // Both dates are saved as the text shown, in year-month-day form without zero
                    // padding, and the list is reloaded from page 1 before the popup closes.
                    startDate = start;
                    endDate = end;
                    loadData(true);
                    dateSelectPopup.dismiss();
                    break;
                case R.id.tab_date_clear:
                    // Clearing empties both dates to "", then reloads and closes the popup. pageNo
                    // is set to 1 here as well as inside loadData.
                    startDate = "";
                    endDate = "";
                    pageNo = 1;
                    loadData(true);
                    dateSelectPopup.dismiss();
                    break;
            }
        }
    };

    @Override
    public void showOrderNums(List<OrderNumBean> orderNumBeans, boolean refresh) {
        // Each bean becomes a RoleItem of its id and display text. Order numbers use their number
        // text, so picking one sets keyword to that text.
        List<RoleItem> items = new ArrayList<>();
        for (int i = 0; i < orderNumBeans.size(); i++) {
            items.add(new RoleItem(orderNumBeans.get(i).getId(), orderNumBeans.get(i).getNum()));
        }

        // The first result builds the popup with these items and ignores refresh. Later results
        // replace the items when refresh is true and append them for load-more pages.
        if (orderNumPicker == null) {
            orderNumPicker = new ListPopup.ListPopupBuilder(this)
                    .setFocusable2(true)
                    .setHeight2((int) (ScreenUtils.getScreenHeight() * 0.6))
                    .setItems(items)
                    .setOnItemClickListener(new ListPopup.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem item) {
                            keyword = item.getName();
                            loadData(true);
                        }
                    })
                    .setEnableRefresh(true)
                    .setEnableLoadMore(true)
                    .setRefreshListener(new ListPopup.OnRefreshListener() {
                        @Override
                        public void onRefresh(int page) {
                            ((SalesOrderListPresenter) presenter).loadOrderNums(partnerId, page, true);
                        }
                    })
                    .setLoadMoreListener(new ListPopup.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(int page) {
                            ((SalesOrderListPresenter) presenter).loadOrderNums(partnerId, page, false);
                        }
                    })
                    .build();
        } else {
            if (refresh) {
                orderNumPicker.setData(items);
            } else {
                orderNumPicker.addData(items);
            }
        }
        // Shown after every result, whether it is the first load, a refresh or an added page.
        orderNumPicker.showDropDown(llSingleNumber, 0, DensityUtils.dp2px(getBaseContext(), 8));
    }

    @Override
    public void showModels(List<ModelBean> modelBeans, boolean refresh) {
        List<RoleItem> items = new ArrayList<>();
        for (int i = 0; i < modelBeans.size(); i++) {
            // Models use the model name as the label, and picking one filters by that name, not by
            // the id.
            items.add(new RoleItem(modelBeans.get(i).getId(), modelBeans.get(i).getModelName()));
        }

        if (modelPicker == null) {
            modelPicker = new ListPopup.ListPopupBuilder(this)
                    .setFocusable2(true)
                    .setHeight2((int) (ScreenUtils.getScreenHeight() * 0.6))
                    .setItems(items)
                    .setOnItemClickListener(new ListPopup.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem item) {
                            modelName = item.getName();
                            loadData(true);
                        }
                    })
                    .setEnableRefresh(true)
                    .setEnableLoadMore(true)
                    .setRefreshListener(new ListPopup.OnRefreshListener() {
                        @Override
                        public void onRefresh(int page) {
                            ((SalesOrderListPresenter) presenter).loadModels(partnerId, page, true);
                        }
                    })
                    .setLoadMoreListener(new ListPopup.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(int page) {
                            ((SalesOrderListPresenter) presenter).loadModels(partnerId, page, false);
                        }
                    })
                    .build();
        } else {
            if (refresh) {
                modelPicker.setData(items);
            } else {
                modelPicker.addData(items);
            }
        }
        modelPicker.showDropDown(llModel, 0, DensityUtils.dp2px(getBaseContext(), 8));
    }

    @Override
    public void showSuppliers(List<SupplerBean> supplerBeans, boolean refresh) {
        List<RoleItem> items = new ArrayList<>();
        for (int i = 0; i < supplerBeans.size(); i++) {
            // Suppliers use the purchasing name as the label, but picking one stores the numeric
            // id as the supplierId filter.
            items.add(new RoleItem(supplerBeans.get(i).getId(), supplerBeans.get(i).getPurchasingName()));
        }

        if (merchantPicker == null) {
            merchantPicker = new ListPopup.ListPopupBuilder(this)
                    .setFocusable2(true).setHeight2((int) (ScreenUtils.getScreenHeight() * 0.6))
                    .setItems(items)
                    .setOnItemClickListener(new ListPopup.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem item) {
                            supplierId = String.valueOf(item.getId());
                            loadData(true);
                        }
                    })
                    .setEnableRefresh(true)
                    .setEnableLoadMore(true)
                    .setRefreshListener(new ListPopup.OnRefreshListener() {
                        @Override
                        public void onRefresh(int page) {
                            ((SalesOrderListPresenter) presenter).loadSuppliers(partnerId, page, true);
                        }
                    })
                    .setLoadMoreListener(new ListPopup.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(int page) {
                            ((SalesOrderListPresenter) presenter).loadSuppliers(partnerId, page, false);
                        }
                    })
                    .build();
        } else {
            if (refresh) {
                merchantPicker.setData(items);
            } else {
                merchantPicker.addData(items);
            }
        }
        merchantPicker.showDropDown(llMerChant, 0, DensityUtils.dp2px(getBaseContext(), 8));
    }

    /**
     * Sends every current filter and the page to the presenter. Refresh first forces page 1, so
     * showOrders will replace the list instead of appending to it.
     */
    private void loadData(boolean refresh) {

        if (refresh) pageNo = 1;
        ((SalesOrderListPresenter) presenter).loadSalesOrders(partnerId, supplierId, keyword,
                paymentStatus, modelName, startDate, endDate, pageNo, refresh);
    }

    private void initSearchView() {
        // The cursor stays hidden until the field is first pressed.
        searchTitleEt.setCursorVisible(false);
        searchTitleEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    searchTitleEt.setCursorVisible(true);
                }
                // Returning false lets the EditText still handle the touch itself.
                return false;
            }
        });

        searchTitleEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a hardware-style Enter key-down event triggers a search. Editor actions
                // that come with a null event are not handled and return false.
                if (event != null)
                    if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                        // A text search replaces the keyword and clears the payment, model and
                        // date filters to "". supplierId is left as it was.
                        keyword = searchTitleEt.getText().toString().trim();
                        paymentStatus = "";
                        modelName = "";
                        startDate = "";
                        endDate = "";
                        pageNo = 1;
                        loadData(true);
                        return true;
                    }
                return false;
            }
        });
    }

    private void initDatePicker() {
        // Calendar.MONTH is zero-based, so 1 is added for display. For example, month index 2 on
        // day 5 becomes "2-... -3-5" as year-3-5 after the year.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        startDateTv.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        // Opening the popup therefore fixes startDate to today at once, without reloading, even if
        // the user never touches the start picker.
        startDate = startDateTv.getText().toString().trim();
        // Dates after now cannot be chosen as a start date.
        startDatePicker.setMaxDate(System.currentTimeMillis());

        startDatePicker.init(year, monthOfYear, dayOfMonth, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {
                startDateTv.setText(i + "-" + (i1 + 1) + "-" + i2);
                startDate = i + "-" + (i1 + 1) + "-" + i2;
                // The chosen start date is turned into milliseconds to become the lowest date the
                // end picker allows.
                long millis = DateUtils.parseDate(i + "-" + (i1 + 1) + "-" + i2);
                // The end date may not lie before the chosen start date
                endDatePicker.setMinDate(0);
                endDatePicker.setMinDate(millis);
                endDatePicker.setMaxDate(0);
                endDatePicker.setMaxDate(System.currentTimeMillis());
                // The end text goes back to the placeholder, so save rejects the dialog until an
                // end date is picked again for the new start.
                endDateTv.setText("结束时间");
                // Re-initialised on the start date with a listener that writes both the label and
                // endDate.
                endDatePicker.init(i, i1, i2, new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {
                        endDateTv.setText(i + "-" + (i1 + 1) + "-" + i2);
                        endDate = endDateTv.getText().toString().trim();
                    }
                });
            }
        });

        // Until a start date is chosen, the end picker's minimum and maximum are both now, so only
        // today can be selected.
        endDatePicker.setMinDate(System.currentTimeMillis());
        endDatePicker.setMaxDate(System.currentTimeMillis());
        endDatePicker.init(year, monthOfYear, dayOfMonth, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {
                endDateTv.setText(i + "-" + (i1 + 1) + "-" + i2);
                endDate = i + "-" + (i1 + 1) + "-" + i2;
            }
        });
    }

    @Override
    public void showOrders(List<SalesOrderBean> orders, boolean refresh) {
        mLoadView.setVisibility(View.GONE);
        // A refresh replaces the list, while a load-more page is appended. An empty load-more page
        // leaves the list as it was.
        if (refresh) orderList.clear();
        if (orders.size() > 0) {
            orderList.addAll(orders);
        } else if (refresh) {
            // An empty first page switches the adapter to its empty state.
            salesOrderAdapter.showLoading();
        }
        // The same list is passed back after changing it. The refresh and load-more indicators are
        // stopped whether or not any rows arrived.
        salesOrderAdapter.setOrders(orderList);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(String message) {

        // When rows are already shown, the message appears as a toast. With no rows, the adapter
        // shows its end/error footer, which offers the reload action.
        if (orderList.size() > 0) {
            ToastUtils.showResultToast(getApplicationContext(), message, false);
        } else {
            salesOrderAdapter.showEnd();
        }
        mLoadView.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showCount(int count) {
        String message;
        // Reflects the status sent from the confirm or reject action: -1 means rejected, and any
        // other value is treated as confirmed.
        if (count == -1) {
            message = "你已拒收该销售单";
        } else {
            message = "你已确认此订单";
        }
        // An empty cancel text hides the cancel button, so the user can only acknowledge. The list
        // then reloads from page 1 to show the new status.
        showTipDialog("提示", message, "确定", "", new ActionCallback() {
            @Override
            public void onAction() {
                loadData(true);
            }
        });
    }

    @Override
    public void showError(String error) {
        mLoadView.setVisibility(View.GONE);
        // The same rule as showMessage applies: a toast over existing rows, or the adapter's
        // end/error footer when the list is empty.
        if (orderList.size() > 0) {
            ToastUtils.showResultToast(getApplicationContext(), error, false);
        } else {
            salesOrderAdapter.showEnd();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Builds a new centred dialog on every call, 80% of the screen wide. Tapping outside it is
     * disabled, so it closes only through its buttons.
     */
    private void showTipDialog(final String title, final String message, final String confirmText,
                               final String cancelText, final ActionCallback callback) {
        tipPopup = new PopupDialog.Builder(this).setLayout(R.layout.popup_inbound_tip_layout)
                .setSize((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setLayoutCallback(new PopupDialog.LayoutCallback() {
                    @Override
                    public void onLayoutCreated(View contentView, int layoutResId) {
                        TextView popupTitleTv = contentView.findViewById(R.id.popup_title_tip_tv);
                        TextView popupMessageTv = contentView.findViewById(R.id.popup_message_tip_tv);
                        TextView popupConfirmTv = contentView.findViewById(R.id.popup_save_btn_tv);
                        TextView popupCanceTv = contentView.findViewById(R.id.popup_cancel_btn_tv);
                        popupTitleTv.setText(title);
                        popupMessageTv.setText(message);
                        // The cancel button is only shown when it has a label
                        if (!TextUtils.isEmpty(cancelText)) {
                            popupCanceTv.setVisibility(View.VISIBLE);
                            popupCanceTv.setText(cancelText);
                            popupCanceTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tipPopup.dismiss();
                                }
                            });
                        }
                        // The confirm button always closes the dialog before running the callback.
                        // A null callback makes it a plain acknowledgement.
                        popupConfirmTv.setText(confirmText);
                        popupConfirmTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tipPopup.dismiss();
                                if (callback != null) {
                                    callback.onAction();
                                }
                            }
                        });
                    }
                }).setOutsideTouchable(false)
                .create();
        tipPopup.showAtLocation(recyclerView, Gravity.CENTER, 0, 0);
    }
}

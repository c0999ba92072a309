/*
 * Shows a paged purchase-order list whose filters (supplier, keyword, payment status, model, date
 * range) are kept as activity fields and sent together with pageIndex to the presenter's
 * loadSalesOrders through loadData. The presenter answers through the View2 callbacks: showOrders
 * fills the shared salesOrders list, showError and showMessage end the loading state, and
 * showSuppliers, showModels and showOrderNums fill drop-down pickers. Those pickers are built on
 * the first response and refilled or extended on later ones. Selecting a filter, finishing a row
 * action or returning to the screen reloads from page 1. initData reads partnerId before the first
 * request, and getPageName must have created orderAdapter before any showOrders call arrives.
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
import com.example.xrross.adapter.PurchaseOrderAdapter;
import com.example.xrross.activity.contract.SalesOrderContract;
import com.example.xrross.activity.presenter.OrderListPresenter;
import com.example.xrross.bean.ModelBean;
import com.example.xrross.bean.OrderNumBean;
import com.example.xrross.bean.SalesOrderBean;
import com.example.xrross.bean.SupplerBean;
import com.example.xrross.callback.ActionCallback;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.DateUtils;
import com.example.xrross.util.DensityUtils;
import com.example.xrross.util.PopupDialog;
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

/**
 * 采购订单列表
 */
public class PurchaseOrderActivity extends BaseActivity implements SalesOrderContract.View2 {

    /**
     * Created in getPageName around the same salesOrders list that showOrders changes, so the
     * adapter and this activity read one list.
     */
    private PurchaseOrderAdapter orderAdapter;
    /**
     * Keeps the dialog from the latest showConfirmDialog call so its button listeners can dismiss
     * it; each call replaces it.
     */
    private PopupDialog tipPopup;

    @BindView(R.id.fab_add)
    FloatingActionButton fab_add;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.search_title_et)           // 模糊搜索关键字
    EditText searchTitleEt;

    @BindView(R.id.load_progress)      // 数据等待指示器
    ProgressBar mLoadView;

    /**
     * Read from ConfigPrefs in initData, with 0 when nothing is stored, and passed to every
     * presenter request, including the picker loads.
     */
    private int partnerId;              // 采购商ID
    /**
     * These filters start as null. The reset button writes null, while the Enter search and the
     * date clear button write empty strings, so the presenter can get either form for an unset
     * filter.
     */
    private String supplierId;          // 供应商ID
    private String keyword;             // 关键字
    private String paymentStatus;       // 付款状态
    private String modelId;             // 机型ID
    private String startDate;           // 开始日期
    private String endDate;             // 截止日期

    /**
     * One-based page of the order list. loadData(true) sets it back to 1, and only the load-more
     * listener moves it forward.
     */
    private int pageIndex = 1;

    //region 日期选择器

    private PopupDialog datePopup;
    /**
     * The date popup fields below are assigned inside the popup's layout callback, so they stay
     * null until ll_date is first tapped; initDatePickers and dateClickListener depend on them.
     */
    @BindView(R.id.ll_date)               // 日期选择按钮
    LinearLayout llDate;
    private DatePicker startDatePicker;
    private DatePicker endDatePicker;
    private Button saveDateButton;
    private Button clearDateButton;
    private TextView startDateText;
    private TextView endDateText;

    //endregion

    //region 商户

    private ListPopup supplierPicker = null;
    @BindView(R.id.ll_merchant)               // 商户按钮
    LinearLayout llMerChant;

    //endregion

    //region 付款

    private ListPopup paymentPicker = null;
    @BindView(R.id.ll_payment)               // 付款按钮
    LinearLayout llPayment;

    //endregion

    //region 订单编号

    private ListPopup orderNumPicker = null;
    @BindView(R.id.ll_single_number)               // 单号按钮
    LinearLayout llSingleNumber;

    //endregion

    //region 机型选择器

    private ListPopup modelPicker = null;
    @BindView(R.id.ll_model)               // 机型选择按钮
    LinearLayout llModel;

    //endregion

    @BindView(R.id.ll_reset)               // 重置按钮
    LinearLayout llReset;

    /**
     * Single backing list for the recycler. Its size decides whether showError and showMessage
     * show a toast or the adapter's end state.
     */
    private List<SalesOrderBean> salesOrders = new ArrayList<>();

    //region 对话框

    private void showConfirmDialog(final String title, final String message, final String acceptBtn, final String rejectBtn, final ActionCallback callback) {
        // Builds a new dialog on every call, sized to 80% of the screen width (a 1080 px screen
        // gives 864 px) and closed only by its buttons because outside touches are off.
        tipPopup = new PopupDialog.Builder(this)
                .setLayout(R.layout.popup_inbound_tip_layout)
                .setSize((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setLayoutCallback(new PopupDialog.LayoutCallback() {
                    @Override
                    public void onLayout(View view, int layoutResId) {
                        TextView titleTv = (TextView) view.findViewById(R.id.popup_title_tip_tv);
                        TextView messageTv = (TextView) view.findViewById(R.id.popup_message_tip_tv);
                        TextView saveBtnTv = (TextView) view.findViewById(R.id.popup_save_btn_tv);
                        TextView cancelBtnTv = (TextView) view.findViewById(R.id.popup_cancel_btn_tv);

                        titleTv.setText(title);
                        messageTv.setText(message);

                        // With an empty rejectBtn the cancel view gets no text or listener and
                        // keeps whatever visibility the layout gives it.
                        if (!TextUtils.isEmpty(rejectBtn)) {
                            cancelBtnTv.setVisibility(View.VISIBLE);
                            cancelBtnTv.setText(rejectBtn);
                            cancelBtnTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipPopup.dismiss();
                                }
                            });
                        }

                        saveBtnTv.setText(acceptBtn);
                        saveBtnTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is dismissed before the callback runs, and a null
                                // callback only closes it.
                                tipPopup.dismiss();
                                if (callback != null) {
                                    callback.onAction();
                                }
                            }
                        });
                    }
                })
                .setOutsideTouchable(false)
                .build();
        // recyclerView serves only as the anchor view; the dialog is centred with no offset.
        tipPopup.showAtLocation(recyclerView, Gravity.CENTER, 0, 0);
    }

    //endregion

    private void loadData(boolean isReset) {
        // isReset true restarts at page 1, while false keeps pageIndex as the load-more listener
        // left it. isReset is also passed on so showOrders knows whether to replace or append.
        if (isReset) {
            pageIndex = 1;
        }

        ((OrderListPresenter) presenter).loadSalesOrders(partnerId, supplierId, keyword, paymentStatus, modelId, startDate, endDate, pageIndex, isReset);
    }

    private void initSearchView() {
        // The cursor stays hidden until the field is touched.
        searchTitleEt.setCursorVisible(false);

        searchTitleEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    searchTitleEt.setCursorVisible(true);//再次点击可以显示光标
                }
                // Returning false lets the EditText still handle the touch as usual, for focus and
                // the keyboard.
                return false;
            }
        });

        //回车键按下时按关键字搜索
        searchTitleEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only reacts to an Enter key-down that comes with a KeyEvent; editor actions with
                // a null event return false. A keyword search clears payment, model and date
                // filters to "" but keeps supplierId.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction()) {
                    //处理事件
                    keyword = searchTitleEt.getText().toString().trim();
                    paymentStatus = "";
                    modelId = "";
                    startDate = "";
                    endDate = "";
                    pageIndex = 1;

                    loadData(true);
                    return true;
                }
                return false;
            }
        });
    }

    private void initDatePickers() {
        // Runs each time the date popup is laid out and starts both pickers on today.
        Calendar ca = Calendar.getInstance();    // 日历部件
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);
        int mDay = ca.get(Calendar.DAY_OF_MONTH);

        // Calendar months are zero-based, hence the +1. Parts are not zero-padded, so March 5
        // prints as year-3-5.
        startDateText.setText(mYear + "-" + (mMonth + 1) + "-" + mDay);
        // startDate is seeded with today right away, so the end-date tab check in
        // dateClickListener finds it non-empty once the popup has been built.
        startDate = startDateText.getText().toString().trim();

        // The start picker cannot move past the current moment.
        startDatePicker.setMaxDate(System.currentTimeMillis());     // 限制最大时间
        startDatePicker.init(mYear, mMonth, mDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                startDateText.setText(year + "-" + (month + 1) + "-" + day);
                startDate = year + "-" + (month + 1) + "-" + day;

                // The chosen start day, converted by DateUtils.parseDate, becomes the lower bound
                // of the end picker.
                long selDate = DateUtils.parseDate(year + "-" + (month + 1) + "-" + day);

                // The end picker's range becomes the chosen start day up to now, following the
                // reset-before-change order in the comment below.
                endDatePicker.setMinDate(0L);
                endDatePicker.setMinDate(selDate);      // 设置最小时间
                endDatePicker.setMaxDate(0L);            // 设置最大时间
                endDatePicker.setMaxDate(System.currentTimeMillis());       // 设置最大时间（更改最大最小之前最好重置掉）

                // The end label goes back to its placeholder, so Save rejects the range until a
                // new end day is picked after changing the start day.
                endDateText.setText("结束时间");
                // The end picker is re-initialised on the chosen start day with a listener that
                // copies the end label into endDate.
                endDatePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker datePicker, int eYear, int eMonth, int eDay) {
                        endDateText.setText(eYear + "-" + (eMonth + 1) + "-" + eDay);
                        endDate = endDateText.getText().toString().trim();
                    }
                });
            }
        });

        // Min and max both set to now, so only today can be chosen for the end until a start day
        // is picked.
        endDatePicker.setMinDate(System.currentTimeMillis());
        endDatePicker.setMaxDate(System.currentTimeMillis());
        endDatePicker.init(mYear, mMonth, mDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                // Writes the same year-month-day string to the label and to endDate.
                endDateText.setText(year + "-" + (month + 1) + "-" + day);
                endDate = year + "-" + (month + 1) + "-" + day;
            }
        });
    }

    /**
     * Shows the success toast and reloads page 1 so the list reflects the server state.
     */
    @Override
    public void onReset() {
        ToastUtils.showResultToast(getApplicationContext(), "删除成功", true);
        loadData(true);
    }

    /**
     * Every cast of presenter to OrderListPresenter in this class depends on this factory
     * returning that type.
     */
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    protected Presenter buildPresenter() {
        return createPresenter();
    }

    @Override
    public void showError(final String message) {
        // With orders already shown the message appears as a toast; with an empty list the adapter
        // shows its end state instead.
        if (salesOrders.size() > 0) {
            ToastUtils.showResultToast(getApplicationContext(), message, false);
        } else {
            orderAdapter.showEnd();
        }

        // Hides the spinner and stops both refresh and load-more animations whichever branch ran.
        mLoadView.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_order_layout;
    }

    /**
     * Sets up the recycler, adapter, pull-to-refresh, row clicks, row actions and search field.
     */
    @Override
    protected void getPageName() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new PurchaseOrderAdapter(this, salesOrders);
        // 设置默认的空界面
        orderAdapter.setItemLayout(R.layout.item_empty);
        // 加载出错时的界面
        orderAdapter.setFooterLayout(R.layout.item_error);
        // 添加适配器
        recyclerView.setAdapter(orderAdapter);

        // Tapping reload in the error footer shows the spinner and asks again from page 1.
        orderAdapter.setReloadListener(new PurchaseOrderAdapter.ReloadListener() {
            @Override
            public void onReload() {
                mLoadView.setVisibility(View.VISIBLE);
                loadData(true);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Moves to the next page before the request, and isReset false makes showOrders
                // append the results.
                pageIndex++;
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                pageIndex = 1;
                loadData(true);
            }
        });

        orderAdapter.setOnItemClickListener(new LoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // type is 1 only for an order with status 2 and isPayment 0, otherwise 0. The
                // batch-change action below sends 2 under the same key.
                int type = 0;

                // 可以付款状态
                if (salesOrders.get(position).getStatus() == 2 && salesOrders.get(position).getIsPayment() == 0) {
                    type = 1;
                }

                Intent intent = new Intent(PurchaseOrderActivity.this, PurchaseOrderDetailActivity.class);
                intent.putExtra("id", String.valueOf(salesOrders.get(position).getId()));
                intent.putExtra("type", type);
                // Every child screen here is started with request code 3; onResume reloads the
                // list from page 1 whenever this screen returns.
                startActivityForResult(intent, 3);
            }
        });

        orderAdapter.setActionListener(new PurchaseOrderAdapter.OrderActionListener() {
            @Override
            public void onOrderAction(View view, final SalesOrderBean order) {
                switch (view.getId()) {
                    case R.id.item_purchase_confirm:

                        // Status 0 asks for confirmation and then calls the presenter's
                        // cancelOrder with the user id from ConfigPrefs (0 if absent). Status 3
                        // opens ConfirmPurchaseActivity, and other statuses do nothing.
                        if (order.getStatus() == 0) {
                            // 确认订单
                            showConfirmDialog("提示", "你确定该销售单无误?", "确定", "取消", new ActionCallback() {
                                @Override
                                public void onAction() {
                                    int userId = ConfigPrefs.loadInt(PurchaseOrderActivity.this, "user_id", 0);
                                    ((OrderListPresenter) presenter).cancelOrder(String.valueOf(userId), String.valueOf(order.getId()));
                                }
                            });
                        } else if (order.getStatus() == 3) {
                            Intent intent = new Intent(PurchaseOrderActivity.this, ConfirmPurchaseActivity.class);
                            // orderId is passed as getId returns it, while the other screens get
                            // the id under "id" as a String.
                            intent.putExtra("orderId", order.getId());
                            startActivityForResult(intent, 3);
                        }
                        break;
                    case R.id.item_purchase_del:
                        // 删除订单
                        showConfirmDialog("提示", "你确定要删除该销售单?", "确定", "取消", new ActionCallback() {
                            @Override
                            public void onAction() {
                                int userId = ConfigPrefs.loadInt(PurchaseOrderActivity.this, "user_id", 0);
                                ((OrderListPresenter) presenter).deleteOrder(String.valueOf(userId), String.valueOf(order.getId()));
                            }
                        });
                        break;
                    case R.id.item_purchase_scan_ship:
                        // Passes the order id as a String and the order number to the scanning
                        // screen.
                        Intent scanning = new Intent(PurchaseOrderActivity.this, SanReceiptActivity.class);
                        scanning.putExtra("id", String.valueOf(order.getId()));
                        scanning.putExtra("orderNum", order.getNum());
                        startActivityForResult(scanning, 3);
                        break;
                    case R.id.item_purchase_batch_change:

                        // Opens the same detail screen as a row click, but always with type 2.
                        Intent bulkChange = new Intent(PurchaseOrderActivity.this, PurchaseOrderDetailActivity.class);
                        bulkChange.putExtra("id", String.valueOf(order.getId()));
                        bulkChange.putExtra("type", 2);
                        startActivityForResult(bulkChange, 3);
                        break;
                }
            }
        });

        initSearchView();
    }

    /**
     * A reset response replaces the list and a non-empty page is appended. An empty reset response
     * switches the adapter to showLoading, and an empty later page changes nothing: 10 rows
     * followed by an empty page 2 stay 10 rows.
     */
    @Override
    public void showOrders(List<SalesOrderBean> saleOrders, boolean isReset) {
        mLoadView.setVisibility(View.GONE);
        if (isReset) {
            this.salesOrders.clear();
        }

        if (saleOrders.size() > 0) {
            this.salesOrders.addAll(saleOrders);
        } else if (isReset) {
            orderAdapter.showLoading();
        }

        // The adapter gets the same list object back, whether or not it changed.
        orderAdapter.setOrders(this.salesOrders);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Shows the review-complete toast and reloads page 1.
     */
    @Override
    public void onComplete() {
        ToastUtils.showResultToast(getApplicationContext(), "审核完成", true);
        loadData(true);
    }

    /**
     * Same result as showError: a toast when rows exist, the adapter end state when empty, and
     * both refresh indicators stopped.
     */
    @Override
    public void showMessage(String message) {
        mLoadView.setVisibility(View.GONE);

        if (salesOrders.size() > 0) {
            ToastUtils.showResultToast(getApplicationContext(), message, false);
        } else {
            orderAdapter.showEnd();
        }

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void initData() {
        // partnerId must be loaded before this first request because every load sends it.
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
        loadData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes to the foreground, including the return from any child
        // screen started here, and always reloads from page 1.
        loadData(true);
    }

    @Override
    public void showOrderNums(List<OrderNumBean> orderNumBeans, boolean isReset) {
        // Turns each OrderNumBean into a RoleItem of id and number. The picker is built on the
        // first response, 60% of screen height (2000 px gives 1200 px), and later responses
        // replace its items on isReset or append them.
        List<RoleItem> modelBeans = new ArrayList<>();
        for (int index = 0; index < orderNumBeans.size(); index++) {
            modelBeans.add(new RoleItem(orderNumBeans.get(index).getId(), orderNumBeans.get(index).getNum()));
        }

        if (orderNumPicker == null) {
            orderNumPicker = new ListPopup.ListPopupBuilder(this)
                    .setFocusable2(true)
                    .setHeight2((int) (ScreenUtils.getScreenHeight() * 0.6))
                    .setItems(modelBeans)
                    .setOnItemClickListener(new ListPopup.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem item) {
                            // Picking an order number puts it in keyword and reloads, keeping the
                            // other filters.
                            keyword = item.getName();
                            loadData(true);
                        }
                    })
                    .setEnableRefresh(true)
                    .setEnableLoadMore(true)
                    .setRefreshListener(new ListPopup.OnRefreshListener() {
                        @Override
                        public void onRefresh(int page) {
                            ((OrderListPresenter) presenter).loadOrderNums(partnerId, page, true);
                        }
                    })
                    .setLoadMoreListener(new ListPopup.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(int page) {
                            ((OrderListPresenter) presenter).loadOrderNums(partnerId, page, false);
                        }
                    })
                    .build();

        } else {
            if (isReset) {
                orderNumPicker.setData(modelBeans);
            } else {
                orderNumPicker.addData(modelBeans);
            }
        }

        // The drop-down is shown again 8 dp below the order-number button after every response,
        // load-more pages included.
        orderNumPicker.showDropDown(llSingleNumber, 0, DensityUtils.dp2px(getBaseContext(), 8.0f));
    }

    @Override
    public void showModels(List<ModelBean> modelBeans, boolean isReset) {
        // Same build-once, then replace-or-append pattern as showOrderNums, using each model's id
        // and model name.
        List<RoleItem> modelPickerBeans = new ArrayList<>();
        for (int index = 0; index < modelBeans.size(); index++) {
            modelPickerBeans.add(new RoleItem(modelBeans.get(index).getId(), modelBeans.get(index).getModelName()));
        }

        if (modelPicker == null) {
            modelPicker = new ListPopup.ListPopupBuilder(this)
                    .setFocusable2(true)
                    .setHeight2((int) (ScreenUtils.getScreenHeight() * 0.6))
                    .setItems(modelPickerBeans)
                    .setOnItemClickListener(new ListPopup.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem item) {
                            // The selected model id is stored as a String and the list reloads
                            // from page 1.
                            modelId = String.valueOf(item.getId());
                            loadData(true);
                        }
                    })
                    .setEnableRefresh(true)
                    .setEnableLoadMore(true)
                    .setRefreshListener(new ListPopup.OnRefreshListener() {
                        @Override
                        public void onRefresh(int page) {
                            ((OrderListPresenter) presenter).loadModels(partnerId, page, true);
                        }
                    })
                    .setLoadMoreListener(new ListPopup.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(int page) {
                            ((OrderListPresenter) presenter).loadModels(partnerId, page, false);
                        }
                    })
                    .build();
        } else {
            if (isReset) {
                modelPicker.setData(modelPickerBeans);
            } else {
                modelPicker.addData(modelPickerBeans);
            }
        }

        modelPicker.showDropDown(llModel, 0, DensityUtils.dp2px(getBaseContext(), 8.0f));
    }

    @Override
    public void showSuppliers(List<SupplerBean> supplerBeans, boolean isReset) {
        // Same pattern for suppliers, labelled with getPurchasingName.
        List<RoleItem> modelPickerBeans = new ArrayList<>();
        for (int index = 0; index < supplerBeans.size(); index++) {
            modelPickerBeans.add(new RoleItem(supplerBeans.get(index).getId(), supplerBeans.get(index).getPurchasingName()));
        }

        if (supplierPicker == null) {
            supplierPicker = new ListPopup.ListPopupBuilder(this)
                    .setFocusable2(true)
                    .setHeight2((int) (ScreenUtils.getScreenHeight() * 0.6))
                    .setItems(modelPickerBeans)
                    .setOnItemClickListener(new ListPopup.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem item) {
                            // The selected supplier id becomes supplierId and the list reloads
                            // from page 1.
                            supplierId = String.valueOf(item.getId());
                            loadData(true);
                        }
                    })
                    .setEnableRefresh(true)
                    .setEnableLoadMore(true)
                    .setRefreshListener(new ListPopup.OnRefreshListener() {
                        @Override
                        public void onRefresh(int page) {
                            ((OrderListPresenter) presenter).loadSuppliers(partnerId, page, true);
                        }
                    })
                    .setLoadMoreListener(new ListPopup.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(int page) {
                            ((OrderListPresenter) presenter).loadSuppliers(partnerId, page, false);
                        }
                    })
                    .build();
        } else {
            if (isReset) {
                supplierPicker.setData(modelPickerBeans);
            } else {
                supplierPicker.addData(modelPickerBeans);
            }
        }

        supplierPicker.showDropDown(llMerChant, 0, DensityUtils.dp2px(getBaseContext(), 8.0f));
    }

    /**
     * ButterKnife routes taps on all these views here.
     */
    @OnClick({R.id.ll_date, R.id.ll_merchant, R.id.ll_payment, R.id.ll_single_number, R.id.ll_model, R.id.ll_reset, R.id.fab_add, R.id.search_title_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_date:      // 打开日期选择器
                // A new date popup is built on every tap, so the date view fields are reassigned
                // and initDatePickers runs again, resetting the start to today.
                datePopup = new PopupDialog.Builder(this)
                        .setLayout(R.layout.view_main_tab_date_select)
                        .setSize(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimationStyle(R.style.pop_anim)
                        .setBackgroundAlpha(0.6f)
                        .setLayoutCallback(new PopupDialog.LayoutCallback() {
                            @Override
                            public void onLayout(View view, int layoutResId) {
                                startDateText = (TextView) view.findViewById(R.id.tab_date_start);
                                endDateText = (TextView) view.findViewById(R.id.tab_date_end);

                                saveDateButton = (Button) view.findViewById(R.id.tab_date_save);
                                clearDateButton = (Button) view.findViewById(R.id.tab_date_clear);

                                startDateText.setOnClickListener(dateClickListener);
                                endDateText.setOnClickListener(dateClickListener);
                                saveDateButton.setOnClickListener(dateClickListener);
                                clearDateButton.setOnClickListener(dateClickListener);

                                startDatePicker = (DatePicker) view.findViewById(R.id.tab_date_select);
                                endDatePicker = (DatePicker) view.findViewById(R.id.tab_date_select_end);

                                initDatePickers();
                            }
                        })
                        .setOutsideTouchable(true)
                        .build();
                // Opens 8 dp below the date button, full screen width, dimming the background to
                // 0.6 alpha.
                datePopup.showAsDropDown(llDate, 0, DensityUtils.dp2px(getHostActivity(), 8.0f));
                break;

            case R.id.ll_merchant:      // 打开商户选择器
                ((OrderListPresenter) presenter).loadSuppliers(partnerId, 1, true);
                break;
            case R.id.ll_payment:       // 打开付款情况选择器

                // Built once with two fixed items, id 0 and id 1.
                if (paymentPicker == null) {
                    List<RoleItem> modelPickerBeans = new ArrayList<>();
                    modelPickerBeans.add(new RoleItem(0, "未付"));
                    modelPickerBeans.add(new RoleItem(1, "已付"));

                    paymentPicker = new ListPopup.ListPopupBuilder(this)
                            .setFocusable2(true)
                            .setItems(modelPickerBeans)
                            .setOnItemClickListener(new ListPopup.OnItemClickListener() {
                                @Override
                                public void onItemClick(RoleItem item) {
                                    // Picking an item stores "0" or "1" without loading; the value
                                    // goes out with the next loadData call.
                                    paymentStatus = String.valueOf(item.getId());
                                }
                            })
                            .build();
                }

                paymentPicker.showDropDown(llPayment, 0, DensityUtils.dp2px(getBaseContext(), 8.0f));
                break;

            case R.id.ll_single_number: // 打开订单编号选择器
                ((OrderListPresenter) presenter).loadOrderNums(partnerId, 1, true);

                break;

            case R.id.ll_model:         // 选择机型
                ((OrderListPresenter) presenter).loadModels(partnerId, 1, true);
                break;

            case R.id.ll_reset:         // 筛选重置
                // Clears every filter except partnerId; loadData(true) puts pageIndex back to 1.
                supplierId = null;          // 供应商ID
                keyword = null;             // 关键字
                paymentStatus = null;       // 付款状态
                modelId = null;             // 机型ID
                startDate = null;           // 开始日期
                endDate = null;             // 截止日期

                loadData(true);
                break;


            case R.id.fab_add:
                // Opens the add-purchase screen; the reload happens in onResume on return.
                startActivityForResult(new Intent(this, AddPurchaseActivity.class), 3);
                break;

            case R.id.search_title_back_iv:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Shared by the four controls of the date popup; the two date labels switch which picker is
     * visible.
     */
    private View.OnClickListener dateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tab_date_start:
                    startDatePicker.setVisibility(View.VISIBLE);
                    endDatePicker.setVisibility(View.GONE);
                    break;

                case R.id.tab_date_end:
                    // The end picker opens only once startDate is non-empty.
                    if (TextUtils.isEmpty(startDate)) {
                        ToastUtils.show(getApplicationContext(), "请先选择开始时间");
                        return;
                    }
                    startDatePicker.setVisibility(View.GONE);
                    endDatePicker.setVisibility(View.VISIBLE);
                    break;

                case R.id.tab_date_save:
                    // Both values are read from the text views first and stored in startDate and
                    // endDate only once validation passes.
                    String start = startDateText.getText().toString().trim();
                    String end = endDateText.getText().toString().trim();

                    // Labels that are empty or still show their placeholder text are rejected with
                    // a toast, and the popup stays open.
                    if (TextUtils.isEmpty(start) || TextUtils.equals("起始时间", start)) {
                        ToastUtils.show(getApplicationContext(), "请选择开始时间");
                        return;
                    }

                    if (TextUtils.isEmpty(end) || TextUtils.equals("结束时间", end)) {
                        ToastUtils.show(getApplicationContext(), "请选择结束时间");
                        return;
                    }

                    // Only after both checks pass are the dates committed and the list reloaded
                    // before the popup closes.
                    startDate = start;
                    endDate = end;

                    loadData(true);
                    datePopup.dismiss();
                    break;

                case R.id.tab_date_clear:
                    // Clears both dates to "" and reloads from page 1; the other filters stay as
                    // they were.
                    startDate = "";
                    endDate = "";

                    pageIndex = 1;
                    loadData(true);
                    datePopup.dismiss();
                    break;

                default:
                    break;
            }
        }
    };
}

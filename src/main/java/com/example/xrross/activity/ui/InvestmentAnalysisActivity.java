/*
 * Lets the user pick a customer, model, order number and date range, then asks the presenter for
 * an investment analysis and shows its figures. Tapping a selector field asks
 * InvestmentAnalysisPresenter to load a list. The presenter answers through showCustomers,
 * showCheckModels or showOrderNums, which fill a lazily built ListDialog. A dialog item click
 * stores the chosen id in a field and shows its name. Save checks the customer and model texts,
 * then calls loadInvestmentAnalysis with partnerId and the stored selections, and the result comes
 * back through showAnalysis.
 */
package com.example.xrross.activity.ui;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.activity.contract.InvestmentAnalysisContract;
import com.example.xrross.activity.presenter.InvestmentAnalysisPresenter;
import com.example.xrross.bean.CheckDataModelBean;
import com.example.xrross.bean.CustomerListEntity;
import com.example.xrross.bean.InvestmentAnalysisBean;
import com.example.xrross.bean.OrderNumBean;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.ToastUtils;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.model.RoleItem;
import com.zenritia.commonmodule.util.ScreenUtils;
import com.zenritia.commonmodule.view.ListDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class InvestmentAnalysisActivity extends BaseActivity<InvestmentAnalysisPresenter> implements InvestmentAnalysisContract.View2 {
    @BindView(R.id.cash_purchase_margin_tv)
    TextView cashPurchaseMarginTv;
    @BindView(R.id.cash_sales_margin_tv)
    TextView cashSalesMarginTv;
    @BindView(R.id.loan_sales_margin_tv)
    TextView loanSalesMarginTv;
    @BindView(R.id.total_profit_tv)
    TextView totalProfitTv;
    @BindView(R.id.investment_received_time_cost_tv)
    TextView investmentReceivedTimeCostTv;
    @BindView(R.id.uncollected_investment_tv)
    TextView uncollectedInvestmentTv;
    @BindView(R.id.profit_received_tv)
    TextView profitReceivedTv;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.client_tv)
    TextView clientTv;
    @BindView(R.id.model_tv)
    TextView modelTv;
    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;

    @BindView(R.id.cash_purchase_tv)
    TextView cashPurchaseTv;
    @BindView(R.id.purchase_on_credit_tv)
    TextView purchaseOnCreditTv;
    @BindView(R.id.purchase_on_credit_margin_tv)
    TextView purchaseOnCreditMarginTv;
    @BindView(R.id.cash_sales_tv)
    TextView cashSalesTv;
    @BindView(R.id.loan_sales_tv)
    TextView loanSalesTv;
    @BindView(R.id.cash_investment_tv)
    TextView cashInvestmentTv;
    @BindView(R.id.cash_investment_scale_tv)
    TextView cashInvestmentScaleTv;
    @BindView(R.id.total_profit_return_tv)
    TextView totalProfitReturnTv;
    @BindView(R.id.investment_received_tv)
    TextView investmentReceivedTv;
    @BindView(R.id.profit_received_time_cost_tv)
    TextView profitReceivedTimeCostTv;
    @BindView(R.id.unearned_profit_tv)
    TextView unearnedProfitTv;

    /**
     * Read from ConfigPrefs under "partner_id" with default 0. It is passed to every presenter
     * request.
     */
    private int partnerId;
    /**
     * Set only by a click in the customer dialog. Save sends this id, not the displayed name.
     */
    private int selectedClientId;
    /**
     * Both are strings made from a RoleItem id, e.g. id 12 becomes "12". selectedOrderNumberId is
     * stored, but save sends the order number text instead.
     */
    private String selectedModelId, selectedOrderNumberId;

    /**
     * Each dialog is built on its first list callback and kept. Later loads call setData on it, so
     * the click listener attached at build time stays in use.
     */
    private ListDialog clientDialog = null, modelDialog = null, orderNumberDialog = null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_investment_analysis_layout;
    }

    /**
     * Besides the title, loads partnerId here. If the preference is missing, all presenter calls
     * receive 0.
     */
    @Override
    protected void getPageName() {
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
        tvTitle.setText("投资分析");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected InvestmentAnalysisPresenter createPresenter() {
        return new InvestmentAnalysisPresenter(this);
    }

    @Override
    public void showAnalysis(InvestmentAnalysisBean bean) {
        // A null result leaves whatever figures were shown before.
        if (bean == null) return;
        // Each value goes through String.valueOf, so it appears as delivered, with no rounding or
        // unit added. The two time-cost views are bound but are not written by this method.
        cashPurchaseTv.setText(String.valueOf(bean.getMoney()));
        cashPurchaseMarginTv.setText(String.valueOf(bean.getMoneyrate()));

        purchaseOnCreditTv.setText(String.valueOf(bean.getOnaccount()));
        purchaseOnCreditMarginTv.setText(String.valueOf(bean.getOnaccountrate()));

        cashSalesTv.setText(String.valueOf(bean.getSalemoney()));
        cashSalesMarginTv.setText(String.valueOf(bean.getSalemoneyrate()));

        loanSalesTv.setText(String.valueOf(bean.getSaleonaccount()));
        loanSalesMarginTv.setText(String.valueOf(bean.getSaleonaccountrate()));

        cashInvestmentTv.setText(String.valueOf(bean.getCashinvestment()));
        cashInvestmentScaleTv.setText(String.valueOf(bean.getProportion()));

        totalProfitTv.setText(String.valueOf(bean.getGrossprofit()));
        totalProfitReturnTv.setText(String.valueOf(bean.getRatereturn()));

        investmentReceivedTv.setText(String.valueOf(bean.getReceivedinvestment()));
        uncollectedInvestmentTv.setText(String.valueOf(bean.getNotreceivedinvestment()));

        profitReceivedTv.setText(String.valueOf(bean.getReceivedprofits()));
        unearnedProfitTv.setText(String.valueOf(bean.getNotreceivedprofits()));
    }

    @Override
    public void showMessage(String msg) {
        // Uses the application context, so the toast does not depend on this activity's window.
        ToastUtils.show(getApplicationContext(), msg);
    }

    @Override
    public void showCustomers(List<CustomerListEntity> customerList) {
        // Each customer becomes a RoleItem of id and name. A click keeps the id in
        // selectedClientId and shows the name.
        List<RoleItem> roleItems = new ArrayList<>();
        for (int i = 0; i < customerList.size(); i++) {
            roleItems.add(new RoleItem(customerList.get(i).getId(), customerList.get(i).getName()));
        }
        // The first call builds the dialog with these items. Later calls only replace its items,
        // so an empty list shows an empty dialog rather than nothing.
        if (clientDialog == null) {
            // The height is 60% of the screen, cut to an int, e.g. 2000 px gives 1200 px.
            clientDialog = new ListDialog.ListDialogBuilder(this)
                    .setTitle("客户")
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setItems(roleItems)
                    .setHeight((int) (ScreenUtils.getScreenHeight() * 0.6))
                    .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem bean) {
                            clientTv.setText(bean.getName());
                            selectedClientId = bean.getId();
                        }
                    })
                    .build();
        } else {
            clientDialog.setData(roleItems);
        }
        clientDialog.showWithDim();
    }

    @Override
    public void showCheckModels(List<CheckDataModelBean> bean) {
        // Maps each model's modelId and modelName into a RoleItem. A click stores the id as a
        // string in selectedModelId.
        List<RoleItem> roleItems = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            roleItems.add(new RoleItem(bean.get(i).getModelId(), bean.get(i).getModelName()));
        }
        if (modelDialog == null) {
            modelDialog = new ListDialog.ListDialogBuilder(this)
                    .setTitle("机型")
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setHeight((int) (ScreenUtils.getScreenHeight() * 0.6))
                    .setItems(roleItems)
                    .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem bean) {
                            modelTv.setText(bean.getName());
                            selectedModelId = String.valueOf(bean.getId());
                        }
                    })
                    .build();
        } else {
            modelDialog.setData(roleItems);
        }
        modelDialog.showWithDim();
    }

    @Override
    public void showOrderNums(List<OrderNumBean> bean) {
        // Maps each order's id and num into a RoleItem. The displayed num is what save later reads
        // back from orderNumberTv.
        List<RoleItem> roleItems = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            roleItems.add(new RoleItem(bean.get(i).getId(), bean.get(i).getNum()));
        }
        if (orderNumberDialog == null) {
            orderNumberDialog = new ListDialog.ListDialogBuilder(this)
                    .setTitle("单号")
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setHeight((int) (ScreenUtils.getScreenHeight() * 0.6))
                    .setItems(roleItems)
                    .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem bean) {
                            orderNumberTv.setText(bean.getName());
                            selectedOrderNumberId = String.valueOf(bean.getId());
                        }
                    })
                    .build();
        } else {
            orderNumberDialog.setData(roleItems);
        }
        orderNumberDialog.showWithDim();
    }

    /**
     * Opens a picker preset to the current day and writes the chosen date into the given TextView.
     */
    public void showDatePicker(final TextView textView) {
        Calendar c1 = Calendar.getInstance();
        int year1 = c1.get(Calendar.YEAR);
        int month = c1.get(Calendar.MONTH);
        int day1 = c1.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener callBack1 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Writes only while the picker view is on screen. A callback arriving after the
                // view is gone leaves the text as it was.
                if (view.isShown()) {
                    // Calendar months start at 0, hence the +1. Nothing is zero-padded, e.g.
                    // monthOfYear 0 and dayOfMonth 7 give year-1-7.
                    String formatTime = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    textView.setText(formatTime);
                }
            }
        };

        DatePickerDialog pickerDialog = new DatePickerDialog(this, callBack1, year1, month, day1);
        pickerDialog.show();
    }

    /**
     * All eight clickable ids arrive here through the generated binding, and the switch picks the
     * action by view id.
     */
    @OnClick({R.id.ll_back, R.id.client_tv, R.id.model_tv, R.id.order_number_tv, R.id.start_time_tv, R.id
            .end_time_tv, R.id.clean_tv, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.client_tv:
                // Loading customers needs no earlier choice. The result arrives through
                // showCustomers.
                presenter.loadCustomers(partnerId);

                break;
            case R.id.model_tv:
                // Models can only be loaded once a customer name is shown. Clearing the form
                // therefore blocks this again.
                if (!TextUtils.isEmpty(clientTv.getText().toString().trim())) {
                    presenter.loadCheckDataList(partnerId);
                } else {
                    ToastUtils.show(getApplicationContext(), "请先选择客户");
                }
                break;
            case R.id.order_number_tv:
                // Order numbers load without any precondition.
                presenter.loadOrderNums(partnerId);
                break;
            case R.id.start_time_tv:
                showDatePicker(startTimeTv);
                break;
            case R.id.end_time_tv:
                showDatePicker(endTimeTv);
                break;
            case R.id.clean_tv:
                // Clears the five selector texts only. The stored ids and the displayed analysis
                // figures keep their values.
                clientTv.setText("");
                modelTv.setText("");
                orderNumberTv.setText("");
                startTimeTv.setText("");
                endTimeTv.setText("");
                break;
            case R.id.save_tv:
                String client = clientTv.getText().toString().trim();
                String model = modelTv.getText().toString().trim();
                String orderNumber = orderNumberTv.getText().toString().trim();
                String startTime = startTimeTv.getText().toString().trim();
                String endTime = endTimeTv.getText().toString().trim();
                // Save checks the texts, not the ids. After clean, both must be chosen again, and
                // choosing them also resets the ids.
                if (TextUtils.isEmpty(client)) {
                    ToastUtils.show(getApplicationContext(), "请选择客户");
                    return;
                }
                if (TextUtils.isEmpty(model)) {
                    ToastUtils.show(getApplicationContext(), "请选择机型");
                    return;
                }
                // The order number and both dates are sent as displayed text and may be empty
                // strings.
                presenter.loadInvestmentAnalysis(partnerId, selectedClientId, selectedModelId, orderNumber, startTime,
                        endTime);
                break;
        }
    }
}

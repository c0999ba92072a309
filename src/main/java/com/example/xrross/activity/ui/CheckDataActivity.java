/*
 * Screen that gathers a customer, a model and a start and end date, asks CheckDataPresenter for
 * figures, and writes the returned sales, profit, margin, receivable and payable values into
 * display-only text views. Clicks arrive through onViewClicked, and the presenter answers through
 * the View2 callbacks showCustomers, showCheckModels and showCheckData. The id of the chosen list
 * item is kept in clientId or modelId for the later save. Both list dialogs are built on first use
 * and only refilled after that. partnerId is read in getPageName and goes with every presenter
 * call; 清空 resets the inputs but leaves the shown figures in place.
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
import com.example.xrross.activity.contract.CheckDataContract;
import com.example.xrross.activity.presenter.CheckDataPresenter;
import com.example.xrross.bean.CheckDataBean;
import com.example.xrross.bean.CheckDataModelBean;
import com.example.xrross.bean.CustomerListEntity;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.ToastUtils;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.model.RoleItem;
import com.zenritia.commonmodule.util.ScreenUtils;
import com.zenritia.commonmodule.view.ListDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 查数据activity
 */
public class CheckDataActivity extends BaseActivity<CheckDataPresenter> implements CheckDataContract.View2 {


    //标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //客户
    @BindView(R.id.check_data_client_tv)
    TextView checkDataClientTv;
    //机型
    @BindView(R.id.check_data_model_tv)
    TextView checkDataModelTv;
    //开始日期
    @BindView(R.id.check_data_start_time_tv)
    TextView checkDataStartTimeTv;
    //结束日期
    @BindView(R.id.check_data_end_time_tv)
    TextView checkDataEndTimeTv;
    //销售额
    @BindView(R.id.check_data_sales_tv)
    TextView checkDataSalesTv;
    //利润
    @BindView(R.id.check_data_profit_tv)
    TextView checkDataProfitTv;
    //利润率
    @BindView(R.id.check_data_profit_margin_tv)
    TextView checkDataProfitMarginTv;
    //应收
    @BindView(R.id.check_data_receivables_tv)
    TextView checkDataReceivablesTv;
    //逾期应收
    @BindView(R.id.check_data_receivables_overdue_tv)
    TextView checkDataReceivablesOverdueTv;
    //应付
    @BindView(R.id.check_data_payable_tv)
    TextView checkDataPayableTv;
    //逾期应付
    @BindView(R.id.check_data_payable_overdue_tv)
    TextView checkDataPayableOverdueTv;


    /**
     * Partner id read from ConfigPrefs key partner_id in getPageName, 0 when the key is absent;
     * every presenter request made from onViewClicked sends it.
     */
    private int partnerId;
    /**
     * Set by the customer dialog; 0 until a customer is picked and again after 清空.
     */
    private int clientId;
    /**
     * Set by the model dialog, as the item id in text form; null until a model is picked and again
     * after 清空.
     */
    private String modelId;

    /**
     * Built on the first showCustomers call and reused afterwards, so the title and click listener
     * fixed at build time never change; only the items are replaced.
     */
    private ListDialog clientDialog = null;
    /**
     * Same lifecycle as clientDialog: built by the first showCheckModels call, then only refilled.
     */
    private ListDialog modelDialog = null;

    /**
     * 弹出日期选择dialog
     * @param dateView
     */
    public void showDatePicker(TextView dateView) {
        // The picker opens on the device's current day, not on any date already shown in dateView.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The listener writes into whichever TextView was passed in, so this one method serves
        // both the start and end fields.
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Text is written only while the picker view is on screen; a callback that arrives
                // when it is not shown leaves the field unchanged.
                if (view.isShown()) {
                    // Calendar months count from 0, hence the +1, and nothing is zero-padded, so
                    // year Y, month index 0, day 5 becomes Y-1-5. This exact string is what save
                    // later sends as a start or end time.
                    String dateStr = year + "-" + (month + 1) + "-" + dayOfMonth;
                    dateView.setText(dateStr);
                }
            }
        };
        new DatePickerDialog(CheckDataActivity.this, onDateSetListener, year , month, day ).show();
    }

    @Override
    public void showCheckData(CheckDataBean data) {
        // A null result returns at once and keeps the figures from the previous query on screen.
        if (data == null) {
            return;
        }
        //销售额
        checkDataSalesTv.setText(String.valueOf(data.getSaleroom()));
        //利润
        checkDataProfitTv.setText(String.valueOf(data.getProfit()));
        //利润率
        checkDataProfitMarginTv.setText(data.getProfitmargin());
        //应收
        checkDataReceivablesTv.setText(String.valueOf(data.getReceivables()));
        //逾期应收
        checkDataReceivablesOverdueTv.setText(String.valueOf(data.getReceivablesoverdue()));
        //应付
        checkDataPayableTv.setText(String.valueOf(data.getAccountpayable()));
        //逾期应付
        checkDataPayableOverdueTv.setText(String.valueOf(data.getAccountpayableoverdue()));
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(getApplicationContext(), msg);
    }

    @Override
    public void showCustomers(List<CustomerListEntity> customerList) {
        // Each customer becomes a RoleItem of its id and name, in list order; the list must be
        // non-null, and an empty list just gives an empty dialog.
        List<RoleItem> roleItemList = new ArrayList<>();
        for (int i = 0; i < customerList.size(); i++) {
            roleItemList.add(new RoleItem(customerList.get(i).getId(), customerList.get(i).getName()));
        }
        if (clientDialog == null) {
            // Height is 60% of the screen height, truncated to an int: a 2000 px screen gives 1200
            // px.
            clientDialog = new ListDialog.ListDialogBuilder(this).setTitle("客户").setCancelable(true).setGravity(Gravity.CENTER).setItems(roleItemList)
                    .setHeight((int) (ScreenUtils.getScreenHeight() * 0.6)).setOnItemClickListener(new ListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem item) {
                            checkDataClientTv.setText(item.getName());
                            // Picking writes the name into the customer field, which the model
                            // click checks, and keeps the id for the save request.
                            clientId = item.getId();
                        }
                    }).build();
        } else {
            // An existing dialog only gets the new items, so the listener from the first build
            // keeps writing to the same fields.
            clientDialog.setData(roleItemList);
        }
        // The dialog is shown after every load, whether it was just built or refilled.
        clientDialog.showWithDim();
    }

    @Override
    public void showCheckModels(List<CheckDataModelBean> modelList) {
        // Models map to RoleItems the same way, by model id and model name.
        List<RoleItem> roleItemList = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i++) {
            roleItemList.add(new RoleItem(modelList.get(i).getModelId(), modelList.get(i).getModelName()));
        }
        if (modelDialog == null) {
            modelDialog = new ListDialog.ListDialogBuilder(this).setTitle("机型").setCancelable(true).setGravity(Gravity.CENTER)
                    .setHeight((int) (ScreenUtils.getScreenHeight() * 0.6)).setItems(roleItemList).setOnItemClickListener(new ListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem item) {
                            checkDataModelTv.setText(item.getName());
                            // The id is kept as text, so id 42 is sent as "42"; it stays null
                            // until a model is picked.
                            modelId = String.valueOf(item.getId());
                        }
                    }).build();
        } else {
            modelDialog.setData(roleItemList);
        }
        modelDialog.showWithDim();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_data_layout;
    }

    @Override
    protected void getPageName() {
        // partnerId has to be set here before any click handler runs, since all three presenter
        // calls pass it.
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
        tvTitle.setText("查数据");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected CheckDataPresenter createPresenter() {
        return new CheckDataPresenter(this);
    }


    @OnClick({R.id.ll_back, R.id.check_data_client_tv, R.id.check_data_model_tv, R.id.check_data_start_time_tv,
            R.id.check_data_end_time_tv, R.id.check_data_clean_tv, R.id.check_data_save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.check_data_client_tv:
                presenter.loadCustomerList(partnerId);
                break;
            case R.id.check_data_model_tv:
                // The model click is refused while the customer field is empty or only whitespace;
                // the check reads the field text, not clientId.
                if (TextUtils.isEmpty(checkDataClientTv.getText().toString().trim())) {
                    ToastUtils.show(getApplicationContext(), "请先选择客户");
                    return;
                }
                // The request carries the partner and the currently chosen customer id.
                presenter.loadCheckData(partnerId, clientId);
                break;
            case R.id.check_data_start_time_tv:
                //开始时间
                showDatePicker(checkDataStartTimeTv);
                break;
            case R.id.check_data_end_time_tv:
                //结束时间
                showDatePicker(checkDataEndTimeTv);
                break;
            // 清空 blanks the four input fields and resets both ids, so a save right after sends
            // clientId 0 and a null modelId; the result figures stay until the next answer.
            case R.id.check_data_clean_tv:
                //清空
                checkDataClientTv.setText("");
                checkDataModelTv.setText("");
                checkDataStartTimeTv.setText("");
                checkDataEndTimeTv.setText("");
                clientId = 0;
                modelId = null;
                break;
            // Save sends the stored ids plus the trimmed date texts; a date that was never picked
            // goes as an empty string.
            case R.id.check_data_save_tv:
                String client = checkDataClientTv.getText().toString().trim();
                String model = checkDataModelTv.getText().toString().trim();
                String startTime = checkDataStartTimeTv.getText().toString().trim();
                String endTime = checkDataEndTimeTv.getText().toString().trim();
                //保存,查询
                presenter.submitCheckData(partnerId, clientId, modelId, startTime, endTime);
                break;
        }
    }
}

/*
 * Builds a filter form for locking or unlocking devices and hands the chosen criteria to
 * SwitchMachineLockActivity. A click on a form field either opens a local picker (dates, payment,
 * activation) or asks the CustomerLocationPresenter to load data. The matching show... callback
 * then fills a cached ListDialog or PickerPopup, and a selection writes back into a TextView and,
 * for some fields, into an id field. A map screen started with request code 101 returns
 * coordinates, which are written as "latitude,longitude" into the point field. On confirm, each
 * field's trimmed text, the stored ids and the status from the launching intent are packed into
 * the next intent.
 */
package com.example.xrross.activity.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.activity.contract.CustomerLocationContract;
import com.example.xrross.activity.presenter.CustomerLocationPresenter;
import com.example.xrross.bean.CustomerListEntity;
import com.example.xrross.bean.LocationModelBean;
import com.example.xrross.bean.ProvinceEntity;
import com.example.xrross.bean.SingleNumBean;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.ToastUtils;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.base.Presenter;
import com.zenritia.commonmodule.model.RoleItem;
import com.zenritia.commonmodule.util.ScreenUtils;
import com.zenritia.commonmodule.pickerLibrary.PickerItem;
import com.zenritia.commonmodule.pickerLibrary.PickerPopup;
import com.zenritia.commonmodule.view.ListDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 设备锁机
 */
public class MachineLockActivity extends BaseActivity implements CustomerLocationContract.View2{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.location_client_tv)
    TextView locationClientTv;
    @BindView(R.id.location_start_ship_date_tv)
    TextView locationStartShipDateTv;
    @BindView(R.id.location_end_ship_date_tv)
    TextView locationEndShipDateTv;
    @BindView(R.id.location_single_number_tv)
    TextView locationSingleNumberTv;
    @BindView(R.id.location_model_number_tv)
    TextView locationModelNumberTv;
    @BindView(R.id.location_payment_tv)
    TextView locationPaymentTv;
    @BindView(R.id.location_start_produce_date_tv)
    TextView locationStartProduceDateTv;
    @BindView(R.id.location_end_produce_date_tv)
    TextView locationEndProduceDateTv;
    @BindView(R.id.location_active_state_tv)
    TextView locationActiveStateTv;
    @BindView(R.id.location_start_active_date_tv)
    TextView locationStartActiveDateTv;
    @BindView(R.id.location_end_active_date_tv)
    TextView locationEndActiveDateTv;
    @BindView(R.id.location_hardware_tv)
    TextView locationHardwareTv;
    @BindView(R.id.location_province_tv)
    TextView locationProvinceTv;
    @BindView(R.id.location_point_tv)
    TextView locationPointTv;
    @BindView(R.id.location_radius_tv)
    EditText locationRadiusTv;

    /**
     * Read from the "status" intent extra in getPageName and forwarded unchanged as the "status"
     * extra on confirm; it is -1 when the extra is absent.
     */
    private int status; // 0 设备锁机 1 设备解锁
    /**
     * Each of these is built on first use and then reused, so its fixed two-entry list is created
     * once per activity instance.
     */
    private ListDialog paymentDialog, activeStatusDialog;
    //是否付款  0 未付 1 已付
    private String paymentStatus;
    /**
     * Built on the first showProvinces call only; later calls reuse it as it is.
     */
    private PickerPopup provincePicker;
    /**
     * Loaded from ConfigPrefs in initData, 0 when the preference is missing, and passed to every
     * presenter load call in this class.
     */
    private int partnerId;
    /**
     * Id of the customer picked in the client dialog, stored as a string and sent as
     * "purchasingId"; null until a customer is picked.
     */
    private String purchasingId;
    //激活状态 0 未激活 1已激活
    private String activeStatus;
    /**
     * The client, model and single-number dialogs are created by the first matching show...
     * callback; later callbacks refill the existing dialog instead of building a new one.
     */
    private ListDialog clientDialog = null;
    private ListDialog modelDialog = null;
    private ListDialog singleNumberDialog = null;
    private ListDialog hardwareDialog = null;

    @Override
    public void showMessage(String message) {

    }

    /**
     * Builds the payment dialog lazily. The RoleItem id becomes paymentStatus through
     * String.valueOf, so picking the second entry stores "1" and shows that entry's label in
     * locationPaymentTv.
     */
    private void showPaymentDialog() {
        if (paymentDialog == null) {
            final List<RoleItem> list = new ArrayList<>();
            list.add(new RoleItem(0, "未付"));
            list.add(new RoleItem(1, "已付"));
            paymentDialog = new ListDialog.ListDialogBuilder(this)
                    .setTitle("付款状态")
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setItems(list)
                    .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem item) {
                            locationPaymentTv.setText(item.getName());
                            paymentStatus = String.valueOf(item.getId());
                        }
                    })
                    .build();
        }
        paymentDialog.showWithDim();
    }

    /**
     * Follows the same pattern as showPaymentDialog, writing the picked label to
     * locationActiveStateTv and the id, "0" or "1", to activeStatus.
     */
    private void showActiveStatusDialog() {
        if (activeStatusDialog == null) {
            final List<RoleItem> list = new ArrayList<>();
            list.add(new RoleItem(0, "未激活"));
            list.add(new RoleItem(1, "已激活"));
            activeStatusDialog = new ListDialog.ListDialogBuilder(this)
                    .setTitle("激活状态")
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setItems(list)
                    .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem item) {
                            locationActiveStateTv.setText(item.getName());
                            activeStatus = String.valueOf(item.getId());
                        }
                    })
                    .build();
        }
        activeStatusDialog.showWithDim();
    }

    /**
     * Opens a DatePickerDialog preset to today and writes the picked date into the given TextView
     * as year/month/day, with no zero padding.
     */
    public void showDatePicker(final TextView textView) {

        // 获取当前日期
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // 创建 DatePickerDialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        if (view.isShown()) {
                            // Calendar months are zero-based, hence the +1. A picked month value
                            // of 0 with day 7 is written as year/1/7.
                            String msg = year + "/" + (month + 1) + "/" + dayOfMonth;
                            textView.setText(msg);
                        }

                    }
                }, year, month, day);

        datePickerDialog.show();
    }

    /**
     * Turns the customer list into RoleItems holding id and name. An empty list still opens a
     * dialog, because showWithDim runs either way.
     */
    @Override
    public void showCustomers(List<CustomerListEntity> list) {
        final List<RoleItem> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            items.add(new RoleItem(list.get(i).getId(), list.get(i).getName()));
        }
        if (clientDialog == null) {
            // The dialog height is fixed at 0.6 of the screen height; on a 2000 px screen that is
            // 1200 px.
            clientDialog = new ListDialog.ListDialogBuilder(this)
                    .setTitle("客户")
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setItems(items)
                    .setHeight((int) (0.6 * ScreenUtils.getScreenHeight()))
                    .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem item) {
                            locationClientTv.setText(item.getName());
                            // The id is kept so the confirm step can send it as purchasingId; the
                            // name only goes to the TextView.
                            purchasingId = String.valueOf(item.getId());
                        }
                    })
                    .build();
        } else {
            // Replaces, rather than appends to, the earlier customer list.
            clientDialog.setData(items);
        }
        clientDialog.showWithDim();
    }

    @Override
    public void showError(String message) {

    }

    /**
     * Fills the model dialog from LocationModelBean ids and model names. A selection keeps only
     * the name, which reaches the next screen as "modelName" through locationModelNumberTv.
     */
    @Override
    public void showLocations(List<LocationModelBean> list) {
        final List<RoleItem> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            items.add(new RoleItem(list.get(i).getId(), list.get(i).getModelName()));
        }
        if (modelDialog == null) {
            modelDialog = new ListDialog.ListDialogBuilder(this)
                    .setTitle("型号")
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setHeight((int) (0.6 * ScreenUtils.getScreenHeight()))
                    .setItems(items)
                    .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem item) {
                            locationModelNumberTv.setText(item.getName());
                        }
                    })
                    .build();
        } else {
            modelDialog.setData(items);
        }
        modelDialog.showWithDim();
    }

    /**
     * Fills the paged single-number dialog. The first call builds the dialog with the given items
     * whatever isRefresh is. After that, isRefresh true stops the refresh indicator and replaces
     * the list, while false stops the load-more indicator and appends.
     */
    @Override
    public void showNums(List<SingleNumBean> list, boolean isRefresh) {
        final List<RoleItem> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            items.add(new RoleItem(list.get(i).getId(), list.get(i).getNum()));
        }
        if (singleNumberDialog == null) {
            // Refresh passes true and load-more passes false as the last argument of
            // loadSingleNums, with the page number the dialog supplies; this is the same split
            // that isRefresh selects below.
            singleNumberDialog = new ListDialog.ListDialogBuilder(this)
                    .setTitle("单号")
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setHeight((int) (0.6 * ScreenUtils.getScreenHeight()))
                    .setItems(items)
                    .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem item) {
                            locationSingleNumberTv.setText(item.getName());
                        }
                    })
                    .setEnableRefresh(true)
                    .setEnableLoadMore(true)
                    .setRefreshListener(new ListDialog.OnRefreshListener() {
                        @Override
                        public void onRefresh(int page) {
                            ((CustomerLocationPresenter) presenter).loadSingleNums(partnerId, page, true);
                        }
                    })
                    .setLoadMoreListener(new ListDialog.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(int page) {
                            ((CustomerLocationPresenter) presenter).loadSingleNums(partnerId, page, false);
                        }
                    })
                    .build();
        } else {
            if (isRefresh) {
                singleNumberDialog.stopRefresh();
                singleNumberDialog.setData(items);
            } else {
                singleNumberDialog.stopLoadMore();
                singleNumberDialog.addData(items);
            }
        }
        singleNumberDialog.showWithDim();
    }

    /**
     * Results for second numbers are not shown on this screen.
     */
    @Override
    public void showSecondNums(List<SingleNumBean> list, boolean isRefresh) {

    }

    /**
     * Maps each ProvinceEntity to a PickerItem whose index carries the entity id and whose text
     * carries the name; a selection uses only the text.
     */
    @Override
    public void showProvinces(List<ProvinceEntity> list) {
        final List<PickerItem> items = new ArrayList<>();
        for(ProvinceEntity entity : list) {
            PickerItem item = new PickerItem();
            item.setIndex(entity.getId());
            item.setText(entity.getName());
            items.add(item);
        }
        // The picker is built from the first list only. Later calls skip the builder, so items is
        // not applied to a picker that already exists.
        if (provincePicker == null) {
            provincePicker = new PickerPopup.Builder(this)
                    .setItems(items)
                    .setAlpha(0.6f)
                    .setCancelListener(new PickerPopup.CancelListener() {
                        // Both the cancel and select listeners dismiss the picker themselves,
                        // through the provincePicker field.
                        @Override
                        public void onCancel() {
                            provincePicker.dismiss();
                        }
                    })
                    .setSelectListener(new PickerPopup.ItemSelectListener() {
                        @Override
                        public void onItemSelected(PickerItem item) {
                            provincePicker.dismiss();
                            locationProvinceTv.setText(item.getText());
                        }
                    })
                    .build();
        }
        // Anchors the popup to the province field with bottom gravity and no offset.
        provincePicker.show(locationProvinceTv, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_machine__lock_layout;
    }

    /**
     * Any status other than 0, including the -1 default, selects the unlock title.
     */
    @Override
    protected void getPageName() {
        status = getIntent().getIntExtra("status", -1);
        tvTitle.setText(status == 0 ? "设备锁机" : "设备解锁");
    }

    @Override
    protected void initData() {
        // Every presenter call in this class reads this value; it is 0 when the preference is
        // missing.
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
    }

    /**
     * Returns the concrete type that the casts in onViewClicked and showNums expect;
     * createPresenter delegates to it.
     */
    protected CustomerLocationPresenter createLockPresenter() {
        return new CustomerLocationPresenter(this);
    }

    @Override
    protected Presenter createPresenter() {
        return createLockPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the point field unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 101 is the request code used when the point field opens SelectMapActivity. Missing
        // extras read as 0, so the field would show 0.0,0.0.
        if (requestCode == 101) {
            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            // Latitude comes first, and the confirm branch splits on the comma in the same order.
            locationPointTv.setText(latitude + "," + longitude);
        }
    }

    @OnClick({R.id.ll_back, R.id.location_client_tv, R.id.location_start_ship_date_tv, R.id.location_end_ship_date_tv,
            R.id.location_single_number_tv, R.id.location_model_number_tv, R.id.location_payment_tv,
            R.id.location_start_produce_date_tv, R.id.location_end_produce_date_tv, R.id.location_active_state_tv,
            R.id.location_start_active_date_tv, R.id.location_end_active_date_tv, R.id.location_hardware_tv,
            R.id.location_province_tv, R.id.location_point_tv, R.id.location_radius_tv,
            R.id.location_cancel_tv, R.id.location_confirm_tv})
    public void onViewClicked(View view) {
        // Read once up front because both the confirm branch and the map branch use it.
        String province = locationProvinceTv.getText().toString().trim();
        Intent i = null;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // The cancel button is bound, but its case does nothing.
            case R.id.location_cancel_tv:
                break;
            case R.id.location_confirm_tv:
                String pointStr = locationPointTv.getText().toString().trim();
                String longitude = null;
                String latitude = null;
                // A province without a point is rejected with a toast. With neither a province nor
                // a point, the form goes ahead and latitude and longitude stay null.
                if (!TextUtils.isEmpty(province) && TextUtils.isEmpty(pointStr)) {
                    ToastUtils.show(getApplicationContext(), "请选择区域");
                    return;
                } else {
                    if (!TextUtils.isEmpty(pointStr)) {
                        // "1.5,2.5" gives latitude "1.5" and longitude "2.5"; a value without a
                        // comma fills only latitude.
                        String[] points = pointStr.split(",");
                        if (points.length > 0) {
                            latitude = points[0];
                        }
                        if (points.length > 1) {
                            longitude = points[1];
                        }
                    }
                }
                // Each TextView value is sent as its trimmed text. purchasingId, paymentStatus and
                // activeStatus are sent as stored and are null if never picked.
                i = new Intent(this, SwitchMachineLockActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("latitude", latitude);
                bundle.putString("longitude", longitude);
                bundle.putString("purchasingId",purchasingId);
                bundle.putString("shippingStartTime", locationStartShipDateTv.getText().toString().trim());
                bundle.putString("shippingEndTime", locationEndShipDateTv.getText().toString().trim());
                bundle.putString("productionStartTime", locationStartProduceDateTv.getText().toString().trim());
                bundle.putString("productionEndTime" , locationEndProduceDateTv.getText().toString().trim());
                bundle.putString("num", locationSingleNumberTv.getText().toString().trim());
                bundle.putString("isPayment", paymentStatus);
                bundle.putString("modelName", locationModelNumberTv.getText().toString().trim());
                bundle.putString("kilometre", locationRadiusTv.getText().toString().trim());
                bundle.putString("activeStartTime",locationStartActiveDateTv.getText().toString().trim());
                bundle.putString("activeEndTime",locationEndActiveDateTv.getText().toString().trim());
                bundle.putString("isActive", activeStatus);
                bundle.putString("hardwarePlatform",locationHardwareTv.getText().toString().trim());
                i.putExtras(bundle);
                // The lock or unlock mode from the launching intent passes through to the next
                // screen.
                i.putExtra( "status", status);
                startActivity(i);
                break;
            // Presenter-backed fields only start a load here; their dialog appears when the
            // matching show... callback runs.
            case R.id.location_client_tv:
                ((CustomerLocationPresenter) presenter).loadCustomers(partnerId);
                break;
            case R.id.location_start_ship_date_tv:
                showDatePicker(locationStartShipDateTv);
                break;
            case R.id.location_end_ship_date_tv:
                showDatePicker(locationEndShipDateTv);
                break;
            case R.id.location_single_number_tv:
                ((CustomerLocationPresenter) presenter).loadSingleNums(partnerId, 1, true);
                break;
            case R.id.location_model_number_tv:
                ((CustomerLocationPresenter) presenter).loadLocations(partnerId);
                break;
            case R.id.location_payment_tv:
                showPaymentDialog();
                break;
            case R.id.location_start_produce_date_tv:
                showDatePicker(locationStartProduceDateTv);
                break;
            case R.id.location_end_produce_date_tv:
                showDatePicker(locationEndProduceDateTv);
                break;
            case R.id.location_active_state_tv:
                showActiveStatusDialog();
                break;
            case R.id.location_start_active_date_tv:
                showDatePicker(locationStartActiveDateTv);
                break;
            case R.id.location_end_active_date_tv:
                showDatePicker(locationEndActiveDateTv);
                break;
            case R.id.location_hardware_tv:
                ((CustomerLocationPresenter) presenter).loadSingleNumsForLocation(partnerId, 1, true);
                break;
            case R.id.location_province_tv:
                ((CustomerLocationPresenter) presenter).loadProvinces();
                break;
            case R.id.location_point_tv:
                // The current province text goes to the map screen, whose result comes back
                // through onActivityResult with request code 101.
                i = new Intent(this, SelectMapActivity.class);
                i.putExtra("province", province);
                startActivityForResult(i, 101);
                break;
        }
    }
}

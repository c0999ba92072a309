/*
 * Collects filter criteria for a map query and then opens MapActivity with them. Tapping the
 * customer, model, order-number or province field only asks the presenter to load data. The
 * presenter answers through the View2 callbacks, which turn each list into RoleItem or PickerItem
 * entries and show a dialog that writes the pick back into its field. Dates come from a system
 * date picker, payment status from a fixed two-entry list, and the point from SelectMapActivity
 * under request code 101. On confirm, the field texts plus clientId and paymentStatus are packed
 * into a Bundle for MapActivity.
 */
package com.example.xrross.activity.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.zenritia.commonmodule.model.RoleItem;
import com.zenritia.commonmodule.util.ScreenUtils;
import com.zenritia.commonmodule.pickerLibrary.PickerItem;
import com.zenritia.commonmodule.pickerLibrary.PickerPopup;
import com.zenritia.commonmodule.view.ListDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LocationActivity extends BaseActivity<CustomerLocationPresenter> implements CustomerLocationContract.View2 {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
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
    @BindView(R.id.location_province_tv)
    TextView locationProvinceTv;
    @BindView(R.id.location_point_tv)
    TextView locationPointTv;
    @BindView(R.id.location_radius_tv)
    EditText locationRadiusEv;
    @BindView(R.id.location_cancel_tv)
    TextView locationCancelTv;
    @BindView(R.id.location_confirm_tv)
    TextView locationConfirmTv;

    /**
     * Dialogs are built lazily on first use and then reused. The customer, model and order-number
     * dialogs get new items through setData or addData on later loads.
     */
    private ListDialog clientDialog = null;
    private ListDialog modelDialog = null;
    private ListDialog singleNumberDialog = null;
    private ListDialog paymentDialog;
    private PickerPopup provincePicker;

    /**
     * Read from preferences in initData, with 0 when absent. It is passed to each loadCustomers,
     * loadSingleNums and loadLocations call.
     */
    private int partnerId;
    /**
     * Null until a customer is picked, then the picked RoleItem id as a string. It is sent to
     * MapActivity as purchasingId.
     */
    private String clientId;//客户ID
    /**
     * Null until a choice is made in the payment dialog, then "0" or "1" from the RoleItem id. It
     * is sent unchanged as isActivate.
     */
    private String paymentStatus;//付款状态 0：未付款;1:已付款.


    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_layout;
    }

    @Override
    protected void getPageName() {
        tvTitle.setText("查看位置");
    }


    @Override
    protected void initData() {
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
    }

    @Override
    protected CustomerLocationPresenter createPresenter() {
        return new CustomerLocationPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply is handled, so backing out of the map picker leaves the point
        // text as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 101:
                // Request 101 is the SelectMapActivity launch from the point field. Missing extras
                // fall back to 0.0. The pair is stored as "lat,lon" text, which the confirm branch
                // later splits on the comma: 31.2 and 121.5 become "31.2,121.5".
                double latitude = data.getDoubleExtra("latitude", 0.0d);
                double longitude = data.getDoubleExtra("longitude", 0.0d);
                locationPointTv.setText(latitude + "," + longitude);
        }
    }

    /**
     * Builds the two-entry payment list once. The text view shows the label while paymentStatus
     * keeps the id, so picking 已付 stores "1".
     */
    private void showPaymentDialog() {
        if (paymentDialog == null) {
            List<RoleItem> items = new ArrayList<>();
            items.add(new RoleItem(0, "未付"));
            items.add(new RoleItem(1, "已付"));
            paymentDialog = new ListDialog.ListDialogBuilder(this)
                    .setTitle("付款状态")
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setItems(items)
                    .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem roleItem) {
                            locationPaymentTv.setText(roleItem.getName());
                            paymentStatus = String.valueOf(roleItem.getId());
                        }
                    })
                    .build();
        }
        paymentDialog.showWithDim();
    }


    /**
     * Single click handler for the views wired in LocationActivity_ViewBinding. List fields only
     * start a presenter load; their dialog appears later, when the matching show callback runs.
     */
    @OnClick({R.id.ll_back, R.id.location_client_tv, R.id.location_start_ship_date_tv, R.id.location_end_ship_date_tv, R.id.location_single_number_tv,
            R.id.location_model_number_tv, R.id.location_payment_tv, R.id.location_start_produce_date_tv, R.id.location_end_produce_date_tv,
            R.id.location_province_tv, R.id.location_point_tv, R.id.location_cancel_tv, R.id.location_confirm_tv})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.location_client_tv:
                ((CustomerLocationPresenter) presenter).loadCustomers(partnerId);
                break;
            case R.id.location_start_ship_date_tv: //开始出货时间
                showDatePicker(locationStartShipDateTv);
                break;
            case R.id.location_end_ship_date_tv: //结束出货时间
                showDatePicker(locationEndShipDateTv);
                break;
            case R.id.location_single_number_tv://型号

                ((CustomerLocationPresenter) presenter).loadSingleNums(partnerId, 1, true);
                break;
            case R.id.location_model_number_tv://单号
                ((CustomerLocationPresenter) presenter).loadLocations(partnerId);
                break;
            case R.id.location_payment_tv: //付款状态
                showPaymentDialog();
                break;
            case R.id.location_start_produce_date_tv: //开始生产时间
                showDatePicker(locationStartProduceDateTv);
                break;
            case R.id.location_end_produce_date_tv: //结束生产时间
                showDatePicker(locationEndProduceDateTv);
                break;
            case R.id.location_province_tv: //省份
                ((CustomerLocationPresenter) presenter).loadProvinces();
                break;
            case R.id.location_point_tv: //点位
                // The current province text is handed to the map picker and may be empty if no
                // province was picked.
                String s=locationProvinceTv.getText().toString().trim();
                Intent intent = new Intent(LocationActivity.this, SelectMapActivity.class);
                intent.putExtra("province", s);
                startActivityForResult(intent, 101);
                break;

            case R.id.location_confirm_tv://查看
                String province = locationProvinceTv.getText().toString().trim();
                String point = locationPointTv.getText().toString().trim();
                // A province without a point is rejected with a toast. With neither set, the query
                // goes ahead with no coordinates.
                if (!TextUtils.isEmpty(province) && TextUtils.isEmpty(point)) {
                    ToastUtils.show(getApplicationContext(), "请选择区域");
                    return;
                }
                // lat and lon stay null when no point was chosen. A point text without a comma
                // yields only lat.
                String lat = null, lon = null;
                if (!TextUtils.isEmpty(point)) {
                    String[] split = point.split(",");
                    if (split.length > 0) lat = split[0];
                    if (split.length > 1) lon = split[1];
                }
                intent = new Intent(LocationActivity.this, MapActivity.class);
                bundle = new Bundle();
                bundle.putString("latitude", lat);
                bundle.putString("longitude", lon);
                bundle.putString("purchasingId", clientId);//客户ID
                // Dates go out exactly as shown in their text views: year/month/day, or an empty
                // string if never picked.
                bundle.putString("shippingStartTime", locationStartShipDateTv.getText().toString().trim());//开始出货时间
                bundle.putString("shippingEndTime", locationEndShipDateTv.getText().toString().trim());//结束出货时间
                bundle.putString("productionStartTime", locationStartProduceDateTv.getText().toString().trim());//开始生产时间
                bundle.putString("productionEndTime", locationEndProduceDateTv.getText().toString().trim());//结束生产时间
                bundle.putString("num", locationSingleNumberTv.getText().toString().trim());//单号
                bundle.putString("isActivate", paymentStatus);//付款状态
                bundle.putString("modelName", locationModelNumberTv.getText().toString().trim());//型号
                bundle.putString("kilometre", locationRadiusEv.getText().toString().trim());//公里数
                intent.putExtras(bundle);
                startActivity(intent);
                break;

        }


    }


    /**
     * Opens a date dialog preset to today and writes the picked date into the given field.
     */
    public void showDatePicker(final TextView textView) {

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                if (view.isShown()) {
                    // The DatePicker month is zero-based, hence the +1, and no zero padding is
                    // added: month index 2 and day 5 become year/3/5. The text is written only
                    // while the picker view is shown.
                    String yearStr = year + "/" + (month + 1) + "/" + day;
                    textView.setText(yearStr);
                }
            }
        };

        DatePickerDialog dialog = new DatePickerDialog(this, dateListener, year, month, day);
        dialog.show();
    }

    @Override
    public void showCustomers(List<CustomerListEntity> devices) {
        List<RoleItem> items = new ArrayList<>();
        for (int i = 0; i < devices.size(); i++) {
            items.add(new RoleItem(devices.get(i).getId(),devices.get(i).getName()));
        }
        if (clientDialog == null) {
            clientDialog = new ListDialog.ListDialogBuilder(this)
                    .setTitle("客户")
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setItems(items)
                    .setHeight(((int) (((double) ScreenUtils.getScreenHeight()) *(double) 0.6)))
                    .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem roleItem) {
                            locationClientTv.setText(roleItem.getName());
                            clientId = String.valueOf(roleItem.getId());
                        }
                    })
                    .build();
        } else {
            clientDialog.setData(items);
        }
        clientDialog.showWithDim();

    }

    @Override
    public void showError(String errorMessage) {
        // Stops any running refresh or load-more spinner in the order-number dialog before the
        // toast, so a failed page request does not leave the dialog loading.
        if (singleNumberDialog != null) {
            singleNumberDialog.stopRefresh();
            singleNumberDialog.stopLoadMore();
        }
        ToastUtils.show(getApplicationContext(), errorMessage);
    }

    @Override
    public void showMessage(String message) {
        if (singleNumberDialog != null) {
            singleNumberDialog.stopRefresh();
            singleNumberDialog.stopLoadMore();
        }
        ToastUtils.show(getApplicationContext(), message);
    }

    @Override
    public void showLocations(List<LocationModelBean> devices) {
        List<RoleItem> items = new ArrayList<>();
        for (int i = 0; i < devices.size(); i++) {
            items.add(new RoleItem(devices.get(i).getId(),devices.get(i).getModelName()));
        }
        if (modelDialog == null) {
            modelDialog = new ListDialog.ListDialogBuilder(this)
                    .setTitle("型号")
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setHeight(((int) (((double) ScreenUtils.getScreenHeight()) * 0.6)))
                    .setItems(items)
                    .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem roleItem) {
                            locationModelNumberTv.setText(roleItem.getName());
                        }
                    })
                    .build();
        } else {
            modelDialog.setData(items);
        }
        modelDialog.showWithDim();

    }

    /**
     * Shows one page of order numbers. On the first call the dialog is built with this page and
     * wired for paging. On later calls, isRefresh true stops the refresh spinner and replaces the
     * list (page 1 from a tap or pull-to-refresh). false stops the load-more spinner and appends
     * the page.
     */
    @Override

    public void showNums(List<SingleNumBean> nums, final boolean isRefresh) {
        List<RoleItem> items = new ArrayList<>();
        for (int i = 0; i < nums.size(); i++) {
            items.add(new RoleItem(nums.get(i).getId(), nums.get(i).getNum()));
        }
        if (singleNumberDialog == null) {
            singleNumberDialog = new ListDialog.ListDialogBuilder(this)
                    .setTitle("单号")
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setHeight(((int) (((double) ScreenUtils.getScreenHeight()) * 0.6)))
                    .setItems(items)
                    .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem roleItem) {
                            locationSingleNumberTv.setText(roleItem.getName());
                        }
                    })
                    .setEnableRefresh(true)
                    .setEnableLoadMore(true)
                    .setRefreshListener(new ListDialog.OnRefreshListener() {
                        // The dialog supplies the page number. Refresh passes isRefresh true, so
                        // showNums replaces the items.
                        @Override
                        public void onRefresh(int page) {
                            ((CustomerLocationPresenter) presenter).loadSingleNums(partnerId, page, true);
                        }
                    })
                    .setLoadMoreListener(new ListDialog.OnLoadMoreListener() {
                        // Load-more passes false, so showNums appends the returned page to what is
                        // already listed.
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


    @Override
    public void showSecondNums(List<SingleNumBean> nums, boolean isRefresh) {

    }

    @Override
    public void showProvinces(List<ProvinceEntity> provinceEntities) {
        List<PickerItem> items = new ArrayList<>();
        for (ProvinceEntity province : provinceEntities) {
            PickerItem pickerItem = new PickerItem();
            pickerItem.setIndex(province.getId());
            pickerItem.setText(province.getName());
            items.add(pickerItem);
        }
        if (provincePicker == null) {
            provincePicker = new PickerPopup.Builder(this)
                    .setItems(items)
                    .setAlpha(0.6f)
                    .setCancelListener(new PickerPopup.CancelListener() {
                        @Override
                        public void onCancel() {
                            provincePicker.dismiss();
                        }
                    })
                    .setSelectListener(new PickerPopup.ItemSelectListener() {
                        @Override
                        public void onItemSelected(PickerItem pickerItem) {
                            provincePicker.dismiss();
                            locationProvinceTv.setText(pickerItem.getText());
                        }
                    })
                    .build();
        }
        provincePicker.show(locationProvinceTv, Gravity.BOTTOM, 0, 0);
    }
}

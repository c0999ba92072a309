/*
 * Lets the user pick devices and lock or unlock them in one request; the intent's status chooses
 * which. The presenter's result reaches showDevices, which fills DeviceListAdapter2 and rebuilds
 * the map markers. Check state lives in the adapter's device objects: list checks, the select-all
 * box and checks made in a marker window all change it, and showSelection refreshes the count and
 * the JSON in the marker titles. The confirm button collects the checked device ids and calls
 * bindDevices; success arrives in onReset, which clears select-all and reloads. Each lifecycle
 * call is forwarded to the MapView.
 */
package com.example.xrross.activity.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.xrross.R;
import com.example.xrross.activity.contract.DeviceListContract;
import com.example.xrross.activity.presenter.DeviceListPresenter;
import com.example.xrross.adapter.DeviceListAdapter2;
import com.example.xrross.adapter.DeviceMarkerWindowAdapter;
import com.example.xrross.bean.DeviceListBean;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.ToastUtils;
import com.google.gson.Gson;
import com.zenritia.commonmodule.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备锁机 / 设备解锁. Lists the devices that match the filters MachineLockActivity sends (with no
 * filters, every device of the status), as a list and as map markers. The checked devices are
 * locked ("status" 0) or unlocked ("status" 1).
 */
public class SwitchMachineLockActivity extends BaseActivity<DeviceListPresenter> implements DeviceListContract.View2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.map_device_num_tv)
    TextView mapDeviceNumTv;
    @BindView(R.id.change_module)
    TextView changeModule;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.listview)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    TextView empty;
    @BindView(R.id.device_list)
    FrameLayout deviceList;
    @BindView(R.id.lock_rl)
    LinearLayout lockRl;
    @BindView(R.id.lock_map_check)
    CheckBox lockMapCb;
    @BindView(R.id.lock_map_select_tv)
    TextView lockMapSelectTv;
    @BindView(R.id.lock_sure_ll)
    LinearLayout lockSureLl;
    @BindView(R.id.lock_sure_tv)
    TextView lockSureTv;

    private int status; // 0 设备锁机 1 设备解锁
    private int partnerId;
    private Bundle filters;
    private AMap aMap;
    private DeviceListAdapter2 adapter;
    /**
     * The markers placed by the last showDevices, in device order; cleared together with the map
     * so showSelection never touches a removed marker.
     */
    private List<Marker> markers = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_machine_lock_layout;
    }

    @Override
    protected void getPageName() {
        // 0, locking, when the intent gives no status.
        status = getIntent().getIntExtra("status", 0);
        tvTitle.setText(status == 0 ? "设备锁机" : "设备解锁");
        lockSureTv.setText(status == 0 ? "锁机" : "解锁");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeviceListAdapter2();
        recyclerView.setAdapter(adapter);
        adapter.setSelectionListener(new DeviceListAdapter2.SelectionListener() {
            @Override
            public void onSelectionChanged() {
                showSelection();
            }
        });
        // The box hands its new state to every device through setAllChecked.
        lockMapCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                adapter.setAllChecked(b);
            }
        });
    }

    @Override
    protected void initData() {
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
        filters = getIntent().getExtras();
    }

    @Override
    protected DeviceListPresenter createPresenter() {
        return new DeviceListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs the saved state before getMap.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        DeviceMarkerWindowAdapter markerWindowAdapter = new DeviceMarkerWindowAdapter(this);
        markerWindowAdapter.setListener(new DeviceMarkerWindowAdapter.OnMarkerCheckListener() {
            @Override
            public void onCheckedChanged2(int pos, boolean isChecked) {
                // pos indexes adapter.getDevices(), so a check made in the map window changes the
                // same device object the list shows; notifyItemChanged redraws that row and
                // showSelection updates the count and the titles.
                adapter.getDevices().get(pos).setCheck(isChecked);
                adapter.notifyItemChanged(pos);
                showSelection();
            }
        });
        aMap.setInfoWindowAdapter(markerWindowAdapter);
        // Called after the window adapter is attached, so the markers created from the reply use
        // it.
        loadDevices();
    }

    /**
     * Unlike MapActivity, the filters here include isPayment, the activation dates, isActive and
     * hardwarePlatform, and status is passed last so the server gets the devices for the chosen
     * action.
     */
    private void loadDevices() {
        presenter.loadDeviceList(partnerId, filters.getString("purchasingId"),
                filters.getString("shippingStartTime"), filters.getString("shippingEndTime"),
                filters.getString("productionStartTime"), filters.getString("productionEndTime"),
                filters.getString("num"), filters.getString("isPayment"), filters.getString("modelName"),
                filters.getString("kilometre"), filters.getString("activeStartTime"),
                filters.getString("activeEndTime"), filters.getString("isActive"),
                filters.getString("hardwarePlatform"), filters.getString("longitude"),
                filters.getString("latitude"), status);
    }

    /**
     * The count of checked devices; each marker's title carries its device's check state, so the
     * marker window shows the same state as the list.
     */
    private void showSelection() {
        // With 2 devices checked the text reads "已选2台".
        lockMapSelectTv.setText("已选" + adapter.countChecked() + "台");
        for (Marker marker : markers) {
            // The snippet is parsed back to a list index: a marker with snippet "4" gets device
            // 4's JSON, including its current check flag. Skipped devices leave gaps in the
            // snippets, but each snippet still matches its list position.
            marker.setTitle(new Gson().toJson(adapter.getDevices().get(Integer.parseInt(marker.getSnippet()))));
        }
    }

    @Override
    public void showDevices(List<DeviceListBean> list) {
        // A null result counts as an empty list, so the count reads 0 and the empty view appears.
        List<DeviceListBean> devices = list == null ? new ArrayList<DeviceListBean>() : list;
        adapter.setDevices(devices);
        mapDeviceNumTv.setText("共" + devices.size() + "台设备");
        empty.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);

        // One marker per device with a position: the title holds the device as JSON and the
        // snippet its index in the list, as DeviceMarkerWindowAdapter reads them.
        aMap.clear();
        // Emptied with the map, so the list holds only the markers of this load.
        markers.clear();
        for (int i = 0; i < devices.size(); i++) {
            DeviceListBean device = devices.get(i);
            if (TextUtils.isEmpty(device.getLatitude()) || TextUtils.isEmpty(device.getLongitude())) {
                continue;
            }
            LatLng latLng = new LatLng(Double.parseDouble(device.getLatitude()), Double.parseDouble(device.getLongitude()));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.bg_icon_car));
            markerOptions.position(latLng);
            markerOptions.title(new Gson().toJson(device));
            markerOptions.snippet(String.valueOf(i));
            markers.add(aMap.addMarker(markerOptions));
            // Only the first marker placed, when the list has just reached size 1, centres the
            // camera.
            if (markers.size() == 1) {
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            }
        }
        // Called after the rebuild so the count matches the new list and every new title carries
        // its device's check state.
        showSelection();
    }

    @Override
    public void onReset() {
        ToastUtils.showResultToast(getApplicationContext(), status == 0 ? "锁机成功" : "解锁成功", true);
        // The box's listener fires only on a change, so setAllChecked runs here only if select-all
        // was on; the reload then replaces the devices in any case.
        lockMapCb.setChecked(false);
        loadDevices();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showResultToast(getApplicationContext(), message, false);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(getApplicationContext(), message);
    }

    @OnClick({R.id.change_module, R.id.lock_sure_ll, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.change_module:
                // Switches between the list and the map.
                if (deviceList.getVisibility() == View.VISIBLE) {
                    deviceList.setVisibility(View.GONE);
                    mapView.setVisibility(View.VISIBLE);
                    changeModule.setText("列表");
                } else {
                    mapView.setVisibility(View.GONE);
                    deviceList.setVisibility(View.VISIBLE);
                    changeModule.setText("地图");
                }
                break;
            case R.id.lock_sure_ll:
                // Ids are collected from the adapter's current list, in list order, as the string
                // form of getDeviceid.
                List<String> deviceIds = new ArrayList<>();
                for (DeviceListBean device : adapter.getDevices()) {
                    if (device.isCheck()) {
                        deviceIds.add(String.valueOf(device.getDeviceid()));
                    }
                }
                // With nothing checked, a toast is shown and no request is sent.
                if (deviceIds.isEmpty()) {
                    ToastUtils.show(getApplicationContext(), "请选择设备");
                    return;
                }
                // status goes with the ids, so the same call serves locking and unlocking.
                presenter.bindDevices(status, deviceIds);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView has to receive each activity lifecycle call; without these forwards the map
        // would not resume, pause, save its state or release.
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}

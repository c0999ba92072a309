/*
 * Shows the devices that match the launching intent's filters, both as map markers and as a list,
 * with a header button that switches between the two. BaseActivity's hooks fill the fields:
 * getPageName finds the views and sets their listeners, initData reads the partner id and the
 * filters. onCreate reads mapView and filters right after super.onCreate, so both hooks must
 * already have run inside it. The presenter's result arrives in showDevices, which rebuilds the
 * markers and sets hasMarkers; the location callback reads that flag so the own position does not
 * pull the camera away from the devices. Each lifecycle call is forwarded to the MapView.
 */
package com.example.xrross.activity.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.example.xrross.R;
import com.example.xrross.activity.contract.DeviceSelectContract;
import com.example.xrross.activity.presenter.DeviceLocationPresenter;
import com.example.xrross.adapter.DeviceInfoWindowAdapter;
import com.example.xrross.adapter.DeviceListAdapter;
import com.example.xrross.bean.DeviceListBean;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.ToastUtils;
import com.google.gson.Gson;
import com.zenritia.commonmodule.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备位置: the devices matching the filters LocationActivity sends as a Bundle, shown as map markers
 * and as a list (deviceposition/list). Without a chosen point the map centres on the own position.
 */
public class MapActivity extends BaseActivity<DeviceLocationPresenter> implements DeviceSelectContract.View2 {

    private TextView tvTitle;
    private TextView mapDeviceNumTv;
    private TextView changeModule;
    private MapView mapView;
    private RecyclerView recyclerView;
    private TextView empty;
    private FrameLayout deviceList;

    private int partnerId;
    /**
     * The launching intent's extras, never null after initData; each filter is read from it as a
     * string, so a missing key gives null.
     */
    private Bundle filters;
    private AMap aMap;
    private DeviceListAdapter adapter;
    /**
     * True once showDevices has placed at least one marker; reset to false before each rebuild.
     */
    private boolean hasMarkers;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_layout;
    }

    @Override
    protected void getPageName() {
        tvTitle = findViewById(R.id.tv_title);
        mapDeviceNumTv = findViewById(R.id.map_device_num_tv);
        changeModule = findViewById(R.id.change_module);
        mapView = findViewById(R.id.map);
        recyclerView = findViewById(R.id.listview);
        empty = findViewById(R.id.empty);
        deviceList = findViewById(R.id.device_list);

        tvTitle.setText("设备位置");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeviceListAdapter();
        recyclerView.setAdapter(adapter);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Switches between the map and the list.
        changeModule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whether the list is visible decides the state, and the button then names the
                // view the next tap will show: with the list showing, a tap shows the map and the
                // text becomes "列表".
                if (deviceList.getVisibility() == View.VISIBLE) {
                    deviceList.setVisibility(View.GONE);
                    mapView.setVisibility(View.VISIBLE);
                    changeModule.setText("列表");
                } else {
                    mapView.setVisibility(View.GONE);
                    deviceList.setVisibility(View.VISIBLE);
                    changeModule.setText("地图");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // 0 when no partner id is stored.
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
        // Without extras an empty Bundle is used, so every getString below returns null instead of
        // failing on a null Bundle.
        filters = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
    }

    @Override
    protected DeviceLocationPresenter createPresenter() {
        return new DeviceLocationPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs the saved state before getMap.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setInfoWindowAdapter(new DeviceInfoWindowAdapter(this));
        // The given point is used only when both coordinates are present: latitude "31.2" with an
        // empty longitude still takes the own-location path.
        if (TextUtils.isEmpty(filters.getString("latitude")) || TextUtils.isEmpty(filters.getString("longitude"))) {
            presenter.startLocation(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // The own position only centres the map while no device marker does.
                    if (aMapLocation != null && aMapLocation.getErrorCode() == 0 && !hasMarkers) {
                        // changeLatLng moves only the centre of the map and keeps the current
                        // zoom.
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    }
                }
            });
        } else {
            // The given point centres the map at once and no location is requested; the first
            // device marker placed later moves the centre again.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.parseDouble(filters.getString("latitude")),
                    Double.parseDouble(filters.getString("longitude")))));
        }
        // The argument order is DeviceApi.loadDevices': partnerId, purchasingId, shipping dates,
        // production dates, num, isActivate, modelName, kilometre, longitude, latitude.
        presenter.loadDeviceList(partnerId, filters.getString("purchasingId"),
                filters.getString("shippingStartTime"), filters.getString("shippingEndTime"),
                filters.getString("productionStartTime"), filters.getString("productionEndTime"),
                filters.getString("num"), filters.getString("isActivate"), filters.getString("modelName"),
                filters.getString("kilometre"), filters.getString("longitude"), filters.getString("latitude"));
    }

    @Override
    public void showDevices(List<DeviceListBean> list) {
        // A null result counts as an empty list, so the count reads 0 and the empty view appears.
        List<DeviceListBean> devices = list == null ? new ArrayList<DeviceListBean>() : list;
        adapter.setDevices(devices);
        // The count includes devices without a position: 3 devices, one of them without
        // coordinates, give "共3台设备" and only 2 markers.
        mapDeviceNumTv.setText("共" + devices.size() + "台设备");
        empty.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);

        // One marker per device with a position: the title holds the device as JSON and the
        // snippet its index in the list, as DeviceInfoWindowAdapter reads them.
        aMap.clear();
        // Cleared so the first marker of this load centres the camera and the location callback
        // may move the map until then.
        hasMarkers = false;
        for (int i = 0; i < devices.size(); i++) {
            DeviceListBean device = devices.get(i);
            if (TextUtils.isEmpty(device.getLatitude()) || TextUtils.isEmpty(device.getLongitude())) {
                // A device without a position stays in the list but gets no marker; i still counts
                // it, so snippets keep matching list positions: with device 0 skipped, the next
                // marker's snippet is "1".
                continue;
            }
            LatLng latLng = new LatLng(Double.parseDouble(device.getLatitude()), Double.parseDouble(device.getLongitude()));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.bg_icon_car));
            markerOptions.position(latLng);
            markerOptions.title(new Gson().toJson(device));
            markerOptions.snippet(String.valueOf(i));
            aMap.addMarker(markerOptions);
            // Only the first placed marker moves the camera: if devices 0 and 1 have no position,
            // device 2 becomes the centre.
            if (!hasMarkers) {
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                hasMarkers = true;
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Shown with the flag false, the form SettingActivity uses for a failed result.
        ToastUtils.showResultToast(getApplicationContext(), message, false);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(getApplicationContext(), message);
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

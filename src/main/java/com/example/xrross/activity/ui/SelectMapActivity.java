/*
 * Lets the user pick a point on a map and returns its latitude and longitude to the calling
 * screen. onCreate binds the views, forwards the saved state to the MapView, then initMap sets up
 * the map, the geocoder and the location client. If the intent carried a "province" extra, that
 * name is geocoded; otherwise periodic location starts. The first fix, each map tap and each
 * forward geocode result write the shared latitude and longitude fields and the coordinate labels,
 * and taps and geocode results also start a reverse geocode that fills the address label. The sure
 * button returns the current fields, and the activity's lifecycle calls are forwarded to the
 * MapView.
 */
package com.example.xrross.activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.example.xrross.R;
import com.example.xrross.activity.base.BaseActivity;
import com.example.xrross.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SelectMapActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener, AMapLocationListener, AMap.OnMapClickListener, LocationSource {

    /**
     * One geocoder serves both forward lookups (name to point) and reverse lookups (point to
     * address); initMap registers this activity as its listener, so both kinds of result arrive in
     * onGeocodeSearched and onRegeocodeSearched.
     */
    private GeocodeSearch presenter;

    @BindView(R.id.map)
    MapView mapView;
    /**
     * Set from mapView in initMap, so it is null before onCreate has run.
     */
    private AMap aMap;//地图对象
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.map_address_tv)
    TextView mapAddressTv;
    @BindView(R.id.map_latitude_tv)
    TextView mapLatitudeTv;
    @BindView(R.id.map_longitude_tv)
    TextView mapLongitudeTv;
    /**
     * Together with longitude, this is the point handed back by the sure button; it stays 0.0 if
     * no fix, tap or geocode result arrived first.
     */
    private double latitude;//纬度
    private double longitude;//经度
    /**
     * Optional intent extra; initLocation geocodes it when it is non-empty and uses location
     * tracking otherwise.
     */
    private String province;

    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption = null;
    /**
     * Given by the map's location layer through activate and cleared in deactivate; the first fix
     * is pushed through it so the layer draws the icon.
     */
    private OnLocationChangedListener locationChangedListener = null;
    /**
     * Lets only the first successful fix move the camera and fill the labels, so later fixes
     * (every 2000 ms) do not overwrite a point the user tapped.
     */
    private boolean firstLocation = true;

    /**
     * Runs asynchronously: the coordinate labels are already updated when this returns, and the
     * address label changes only later, in onRegeocodeSearched.
     */
    private void searchAddress(LatLng latLng) {
        LatLonPoint mbPoint = new  LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery mLatLonSearch = new RegeocodeQuery(mbPoint,500f,"autonavi");
        presenter.getFromLocationAsyn(mLatLonSearch);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_google_map);
        ButterKnife.bind(this);
        // The MapView gets its create call with the saved state before initMap calls getMap on it.
        mapView.onCreate(savedInstanceState);
        // Read before initMap because initLocation branches on this value.
        province=getIntent().getStringExtra("province");
        initTitle();
        initMap();

    }


    private void initTitle() {
        tvTitle.setText("查看位置");

    }


    private void initMap() {

        //初始化地图
        aMap = mapView.getMap();
        // Sends every tap on the map to onMapClick.
        aMap.setOnMapClickListener(this);

        //定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.bg_icon_car));
        myLocationStyle.radiusFillColor(android.R.color.transparent);
        myLocationStyle.strokeColor(android.R.color.transparent);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style

        // Must exist before initLocation, whose province branch sends a query through it straight
        // away.
        presenter = new GeocodeSearch(this);
        presenter.setOnGeocodeSearchListener(this);

        //初始化定位
        initLocation();

    }


    private void initLocation() {
        //控件部分
        UiSettings mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        // Makes the map call activate and deactivate on this activity once the location layer is
        // enabled below.
        aMap.setLocationSource(this);//设置定位监听
        mUiSettings.setMyLocationButtonEnabled(true);//显示默认的定位按钮
        // Starting zoom is 18; the first fix later sets 17.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.zoomTo(18f); //设置 Zoom 级别
        aMap.moveCamera(mCameraUpdate);//设置Zoom属性
        aMap.setMyLocationEnabled(true);//显示定位层并且可以触发定位

        /**
         * 定位部分
         */
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //是否返回地址信息
        locationOption.setNeedAddress(true);
        //是否只定位一次
        locationOption.setOnceLocation(false);
        //是否强制刷新WIFI
        locationOption.setWifiActiveScan(true);
        //是否允许模拟位置
        locationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);


        // With a province given, GPS never starts and onLocationChanged never fires. The map then
        // moves only on taps or in onGeocodeSearched.
        if (TextUtils.isEmpty(province)) {
            //启动定位
            locationClient.startLocation();
        } else {
            // The result of this forward query arrives in onGeocodeSearched, which places the
            // marker and fills the coordinate labels.
            GeocodeQuery my=new GeocodeQuery(province,"29");
            presenter.getFromLocationNameAsyn(my);
        }



    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle override forwards to the MapView after the super call.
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
        // The client is stopped first and then destroyed, so that no more fixes are delivered to
        // this activity.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    /**
     * 保存定位图层的位置监听
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
    }

    /**
     * 清除定位图层的位置监听
     */
    @Override
    public void deactivate() {
        locationChangedListener = null;
    }


    //定位回调
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 means the fix succeeded; a null location or any other code is dropped
        // without a message.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间
                aMapLocation.getAddress();//地址
                aMapLocation.getCountry();//国家信息
                aMapLocation.getProvince();//省信息
                aMapLocation.getCity();//城市信息
                aMapLocation.getDistrict();//城区信息
                aMapLocation.getStreet();//街道信息
                aMapLocation.getStreetNum();//街道门牌号信息
                aMapLocation.getCityCode();//城市编码
                aMapLocation.getAdCode();//地区编码

                if (firstLocation) {
                    //显示接受到的数据
                    //设置缩放级别
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                    //将地图移动到定位点
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    //把定位结果交给定位图层
                    locationChangedListener.onLocationChanged(aMapLocation);
                    StringBuffer sb = new StringBuffer();
                    sb.append(aMapLocation.getCountry() + aMapLocation.getProvince()
                            + aMapLocation.getCity() + aMapLocation.getProvince()
                            + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum());
                    mapAddressTv.setText(sb.toString());
                    // Appending "" turns the double into text, so 30.5 is shown as "30.5".
                    mapLatitudeTv.setText(aMapLocation.getLatitude() + "");
                    mapLongitudeTv.setText(aMapLocation.getLongitude() + "");
                    latitude=aMapLocation.getLatitude();
                    longitude=aMapLocation.getLongitude();
                    firstLocation = false;
                }
            }
        }

    }

    /**
     * 地图点击
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // Removes every marker already on the map, including a geocoded or earlier tapped one, so
        // that only the newest tapped marker is shown.
        aMap.clear();
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        MarkerOptions mMarkerOptions = new MarkerOptions();
        mMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.bg_icon_car));
        mMarkerOptions.position(latLng);
        aMap.addMarker(mMarkerOptions);
        //将地图移动到点击点
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        mapLatitudeTv.setText(latitude+"");
        mapLongitudeTv.setText(longitude+"");
        // mapAddressTv is not touched here. It changes only in the first-fix branch and in
        // onRegeocodeSearched.
        searchAddress(latLng);
        Log.d("TAG","经纬度"+longitude+"   "+latitude);
    }

    @OnClick({R.id.sure_btn, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // There is no break here: confirming sets RESULT_OK with the two doubles and then runs
            // finish below, while back alone never calls setResult, so the caller gets
            // RESULT_CANCELED.
            case R.id.sure_btn:
                Intent intent = new Intent();
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                setResult(RESULT_OK, intent);
                // 返回结果后同样关闭页面
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // 1000 is the success code, the same one that onGeocodeSearched checks. On failure or an
        // empty result the address label keeps its old text.
        if (rCode != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        mapAddressTv.setText(addressName);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult poiResults, int rCode) {
        // Other codes return without any message; only a successful search with no addresses shows
        // a toast.
        if (rCode == 1000) {//如果返回的是成功的rcode
            if (poiResults != null && poiResults.getGeocodeAddressList() != null && poiResults.getGeocodeAddressList().size() > 0) {
                // When a name matches several places, only the first candidate is used.
                GeocodeAddress poiItems = poiResults.getGeocodeAddressList().get(0);//取第一个结果
                double mapLatitude = poiItems.getLatLonPoint().getLatitude();
                double mapLongitude = poiItems.getLatLonPoint().getLongitude();
                String cityName = poiItems.getFormatAddress();
                // Clears older markers, in the same way as a map tap, before the geocoded point
                // gets its marker.
                aMap.clear();
                latitude = mapLatitude;
                longitude = mapLongitude;
                LatLng latLng = new LatLng(latitude, longitude);

                MarkerOptions mMarkerOptions = new MarkerOptions();
                mMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.bg_icon_car));
                mMarkerOptions.position(latLng);
                mMarkerOptions.zIndex(18);
                aMap.addMarker(mMarkerOptions);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

                mapLatitudeTv.setText(latitude + "");
                mapLongitudeTv.setText(longitude + "");
                // The label then shows the formatted address that the reverse lookup finds for
                // this point, not the name that was searched.
                searchAddress(latLng);
            } else {
                ToastUtils.show(getApplicationContext(), "地址名出错");
            }
        }
    }
}

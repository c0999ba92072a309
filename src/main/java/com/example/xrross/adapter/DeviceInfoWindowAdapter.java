/*
 * Provides a read-only custom AMap info window for a device marker. The marker carries its device
 * as JSON in its title and an integer index in its snippet. getInfoWindow decodes the marker into
 * the fields, then inflates a layout and fills in model, brand and IMEI text. The checkbox is
 * hidden here. getInfoContents returns null, so only the getInfoWindow view is used.
 */
package com.example.xrross.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.example.xrross.R;
import com.example.xrross.bean.DeviceListBean;
import com.google.gson.Gson;

public class DeviceInfoWindowAdapter implements View.OnClickListener, AMap.InfoWindowAdapter {
        private Context context;
        private LatLng position;
        private DeviceListBean device;
        private TextView brandText;
        private TextView modelText;
        private TextView imeiText;
        private CheckBox checkBox;
        private int index;

        public DeviceInfoWindowAdapter(Context context){
                this.context = context;
        }

        private void bindMarker(Marker marker){
                position = marker.getPosition();
                // The snippet must be an integer string, or parseInt throws.
                index = Integer.parseInt(marker.getSnippet());
                String data = marker.getTitle();
                // Gson yields null for a null title, and the text views are then left at their
                // layout defaults.
                device = new Gson().fromJson(data, DeviceListBean.class);
        }

        private View buildInfoView(Marker marker){
                View view = LayoutInflater.from(context).inflate(R.layout.item_marker_layout, null);
                modelText = view.findViewById(R.id.marker_model_tv);
                brandText = view.findViewById(R.id.marker_brand_tv);
                imeiText = view.findViewById(R.id.marker_imei_tv);
                checkBox = view.findViewById(R.id.marker_cb);
                // The shared marker layout has a checkbox, which this window hides.
                checkBox.setVisibility(View.GONE);

                if(device != null){
                        modelText.setText(device.getModelname());
                        brandText.setText(device.getBrand());
                        imeiText.setText(device.getImie());
                }
                return view;
        }

        @Override
        public View getInfoWindow(Marker marker) {
                // bindMarker must run first because buildInfoView reads the device it decodes.
                bindMarker(marker);
                return buildInfoView(marker);
        }

        @Override
        public View getInfoContents(Marker marker) {
                return null;
        }

        @Override
        public void onClick(View view) {

        }
}

/*
 * Provides an AMap info window for a device marker whose checkbox can be toggled. The window shows
 * model, brand and IMEI text, and the checkbox starts from the device's check flag. Toggling the
 * box writes the new flag back into the marker title as JSON and reports the marker's index to an
 * optional listener. Because the state lives in the title, the next getInfoWindow call for that
 * marker decodes the updated flag.
 */
package com.example.xrross.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.example.xrross.R;
import com.example.xrross.bean.DeviceListBean;
import com.google.gson.Gson;

public class DeviceMarkerWindowAdapter implements View.OnClickListener, AMap.InfoWindowAdapter {
        private Context context;
        private LatLng position;
        private DeviceListBean device;
        private TextView brandText;
        private TextView modelText;
        private TextView imeiText;
        private CheckBox checkBox;
        private int index;

        private OnMarkerCheckListener listener;

        public void setListener(OnMarkerCheckListener listener) {
                this.listener = listener;
        }

        public interface OnMarkerCheckListener{
                /**
                 * pos is the index parsed from the marker's snippet.
                 */
                void onCheckedChanged2(int pos, boolean isChecked);
        }

        public DeviceMarkerWindowAdapter(Context context){
                this.context = context;
        }

        private void bindMarker(Marker marker){
                position = marker.getPosition();
                index = Integer.parseInt(marker.getSnippet());
                String data = marker.getTitle();
                device = new Gson().fromJson(data, DeviceListBean.class);
        }

        private View buildInfoView(Marker marker){
                View view = LayoutInflater.from(context).inflate(R.layout.item_marker_layout, null);
                modelText = view.findViewById(R.id.marker_model_tv);
                brandText = view.findViewById(R.id.marker_brand_tv);
                imeiText = view.findViewById(R.id.marker_imei_tv);
                checkBox = view.findViewById(R.id.marker_cb);

                if(device != null){
                        modelText.setText(device.getModelname());
                        brandText.setText(device.getBrand());
                        imeiText.setText(device.getImie());
                        // Set before the change listener is attached, so the initial state never
                        // triggers a callback.
                        checkBox.setChecked(device.isCheck());
                }

                // device and index are read from the fields at click time, so they reflect
                // whichever marker was bound last.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if(device != null) {
                                        device.setCheck(b);
                                        // The title is serialised again so the marker itself
                                        // stores the new check state.
                                        marker.setTitle(new Gson().toJson(device));
                                }
                                if(listener != null) {
                                        listener.onCheckedChanged2(index, b);
                                }
                        }
                });
                return view;
        }

        @Override
        public View getInfoWindow(Marker marker) {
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

/*
 * Shows a list of devices in a RecyclerView, one inflated row per DeviceListBean, with partner
 * name, IMEI, model and serial number put into EditText fields. setDevices copies the given list
 * into the adapter's own list and redraws everything.
 */
package com.example.xrross.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xrross.R;
import com.example.xrross.bean.DeviceListBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter {
    /**
     * Null until the first setDevices call, so getItemCount reports 0 until then.
     */
    private List<DeviceListBean> devices;

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDeviceHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createDeviceHolder is the only source of holders and always
        // returns a DeviceViewHolder.
        bindDevice((DeviceViewHolder) holder, position);
    }

    public void bindDevice(DeviceViewHolder holder, int pos) {

        DeviceListBean device = devices.get(pos);
        holder.client.setText(device.getPartnername());
        holder.imei.setText(device.getImie());
        holder.model.setText(device.getModelname());
        holder.serialNumber.setText(device.getSerialnumber());
    }

    /**
     * Copies the elements, so later changes to src do not affect the adapter. src must not be
     * null.
     */
    public void setDevices(List<DeviceListBean> src){
        if(devices == null)
            devices = new ArrayList<>();
        devices.clear();
        devices.addAll(src);
        notifyDataSetChanged();
    }

    public DeviceViewHolder createDeviceHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View node = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_layout, parent, false);
        return new DeviceViewHolder(node);
    }

    /**
     * Non-static inner holder that caches the four fields of a row, so binding does not repeat the
     * id lookups.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        private EditText model;
        private EditText serialNumber;
        private EditText imei;
        private EditText client;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            model = itemView.findViewById(R.id.item_device_model);
            serialNumber = itemView.findViewById(R.id.item_device_sn);
            imei = itemView.findViewById(R.id.item_device_iemi);
            client = itemView.findViewById(R.id.item_device_client);
        }
    }
}

/*
 * Lists devices in a RecyclerView with one checkbox per row, and keeps each row's check state in
 * its DeviceListBean. The shared checkedChangeListener finds the row through the position stored
 * in the checkbox tag. It writes the new state back to the bean, redraws that row and notifies the
 * SelectionListener. setAllChecked does the same for all rows at once. After any of these
 * notifications, the owner can read the selection back through countChecked and getDevices.
 */
package com.example.xrross.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xrross.R;
import com.example.xrross.bean.DeviceListBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter2 extends RecyclerView.Adapter {

    /**
     * Starts as an empty list, so countChecked and setAllChecked work before setDevices is first
     * called; getItemCount also treats null as empty.
     */
    private List<DeviceListBean> devices = new ArrayList<>();

    /**
     * One listener instance is shared by every row. It relies on bindDevice having set the
     * checkbox tag to the row's Integer position, which the cast to int unboxes.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            int position = (int) compoundButton.getTag();
            devices.get(position).setCheck(b);
            // Redraws only this row, which rebinds it from the bean that was just updated.
            notifyItemChanged(position);
            if (selectionListener != null) {
                selectionListener.onSelectionChanged();
            }
        }
    };

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDevice((DeviceViewHolder) holder, position);
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder{

        private EditText modelField;
        private EditText serialField;
        private EditText imeiField;
        private EditText clientField;
        private CheckBox checkBox;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            modelField = itemView.findViewById(R.id.item_device_model);
            serialField = itemView.findViewById(R.id.item_device_sn);
            imeiField = itemView.findViewById(R.id.item_device_iemi);
            clientField = itemView.findViewById(R.id.item_device_client);
            checkBox = itemView.findViewById(R.id.item_lock_device_cb);
        }
    }

    public void bindDevice(DeviceViewHolder holder, final int position) {

        DeviceListBean device = devices.get(position);

        holder.clientField.setText(device.getPartnername());
        holder.imeiField.setText(device.getImie());
        holder.modelField.setText(device.getModelname());
        holder.serialField.setText(device.getSerialnumber());

        // Detach the listener so that restoring the state does not fire it
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(device.isCheck());
        // The tag is refreshed on every bind, because a recycled checkbox may still carry the
        // position of the row it showed before.
        holder.checkBox.setTag(position);
        holder.checkBox.setOnCheckedChangeListener(checkedChangeListener);
    }


    public void setDevices(List<DeviceListBean> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    /**
     * Sets every device to the same state, redraws the whole list and sends one selection
     * notification rather than one per row. The per-row listener does not run, because the beans
     * are changed directly.
     */
    public void setAllChecked(boolean b) {
        for (int i = 0; i < devices.size(); i++) {
            devices.get(i).setCheck(b);
        }
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    public DeviceViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lock_device_layout, parent, false);
        return new DeviceViewHolder(view);
    }

    /**
     * Counts beans whose check flag is set. For example, three devices with flags true, false,
     * true give 2; an empty list gives 0.
     */
    public int countChecked() {
        int num = 0;
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).isCheck())
                num ++;
        }
        return num;
    }

    /**
     * Fired with no arguments after a single-row toggle and after setAllChecked. The receiver
     * reads countChecked or getDevices to learn the new state.
     */
    public interface SelectionListener {
        void onSelectionChanged();
    }

    private SelectionListener selectionListener;

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Returns the adapter's own list, so check flags read from it match what the rows show.
     */
    public List<DeviceListBean> getDevices() {
        return devices;
    }
}

/*
 * Wires a SwitchMachineLockActivity to its layout: the constructor finds each required view in
 * source and stores it in the activity's fields. It adds click forwarding to three views, and all
 * three call the activity's single onViewClicked. Those three views are also kept here so that
 * unbind can detach their listeners. unbind reverses the work once, clearing the activity fields
 * and then the listeners.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.xrross.R;

/**
 * 交换机 机型  锁机
 */
public class SwitchMachineLockActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which nulls it first and uses that null state to detect a
   * repeated call.
   */
  private SwitchMachineLockActivity target;

  /**
   * Kept so unbind can remove this view's click listener; the two fields below serve the same
   * purpose for their views.
   */
  private View changeModuleView;

  private View lockSureView;

  private View backView;

  public SwitchMachineLockActivity_ViewBinding(final SwitchMachineLockActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mapDeviceNumTv = Utils.findRequiredViewAsType(source, R.id.map_device_num_tv, "field 'mapDeviceNumTv'", TextView.class);
    // The lookup throws when the id is absent from source, and the description string names the
    // expected field and method in that message. The view is found once and then cast, because it
    // serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.change_module, "field 'changeModule' and method 'onViewClicked'");
    target.changeModule = Utils.castView(view, R.id.change_module, "field 'changeModule'", TextView.class);
    changeModuleView = view;
    // The debouncing listener collapses rapid repeat clicks before doClick runs. All three
    // listeners pass the clicked view to the same onViewClicked, so only that view tells the
    // source apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.deviceList = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'deviceList'", FrameLayout.class);
    target.lockRl = Utils.findRequiredViewAsType(source, R.id.lock_rl, "field 'lockRl'", LinearLayout.class);
    target.lockMapCb = Utils.findRequiredViewAsType(source, R.id.lock_map_check, "field 'lockMapCb'", CheckBox.class);
    target.lockMapSelectTv = Utils.findRequiredViewAsType(source, R.id.lock_map_select_tv, "field 'lockMapSelectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lock_sure_ll, "field 'lockSureLl' and method 'onViewClicked'");
    target.lockSureLl = Utils.castView(view, R.id.lock_sure_ll, "field 'lockSureLl'", LinearLayout.class);
    lockSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lockSureTv = Utils.findRequiredViewAsType(source, R.id.lock_sure_tv, "field 'lockSureTv'", TextView.class);
    // The back row has no activity field; only its listener is bound, so its description names the
    // method alone.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SwitchMachineLockActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mapDeviceNumTv = null;
    target.changeModule = null;
    target.mapView = null;
    target.recyclerView = null;
    target.empty = null;
    target.deviceList = null;
    target.lockRl = null;
    target.lockMapCb = null;
    target.lockMapSelectTv = null;
    target.lockSureLl = null;
    target.lockSureTv = null;

    changeModuleView.setOnClickListener(null);
    changeModuleView = null;
    lockSureView.setOnClickListener(null);
    lockSureView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Wires SelectMapActivity to its layout: the constructor looks up each required view in source,
 * stores it in the activity's fields, and gives the sure and back views debouncing listeners that
 * both forward to onViewClicked. unbind undoes all of this one time only.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.xrross.R;

public class SelectMapActivity_ViewBinding implements Unbinder {
  private SelectMapActivity target;

  private View backView;

  private View sureBtnView;

  /**
   * findRequiredView and findRequiredViewAsType look views up by id; the string names the field or
   * method and is used in the error when a view is missing.
   */
  public SelectMapActivity_ViewBinding(final SelectMapActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.mapAddressTv = Utils.findRequiredViewAsType(source, R.id.map_address_tv, "field 'mapAddressTv'", TextView.class);
    target.mapLatitudeTv = Utils.findRequiredViewAsType(source, R.id.map_latitude_tv, "field 'mapLatitudeTv'", TextView.class);
    target.mapLongitudeTv = Utils.findRequiredViewAsType(source, R.id.map_longitude_tv, "field 'mapLongitudeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectMapActivity target = this.target;
    // Bindings can be cleared only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mapView = null;
    target.mapAddressTv = null;
    target.mapLatitudeTv = null;
    target.mapLongitudeTv = null;

    // Removing the listeners stops later clicks from calling back into the activity after unbind.
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Connects LocationActivity's view fields and click handling to its inflated layout, and undoes
 * that on unbind. The constructor looks up each id in source, casts it to the field's type and
 * assigns it to target. Each clickable view also gets a debouncing listener that forwards to
 * onViewClicked, and is kept in a private field. unbind may run only once: it clears the target's
 * fields, detaches those listeners and drops the stored views.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class LocationActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity's fields. It is null after unbind, which is how a
   * second unbind is detected.
   */
  private LocationActivity target;

  /**
   * Each stored view is a clickable view whose listener unbind must remove. Views without a click
   * handler are not kept.
   */
  private View llBackView;

  private View locationClientView;

  private View locationStartShipDateView;

  private View locationEndShipDateView;

  private View locationSingleNumberView;

  private View locationModelNumberView;

  private View locationPaymentView;

  private View locationStartProduceDateView;

  private View locationEndProduceDateView;

  private View locationProvinceView;

  private View locationPointView;

  private View locationCancelView;

  private View locationConfirmView;

  /**
   * source is the root searched for each id. A missing id makes findRequiredView throw, with the
   * description string naming the field and method, so a layout mismatch shows up at bind time
   * rather than as a later null.
   */
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous one's frame has
    // passed, across all such listeners. Rapid repeated taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title views, like the radius EditText further down, have no click handler. Each is found
    // and typed in one call, and no view is stored for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_client_tv, "field 'locationClientTv' and method 'onViewClicked'");
    target.locationClientTv = Utils.castView(view, R.id.location_client_tv, "field 'locationClientTv'", TextView.class);
    locationClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_start_ship_date_tv, "field 'locationStartShipDateTv' and method 'onViewClicked'");
    target.locationStartShipDateTv = Utils.castView(view, R.id.location_start_ship_date_tv, "field 'locationStartShipDateTv'", TextView.class);
    locationStartShipDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_end_ship_date_tv, "field 'locationEndShipDateTv' and method 'onViewClicked'");
    target.locationEndShipDateTv = Utils.castView(view, R.id.location_end_ship_date_tv, "field 'locationEndShipDateTv'", TextView.class);
    locationEndShipDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_single_number_tv, "field 'locationSingleNumberTv' and method 'onViewClicked'");
    target.locationSingleNumberTv = Utils.castView(view, R.id.location_single_number_tv, "field 'locationSingleNumberTv'", TextView.class);
    locationSingleNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_model_number_tv, "field 'locationModelNumberTv' and method 'onViewClicked'");
    target.locationModelNumberTv = Utils.castView(view, R.id.location_model_number_tv, "field 'locationModelNumberTv'", TextView.class);
    locationModelNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_payment_tv, "field 'locationPaymentTv' and method 'onViewClicked'");
    target.locationPaymentTv = Utils.castView(view, R.id.location_payment_tv, "field 'locationPaymentTv'", TextView.class);
    locationPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_start_produce_date_tv, "field 'locationStartProduceDateTv' and method 'onViewClicked'");
    target.locationStartProduceDateTv = Utils.castView(view, R.id.location_start_produce_date_tv, "field 'locationStartProduceDateTv'", TextView.class);
    locationStartProduceDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_end_produce_date_tv, "field 'locationEndProduceDateTv' and method 'onViewClicked'");
    target.locationEndProduceDateTv = Utils.castView(view, R.id.location_end_produce_date_tv, "field 'locationEndProduceDateTv'", TextView.class);
    locationEndProduceDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_province_tv, "field 'locationProvinceTv' and method 'onViewClicked'");
    target.locationProvinceTv = Utils.castView(view, R.id.location_province_tv, "field 'locationProvinceTv'", TextView.class);
    locationProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_point_tv, "field 'locationPointTv' and method 'onViewClicked'");
    target.locationPointTv = Utils.castView(view, R.id.location_point_tv, "field 'locationPointTv'", TextView.class);
    locationPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radius field is an EditText bound to id location_radius_tv. The confirm branch reads its
    // text and sends it as kilometre.
    target.locationRadiusEv = Utils.findRequiredViewAsType(source, R.id.location_radius_tv, "field 'locationRadiusEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.location_cancel_tv, "field 'locationCancelTv' and method 'onViewClicked'");
    target.locationCancelTv = Utils.castView(view, R.id.location_cancel_tv, "field 'locationCancelTv'", TextView.class);
    locationCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_confirm_tv, "field 'locationConfirmTv' and method 'onViewClicked'");
    target.locationConfirmTv = Utils.castView(view, R.id.location_confirm_tv, "field 'locationConfirmTv'", TextView.class);
    locationConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the bindings once. A second call throws IllegalStateException because target has
   * already been nulled.
   */
  @Override
  public void unbind() {
    LocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the clearing below, so the guard above trips on any later call.
    this.target = null;

    // After this the activity's view fields are null, so any use of them after unbind hits null.
    target.llBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.locationClientTv = null;
    target.locationStartShipDateTv = null;
    target.locationEndShipDateTv = null;
    target.locationSingleNumberTv = null;
    target.locationModelNumberTv = null;
    target.locationPaymentTv = null;
    target.locationStartProduceDateTv = null;
    target.locationEndProduceDateTv = null;
    target.locationProvinceTv = null;
    target.locationPointTv = null;
    target.locationRadiusEv = null;
    target.locationCancelTv = null;
    target.locationConfirmTv = null;

    // Removing each listener stops the view from calling back into the activity, since the
    // anonymous listeners hold target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    locationClientView.setOnClickListener(null);
    locationClientView = null;
    locationStartShipDateView.setOnClickListener(null);
    locationStartShipDateView = null;
    locationEndShipDateView.setOnClickListener(null);
    locationEndShipDateView = null;
    locationSingleNumberView.setOnClickListener(null);
    locationSingleNumberView = null;
    locationModelNumberView.setOnClickListener(null);
    locationModelNumberView = null;
    locationPaymentView.setOnClickListener(null);
    locationPaymentView = null;
    locationStartProduceDateView.setOnClickListener(null);
    locationStartProduceDateView = null;
    locationEndProduceDateView.setOnClickListener(null);
    locationEndProduceDateView = null;
    locationProvinceView.setOnClickListener(null);
    locationProvinceView = null;
    locationPointView.setOnClickListener(null);
    locationPointView = null;
    locationCancelView.setOnClickListener(null);
    locationCancelView = null;
    locationConfirmView.setOnClickListener(null);
    locationConfirmView = null;
  }
}

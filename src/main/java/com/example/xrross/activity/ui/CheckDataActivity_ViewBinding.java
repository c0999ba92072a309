/*
 * Connects CheckDataActivity's annotated view fields to the views found in source and routes seven
 * clickable views to the activity's onViewClicked. Each required lookup throws, naming the field
 * or method, when the id is missing or the view has the wrong type, so a layout mismatch shows up
 * as soon as the binding is built. The clickable views are kept in fields so that unbind can
 * remove their listeners. unbind then clears the activity's view fields and may run only once.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class CheckDataActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which also uses it as the sign that the binding is still live.
   */
  private CheckDataActivity target;

  /**
   * Back, clean and save have no field in the activity, so this class holds the only reference
   * needed to detach their listeners later.
   */
  private View backView;

  private View clientView;

  private View modelView;

  private View startTimeView;

  private View endTimeView;

  private View saveView;

  private View cleanView;

  /**
   * All lookups happen here; a missing or wrongly typed view throws from the constructor and
   * leaves the remaining fields unset.
   */
  public CheckDataActivity_ViewBinding(final CheckDataActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and clickable is found once as a plain View, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.check_data_client_tv, "field 'checkDataClientTv' and method 'onViewClicked'");
    target.checkDataClientTv = Utils.castView(view, R.id.check_data_client_tv, "field 'checkDataClientTv'", TextView.class);
    clientView = view;
    // A debounced listener drops a rapid repeat click instead of calling onViewClicked twice; it
    // passes the clicked view so the switch can read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_data_model_tv, "field 'checkDataModelTv' and method 'onViewClicked'");
    target.checkDataModelTv = Utils.castView(view, R.id.check_data_model_tv, "field 'checkDataModelTv'", TextView.class);
    modelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_data_start_time_tv, "field 'checkDataStartTimeTv' and method 'onViewClicked'");
    target.checkDataStartTimeTv = Utils.castView(view, R.id.check_data_start_time_tv, "field 'checkDataStartTimeTv'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_data_end_time_tv, "field 'checkDataEndTimeTv' and method 'onViewClicked'");
    target.checkDataEndTimeTv = Utils.castView(view, R.id.check_data_end_time_tv, "field 'checkDataEndTimeTv'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Result views are only displayed, so they get no listener and no saved reference.
    target.checkDataSalesTv = Utils.findRequiredViewAsType(source, R.id.check_data_sales_tv, "field 'checkDataSalesTv'", TextView.class);
    target.checkDataProfitTv = Utils.findRequiredViewAsType(source, R.id.check_data_profit_tv, "field 'checkDataProfitTv'", TextView.class);
    target.checkDataProfitMarginTv = Utils.findRequiredViewAsType(source, R.id.check_data_profit_margin_tv, "field 'checkDataProfitMarginTv'", TextView.class);
    target.checkDataReceivablesTv = Utils.findRequiredViewAsType(source, R.id.check_data_receivables_tv, "field 'checkDataReceivablesTv'", TextView.class);
    target.checkDataReceivablesOverdueTv = Utils.findRequiredViewAsType(source, R.id.check_data_receivables_overdue_tv, "field 'checkDataReceivablesOverdueTv'", TextView.class);
    target.checkDataPayableTv = Utils.findRequiredViewAsType(source, R.id.check_data_payable_tv, "field 'checkDataPayableTv'", TextView.class);
    target.checkDataPayableOverdueTv = Utils.findRequiredViewAsType(source, R.id.check_data_payable_overdue_tv, "field 'checkDataPayableOverdueTv'", TextView.class);
    // Views bound only for clicks are looked up without a type cast.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_data_clean_tv, "method 'onViewClicked'");
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_data_save_tv, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckDataActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds none of its views; code that reads these fields later gets
    // null.
    target.tvTitle = null;
    target.checkDataClientTv = null;
    target.checkDataModelTv = null;
    target.checkDataStartTimeTv = null;
    target.checkDataEndTimeTv = null;
    target.checkDataSalesTv = null;
    target.checkDataProfitTv = null;
    target.checkDataProfitMarginTv = null;
    target.checkDataReceivablesTv = null;
    target.checkDataReceivablesOverdueTv = null;
    target.checkDataPayableTv = null;
    target.checkDataPayableOverdueTv = null;

    // Each listener is removed before its reference is dropped, so a later click cannot call back
    // into the activity.
    clientView.setOnClickListener(null);
    clientView = null;
    modelView.setOnClickListener(null);
    modelView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

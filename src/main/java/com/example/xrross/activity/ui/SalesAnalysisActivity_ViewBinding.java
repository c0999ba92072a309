/*
 * Connects SalesAnalysisActivity's @BindView fields and @OnClick method to its layout:
 * ButterKnife.bind(activity) creates this binder, whose constructor finds each view by id, stores
 * it into the activity and, for the clickable ones, attaches a listener forwarding to
 * onViewClicked. The clickable views are also kept in private fields so unbind can detach their
 * listeners and null every reference the constructor set. unbind may run only once per binder.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SalesAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private SalesAnalysisActivity target;

  /**
   * These views carry click listeners and are kept only so unbind can remove them.
   */
  private View viewBack;

  private View viewSave;

  private View viewClient;

  private View viewModel;

  private View viewStartTime;

  private View viewEndTime;

  private View viewClean;

  @UiThread
  public SalesAnalysisActivity_ViewBinding(final SalesAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the quoted text names the field or method in that
    // error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.client_tv, "field 'clientTv' and method 'onViewClicked'");
    target.clientTv = Utils.castView(view, R.id.client_tv, "field 'clientTv'", TextView.class);
    viewClient = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them after
    // the current one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.model_tv, "field 'modelTv' and method 'onViewClicked'");
    target.modelTv = Utils.castView(view, R.id.model_tv, "field 'modelTv'", TextView.class);
    viewModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_tv, "field 'startTimeTv' and method 'onViewClicked'");
    target.startTimeTv = Utils.castView(view, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_tv, "field 'endTimeTv' and method 'onViewClicked'");
    target.endTimeTv = Utils.castView(view, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back, clean and query views have no field in the activity, so only their listener is
    // set.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_data_clean_tv, "method 'onViewClicked'");
    viewClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_data_save_tv, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SalesAnalysisActivity target = this.target;
    // A second unbind fails here instead of running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field the constructor assigned, so the activity no longer holds the
    // views after unbinding.
    target.tvTitle = null;
    target.clientTv = null;
    target.modelTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    viewClient.setOnClickListener(null);
    viewClient = null;
    viewModel.setOnClickListener(null);
    viewModel = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClean.setOnClickListener(null);
    viewClean = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}

/*
 * Connects a BusinessOrderListActivity's view fields to views found under a given root view, and
 * sends clicks on the back row and the add button to the activity's onViewClicked. The constructor
 * looks up each required view by id, casts it to the field's type, and attaches click listeners.
 * unbind undoes this: it nulls the activity's fields and detaches the listeners. The target field
 * also marks whether the binding is still live, so unbind works only once per instance.
 */
package com.example.xrross.BusinessOrderModule.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BusinessOrderListActivity_ViewBinding implements Unbinder {
  private BusinessOrderListActivity target;

  /**
   * Raw reference to the back view. unbind can still remove this view's listener after the
   * activity's own fields are cleared.
   */
  private View llBackView;

  private View fabAddView;

  public BusinessOrderListActivity_ViewBinding(final BusinessOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'mLoadView'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'onViewClicked'");
    target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    fabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessOrderListActivity target = this.target;
    // A second unbind fails here instead of nulling fields on an activity that may already have
    // new views bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.mLoadView = null;
    target.fabAdd = null;

    // The listeners are detached so these views stop holding anonymous listeners that capture the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    fabAddView.setOnClickListener(null);
    fabAddView = null;
  }
}

/*
 * Binds the activity's annotated view fields from the inflated layout and routes clicks on ll_back
 * and fab_add to onViewClicked. The constructor fills every field and keeps the two clickable
 * views. This lets unbind detach their listeners and then null every field; a second unbind
 * throws.
 */
package com.example.xrross.activity.ui;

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

public class InvestmentOrderActivity_ViewBinding implements Unbinder {
  private InvestmentOrderActivity target;

  private View llBackView;

  private View fabAddView;

  public InvestmentOrderActivity_ViewBinding(final InvestmentOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView then checks that
    // the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Wraps the click in a debouncing listener before it reaches onViewClicked.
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
    // Debounced so that a quick double tap on the add button does not start AddInvestmentActivity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes unbind one-shot: the next call finds null and throws
    // IllegalStateException.
    InvestmentOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.mLoadView = null;
    target.fabAdd = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    llBackView.setOnClickListener(null);
    llBackView = null;
    fabAddView.setOnClickListener(null);
    fabAddView = null;
  }
}

/*
 * Binds a SubAccountListActivity to its content view. It fills the activity's five view fields and
 * makes the back button forward clicks to onViewClicked, while unbind reverses both and may be
 * called only once.
 */
package com.example.xrross.accountModule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SubAccountListActivity_ViewBinding implements Unbinder {
  private SubAccountListActivity target;

  private View backView;

  @UiThread
  public SubAccountListActivity_ViewBinding(final SubAccountListActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view is looked up once and used twice: it is cast to LinearLayout for the field and
    // given the click listener. Its description names both uses, so a missing-view error mentions
    // each.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rvRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rvRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubAccountListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.rvRecycler = null;
    target.refreshLayout = null;

    // Clearing the listener drops the anonymous class that captured the activity, so the view no
    // longer references it.
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Ties a ClientProductActivity to its layout. The constructor copies five views into the
 * activity's fields and routes the back and search controls to onViewClicked. unbind clears the
 * fields and listeners again and may run only once.
 */
package com.example.xrross.clientmodule.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ClientProductActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which throws if it finds this already null.
   */
  private ClientProductActivity target;

  /**
   * Kept only so that unbind can remove the listener on the back control.
   */
  private View backView;

  private View searchView;

  public ClientProductActivity_ViewBinding(final ClientProductActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is missing or the view has the
    // wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleBar'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.mModelNameEt = Utils.findRequiredViewAsType(source, R.id.product_search_et, "field 'mModelNameEt'", EditText.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.data_tip, "field 'mNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores a quick repeat tap, so one double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.client_search_iv, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClientProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the other steps, so a repeat call is always refused.
    this.target = null;

    target.mTitleBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.mModelNameEt = null;
    target.mNoData = null;

    // Removing the listeners drops their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}

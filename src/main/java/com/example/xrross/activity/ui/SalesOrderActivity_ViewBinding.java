/*
 * Connects SalesOrderActivity to its layout by looking up required views under the source root,
 * casting them into the activity's fields, and sending clicks on eight of those views to the
 * activity's one onViewClicked handler through debouncing listeners. The constructor does all the
 * lookups and listener wiring in one pass. The binding keeps its own reference to each clickable
 * view so that unbind can later detach the listeners. unbind clears both the activity's fields and
 * those listeners, and it can run only once per binding.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SalesOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a second unbind call is
   * detected.
   */
  private SalesOrderActivity target;

  /**
   * The click-target views are kept here as well as in the activity, because unbind clears the
   * activity fields first and the back icon has no activity field at all.
   */
  private View viewDate;

  private View viewSingleNumber;

  private View viewPayment;

  private View viewModel;

  private View viewMerchant;

  private View viewReset;

  private View viewAdd;

  private View viewBack;

  /**
   * Each lookup throws an exception naming the field if its id is absent from source, so the
   * layout must contain every id used here. Every listener calls the same onViewClicked, which
   * tells the views apart by their id.
   */
  public SalesOrderActivity_ViewBinding(SalesOrderActivity target, View source) {
    this.target = target;

    target.searchTitleEt = Utils.findRequiredViewAsType(source, R.id.search_title_et, "field 'searchTitleEt'", EditText.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'mLoadView'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    viewDate = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_single_number, "field 'llSingleNumber' and method 'onViewClicked'");
    target.llSingleNumber = Utils.castView(view, R.id.ll_single_number, "field 'llSingleNumber'", LinearLayout.class);
    viewSingleNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment, "field 'llPayment' and method 'onViewClicked'");
    target.llPayment = Utils.castView(view, R.id.ll_payment, "field 'llPayment'", LinearLayout.class);
    viewPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model, "field 'llModel' and method 'onViewClicked'");
    target.llModel = Utils.castView(view, R.id.ll_model, "field 'llModel'", LinearLayout.class);
    viewModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchant, "field 'llMerChant' and method 'onViewClicked'");
    target.llMerChant = Utils.castView(view, R.id.ll_merchant, "field 'llMerChant'", LinearLayout.class);
    viewMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset, "field 'llReset' and method 'onViewClicked'");
    target.llReset = Utils.castView(view, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'addSupperOrderFab' and method 'onViewClicked'");
    target.addSupperOrderFab = Utils.castView(view, R.id.fab_add, "field 'addSupperOrderFab'", FloatingActionButton.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is bound only for its click; no activity field is assigned, so viewBack is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.search_title_back_iv, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable and the field is nulled before any clearing, so a
    // repeat call hits the exception instead of clearing twice.
    SalesOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTitleEt = null;
    target.mLoadView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llDate = null;
    target.llSingleNumber = null;
    target.llPayment = null;
    target.llModel = null;
    target.llMerChant = null;
    target.llReset = null;
    target.addSupperOrderFab = null;

    // Listeners are removed through the stored views, because the activity fields were nulled just
    // above.
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewSingleNumber.setOnClickListener(null);
    viewSingleNumber = null;
    viewPayment.setOnClickListener(null);
    viewPayment = null;
    viewModel.setOnClickListener(null);
    viewModel = null;
    viewMerchant.setOnClickListener(null);
    viewMerchant = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

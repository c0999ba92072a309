/*
 * Binds the views of AddInvestmentActivity's layout to the activity's fields and sends clicks on
 * five of them to its onViewClicked. The constructor looks up each required view by id in source,
 * casts it to the field's type and stores it on the target. For the five clickable views it also
 * keeps the View in a private field, so unbind can later detach the listener. unbind works once
 * per instance: it clears every bound field on the target and each stored listener, and a second
 * call throws because target is already null.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class AddInvestmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to the activity until unbind runs; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private AddInvestmentActivity target;

  /**
   * Kept only so unbind can remove the back row's click listener; the four View fields below serve
   * the same purpose for their views.
   */
  private View viewLlBack;

  private View viewModelTv;

  private View viewAddBtn;

  private View viewScanIv;

  private View viewConfirmBtn;

  /**
   * Must run on the UI thread. Each findRequired call fails when the id is absent from source, and
   * each cast variant fails when the view has a different type, so the layout and the activity's
   * field types must stay in step; the quoted string only names the field for that error.
   */
  @UiThread
  public AddInvestmentActivity_ViewBinding(final AddInvestmentActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first so the same object can be cast into the field and also kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Bound without a cast, so any view type with this id is accepted.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.orderCodeTv = Utils.findRequiredViewAsType(source, R.id.order_code_tv, "field 'orderCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.model_tv, "field 'modelTv' and method 'onViewClicked'");
    target.modelTv = Utils.castView(view, R.id.model_tv, "field 'modelTv'", TextView.class);
    viewModelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cost price, retail price, number and profit scale are bound as EditText, so the layout must
    // declare these ids as EditText or a subclass of it.
    target.costPriceTv = Utils.findRequiredViewAsType(source, R.id.cost_price_tv, "field 'costPriceTv'", EditText.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", TextView.class);
    target.retailPriceTv = Utils.findRequiredViewAsType(source, R.id.retail_price_tv, "field 'retailPriceTv'", EditText.class);
    target.profitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profitTv'", TextView.class);
    target.NumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'NumberTv'", EditText.class);
    target.numberLl = Utils.findRequiredViewAsType(source, R.id.number_ll, "field 'numberLl'", LinearLayout.class);
    target.stockTv = Utils.findRequiredViewAsType(source, R.id.stock_tv, "field 'stockTv'", TextView.class);
    target.stockLl = Utils.findRequiredViewAsType(source, R.id.stock_ll, "field 'stockLl'", LinearLayout.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.brandTv = Utils.findRequiredViewAsType(source, R.id.brand_tv, "field 'brandTv'", TextView.class);
    target.profitShapeTv = Utils.findRequiredViewAsType(source, R.id.profit_shape_tv, "field 'profitShapeTv'", TextView.class);
    target.profitScaleTv = Utils.findRequiredViewAsType(source, R.id.profit_scale_tv, "field 'profitScaleTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", AppCompatTextView.class);
    viewAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.merchantLayout = Utils.findRequiredViewAsType(source, R.id.merchant_layout, "field 'merchantLayout'", LinearLayout.class);
    target.scanTv = Utils.findRequiredViewAsType(source, R.id.scan_tv, "field 'scanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan_iv, "field 'scanIv' and method 'onViewClicked'");
    target.scanIv = Utils.castView(view, R.id.scan_iv, "field 'scanIv'", ImageView.class);
    viewScanIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.profitShapeView = Utils.findRequiredViewAsType(source, R.id.profit_shape_view, "field 'profitShapeView'", TextView.class);
    target.profitScaleView = Utils.findRequiredViewAsType(source, R.id.profit_scale_view, "field 'profitScaleView'", TextView.class);
    target.layoutView2 = Utils.findRequiredViewAsType(source, R.id.layout_view2, "field 'layoutView2'", LinearLayout.class);
    target.addPurchaseCancelBtn = Utils.findRequiredViewAsType(source, R.id.add_purchase_cancel_btn, "field 'addPurchaseCancelBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    viewConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.changeFl = Utils.findRequiredViewAsType(source, R.id.change_fl, "field 'changeFl'", LinearLayout.class);
    target.profitRemainingTv = Utils.findRequiredViewAsType(source, R.id.profit_remaining_tv, "field 'profitRemainingTv'", TextView.class);
    target.remainingScaleTv = Utils.findRequiredViewAsType(source, R.id.remaining_scale_tv, "field 'remainingScaleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the activity's fields, so any later or repeated call sees null
    // and throws.
    AddInvestmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.titleTv = null;
    target.scrollView = null;
    target.viewLine1 = null;
    target.orderCodeTv = null;
    target.modelTv = null;
    target.costPriceTv = null;
    target.view1 = null;
    target.retailPriceTv = null;
    target.profitTv = null;
    target.NumberTv = null;
    target.numberLl = null;
    target.stockTv = null;
    target.stockLl = null;
    target.totalPriceTv = null;
    target.brandTv = null;
    target.profitShapeTv = null;
    target.profitScaleTv = null;
    target.addBtn = null;
    target.merchantLayout = null;
    target.scanTv = null;
    target.scanIv = null;
    target.profitShapeView = null;
    target.profitScaleView = null;
    target.layoutView2 = null;
    target.addPurchaseCancelBtn = null;
    target.confirmBtn = null;
    target.changeFl = null;
    target.profitRemainingTv = null;
    target.remainingScaleTv = null;

    // Listeners are detached because the anonymous listeners capture the target; leaving them
    // would keep the activity reachable through its views.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewModelTv.setOnClickListener(null);
    viewModelTv = null;
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
    viewScanIv.setOnClickListener(null);
    viewScanIv = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
  }
}

/*
 * Connects AddBusinessOrderActivity to its layout: the constructor finds each view by id in
 * source, casts it to the field's type and stores it in the activity. The back area, the model
 * text and the confirm button also get a debouncing click listener that forwards to onViewClicked.
 * Those three views are kept in fields so unbind can detach their listeners. unbind nulls every
 * bound field and may run only once.
 */
package com.example.xrross.BusinessOrderModule.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class AddBusinessOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind call is
   * detected.
   */
  private AddBusinessOrderActivity target;

  /**
   * This field and the next two hold the clickable views, so unbind can remove their listeners
   * after the target's fields are cleared.
   */
  private View llBackView;

  private View modelTvView;

  private View confirmBtnView;

  public AddBusinessOrderActivity_ViewBinding(final AddBusinessOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error naming the field and method in this description when the
    // layout lacks the id. castView does the same when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.salesDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_title_tv, "field 'salesDetailTitleTv'", TextView.class);
    // viewLine1 is declared as a plain View, so it needs no cast.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.orderCodeView = Utils.findRequiredViewAsType(source, R.id.order_code_view, "field 'orderCodeView'", TextView.class);
    target.orderCodeTv = Utils.findRequiredViewAsType(source, R.id.order_code_tv, "field 'orderCodeTv'", TextView.class);
    target.supplierTv = Utils.findRequiredViewAsType(source, R.id.supplier_tv, "field 'supplierTv'", TextView.class);
    target.buyinPriceTv = Utils.findRequiredViewAsType(source, R.id.buyin_price_tv, "field 'buyinPriceTv'", TextView.class);
    target.buyersTv = Utils.findRequiredViewAsType(source, R.id.buyers_tv, "field 'buyersTv'", TextView.class);
    target.sellingPriceTv = Utils.findRequiredViewAsType(source, R.id.selling_price_tv, "field 'sellingPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.model_tv, "field 'modelTv' and method 'onViewClicked'");
    target.modelTv = Utils.castView(view, R.id.model_tv, "field 'modelTv'", TextView.class);
    modelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // numberTv is bound as an EditText; the activity attaches its quantity watcher to this view.
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", EditText.class);
    target.stockTv = Utils.findRequiredViewAsType(source, R.id.stock_tv, "field 'stockTv'", TextView.class);
    target.costPriceEt = Utils.findRequiredViewAsType(source, R.id.cost_price_et, "field 'costPriceEt'", TextView.class);
    target.retailPriceView = Utils.findRequiredViewAsType(source, R.id.retail_price_view, "field 'retailPriceView'", TextView.class);
    target.retailPriceEt = Utils.findRequiredViewAsType(source, R.id.retail_price_et, "field 'retailPriceEt'", TextView.class);
    target.copePriceEt = Utils.findRequiredViewAsType(source, R.id.cope_price_et, "field 'copePriceEt'", TextView.class);
    target.receivablePriceEt = Utils.findRequiredViewAsType(source, R.id.receivable_price_et, "field 'receivablePriceEt'", TextView.class);
    target.actualPaymentPriceEt = Utils.findRequiredViewAsType(source, R.id.actual_payment_price_et, "field 'actualPaymentPriceEt'", TextView.class);
    target.splitAmountTv = Utils.findRequiredViewAsType(source, R.id.split_amount_tv, "field 'splitAmountTv'", TextView.class);
    target.profitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profitTv'", TextView.class);
    target.investmentRatioTv = Utils.findRequiredViewAsType(source, R.id.investment_ratio_tv, "field 'investmentRatioTv'", TextView.class);
    target.splitTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.split_total_amount_tv, "field 'splitTotalAmountTv'", TextView.class);
    target.profitTotalTv = Utils.findRequiredViewAsType(source, R.id.profit_total_tv, "field 'profitTotalTv'", TextView.class);
    target.investmentRatioTotalTv = Utils.findRequiredViewAsType(source, R.id.investment_ratio_total_tv, "field 'investmentRatioTotalTv'", TextView.class);
    target.salesBottomAddLl = Utils.findRequiredViewAsType(source, R.id.sales_bottom_add_ll, "field 'salesBottomAddLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBusinessOrderActivity target = this.target;
    // A second unbind throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above catches any later call.
    this.target = null;

    // Drops every view reference so the activity no longer holds the views of its layout.
    target.llBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.salesDetailTitleTv = null;
    target.viewLine1 = null;
    target.orderCodeView = null;
    target.orderCodeTv = null;
    target.supplierTv = null;
    target.buyinPriceTv = null;
    target.buyersTv = null;
    target.sellingPriceTv = null;
    target.modelTv = null;
    target.numberTv = null;
    target.stockTv = null;
    target.costPriceEt = null;
    target.retailPriceView = null;
    target.retailPriceEt = null;
    target.copePriceEt = null;
    target.receivablePriceEt = null;
    target.actualPaymentPriceEt = null;
    target.splitAmountTv = null;
    target.profitTv = null;
    target.investmentRatioTv = null;
    target.splitTotalAmountTv = null;
    target.profitTotalTv = null;
    target.investmentRatioTotalTv = null;
    target.salesBottomAddLl = null;
    target.confirmBtn = null;

    // Listeners are removed through the saved views, because the target's fields are already null
    // at this point.
    llBackView.setOnClickListener(null);
    llBackView = null;
    modelTvView.setOnClickListener(null);
    modelTvView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}

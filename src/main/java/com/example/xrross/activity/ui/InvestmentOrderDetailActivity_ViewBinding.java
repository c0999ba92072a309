/*
 * Binds InvestmentOrderDetailActivity's sixteen annotated view fields from the inflated layout and
 * routes clicks on ll_back and confirm_pay_btn to onViewClicked. Those two views are kept so
 * unbind can remove their listeners; the other fields are only assigned. unbind is one-shot: it
 * clears the target and nulls every field, and a second call throws.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class InvestmentOrderDetailActivity_ViewBinding implements Unbinder {
  private InvestmentOrderDetailActivity target;

  private View llBackView;

  /**
   * Holds the confirm_pay_btn view, which is bound to mPayBtn, so unbind can remove its listener.
   */
  private View payButtonView;

  public InvestmentOrderDetailActivity_ViewBinding(final InvestmentOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout and names the field in the message,
    // so a layout without one of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.orderCodeTv = Utils.findRequiredViewAsType(source, R.id.order_code_tv, "field 'orderCodeTv'", TextView.class);
    target.modelTv = Utils.findRequiredViewAsType(source, R.id.model_tv, "field 'modelTv'", TextView.class);
    target.costPriceTv = Utils.findRequiredViewAsType(source, R.id.cost_price_tv, "field 'costPriceTv'", TextView.class);
    // view1 is cast to TextView, and the check throws if the layout's view1 is another type.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", TextView.class);
    target.profitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profitTv'", TextView.class);
    target.retailPriceTv = Utils.findRequiredViewAsType(source, R.id.retail_price_tv, "field 'retailPriceTv'", TextView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    target.numberLl = Utils.findRequiredViewAsType(source, R.id.number_ll, "field 'numberLl'", LinearLayout.class);
    target.stockTv = Utils.findRequiredViewAsType(source, R.id.stock_tv, "field 'stockTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_pay_btn, "field 'mPayBtn' and method 'onViewClicked'");
    target.mPayBtn = Utils.castView(view, R.id.confirm_pay_btn, "field 'mPayBtn'", Button.class);
    payButtonView = view;
    // Debounced so that repeated quick taps on the pay button do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // merchantLayout is the container that showDetails fills with merchant rows.
    target.merchantLayout = Utils.findRequiredViewAsType(source, R.id.merchant_layout, "field 'merchantLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading and then clearing target means a repeated unbind sees null and throws.
    InvestmentOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.titleTv = null;
    target.orderCodeTv = null;
    target.modelTv = null;
    target.costPriceTv = null;
    target.view1 = null;
    target.profitTv = null;
    target.retailPriceTv = null;
    target.mNumberTv = null;
    target.numberLl = null;
    target.stockTv = null;
    target.totalPriceTv = null;
    target.mPayBtn = null;
    target.merchantLayout = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    llBackView.setOnClickListener(null);
    llBackView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}

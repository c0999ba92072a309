/*
 * Wires InvestmentAnalysisActivity to its layout. It looks up each bound TextView by id and gives
 * eight clickable views a DebouncingOnClickListener, each forwarding to onViewClicked, which
 * switches on the view id. The clickable views are kept in fields so unbind can detach their
 * listeners. unbind nulls all the activity's view fields and these listener fields, and refuses a
 * second call.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class InvestmentAnalysisActivity_ViewBinding implements Unbinder {
  private InvestmentAnalysisActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener.
   */
  private View clientTvView;

  private View modelTvView;

  private View orderNumberTvView;

  private View startTimeTvView;

  private View endTimeTvView;

  private View cleanTvView;

  private View saveTvView;

  private View backView;

  public InvestmentAnalysisActivity_ViewBinding(final InvestmentAnalysisActivity target, View source) {
    this.target = target;

    // One local variable is reused for every clickable lookup. Each view is copied into its own
    // field before the next lookup overwrites it.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView and castView together both fill the field and keep the raw view for the
    // listener. The description text names both the field and the method, so a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.client_tv, "field 'clientTv' and method 'onViewClicked'");
    target.clientTv = Utils.castView(view, R.id.client_tv, "field 'clientTv'", TextView.class);
    clientTvView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap does not start two loads or open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can reach it. p0 is the clicked view, whose id
        // onViewClicked switches on.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.model_tv, "field 'modelTv' and method 'onViewClicked'");
    target.modelTv = Utils.castView(view, R.id.model_tv, "field 'modelTv'", TextView.class);
    modelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_number_tv, "field 'orderNumberTv' and method 'onViewClicked'");
    target.orderNumberTv = Utils.castView(view, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    orderNumberTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_tv, "field 'startTimeTv' and method 'onViewClicked'");
    target.startTimeTv = Utils.castView(view, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    startTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_tv, "field 'endTimeTv' and method 'onViewClicked'");
    target.endTimeTv = Utils.castView(view, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    endTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These display-only views get a field but no listener, so only a type-checked lookup is
    // needed.
    target.cashPurchaseTv = Utils.findRequiredViewAsType(source, R.id.cash_purchase_tv, "field 'cashPurchaseTv'", TextView.class);
    target.cashPurchaseMarginTv = Utils.findRequiredViewAsType(source, R.id.cash_purchase_margin_tv, "field 'cashPurchaseMarginTv'", TextView.class);
    target.purchaseOnCreditTv = Utils.findRequiredViewAsType(source, R.id.purchase_on_credit_tv, "field 'purchaseOnCreditTv'", TextView.class);
    target.purchaseOnCreditMarginTv = Utils.findRequiredViewAsType(source, R.id.purchase_on_credit_margin_tv, "field 'purchaseOnCreditMarginTv'", TextView.class);
    target.cashSalesTv = Utils.findRequiredViewAsType(source, R.id.cash_sales_tv, "field 'cashSalesTv'", TextView.class);
    target.cashSalesMarginTv = Utils.findRequiredViewAsType(source, R.id.cash_sales_margin_tv, "field 'cashSalesMarginTv'", TextView.class);
    target.loanSalesTv = Utils.findRequiredViewAsType(source, R.id.loan_sales_tv, "field 'loanSalesTv'", TextView.class);
    target.loanSalesMarginTv = Utils.findRequiredViewAsType(source, R.id.loan_sales_margin_tv, "field 'loanSalesMarginTv'", TextView.class);
    target.cashInvestmentTv = Utils.findRequiredViewAsType(source, R.id.cash_investment_tv, "field 'cashInvestmentTv'", TextView.class);
    target.cashInvestmentScaleTv = Utils.findRequiredViewAsType(source, R.id.cash_investment_scale_tv, "field 'cashInvestmentScaleTv'", TextView.class);
    target.totalProfitTv = Utils.findRequiredViewAsType(source, R.id.total_profit_tv, "field 'totalProfitTv'", TextView.class);
    target.totalProfitReturnTv = Utils.findRequiredViewAsType(source, R.id.total_profit_return_tv, "field 'totalProfitReturnTv'", TextView.class);
    target.investmentReceivedTv = Utils.findRequiredViewAsType(source, R.id.investment_received_tv, "field 'investmentReceivedTv'", TextView.class);
    target.investmentReceivedTimeCostTv = Utils.findRequiredViewAsType(source, R.id.investment_received_time_cost_tv, "field 'investmentReceivedTimeCostTv'", TextView.class);
    target.uncollectedInvestmentTv = Utils.findRequiredViewAsType(source, R.id.uncollected_investment_tv, "field 'uncollectedInvestmentTv'", TextView.class);
    target.profitReceivedTv = Utils.findRequiredViewAsType(source, R.id.profit_received_tv, "field 'profitReceivedTv'", TextView.class);
    target.profitReceivedTimeCostTv = Utils.findRequiredViewAsType(source, R.id.profit_received_time_cost_tv, "field 'profitReceivedTimeCostTv'", TextView.class);
    target.unearnedProfitTv = Utils.findRequiredViewAsType(source, R.id.unearned_profit_tv, "field 'unearnedProfitTv'", TextView.class);
    // Clean, save and back have no field in the activity. Only the view itself is kept, for
    // removing its listener later.
    view = Utils.findRequiredView(source, R.id.clean_tv, "method 'onViewClicked'");
    cleanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvestmentAnalysisActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.clientTv = null;
    target.modelTv = null;
    target.orderNumberTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.cashPurchaseTv = null;
    target.cashPurchaseMarginTv = null;
    target.purchaseOnCreditTv = null;
    target.purchaseOnCreditMarginTv = null;
    target.cashSalesTv = null;
    target.cashSalesMarginTv = null;
    target.loanSalesTv = null;
    target.loanSalesMarginTv = null;
    target.cashInvestmentTv = null;
    target.cashInvestmentScaleTv = null;
    target.totalProfitTv = null;
    target.totalProfitReturnTv = null;
    target.investmentReceivedTv = null;
    target.investmentReceivedTimeCostTv = null;
    target.uncollectedInvestmentTv = null;
    target.profitReceivedTv = null;
    target.profitReceivedTimeCostTv = null;
    target.unearnedProfitTv = null;

    // Detaching each listener stops the views from holding anonymous listeners that still
    // reference the activity.
    clientTvView.setOnClickListener(null);
    clientTvView = null;
    modelTvView.setOnClickListener(null);
    modelTvView = null;
    orderNumberTvView.setOnClickListener(null);
    orderNumberTvView = null;
    startTimeTvView.setOnClickListener(null);
    startTimeTvView = null;
    endTimeTvView.setOnClickListener(null);
    endTimeTvView = null;
    cleanTvView.setOnClickListener(null);
    cleanTvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

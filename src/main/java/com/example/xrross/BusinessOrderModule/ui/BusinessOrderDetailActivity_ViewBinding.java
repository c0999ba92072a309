/*
 * Connects BusinessOrderDetailActivity's annotated fields to the views of a source layout and
 * routes clicks on five of them to its onViewClicked. The constructor looks up each id in source,
 * checks its type and stores it in the matching activity field. For each clickable id it also
 * keeps the view in a private field and installs a listener. unbind reverses all of this and may
 * run only once; the activity's view fields are valid from construction until that call.
 */
package com.example.xrross.BusinessOrderModule.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class BusinessOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private BusinessOrderDetailActivity target;

  /**
   * Clickable views are kept here so that unbind can detach their listeners after clearing the
   * activity's fields.
   */
  private View llBackView;

  private View scanShipmentBtnView;

  private View confirmBtnView;

  private View scanReceiptBtnView;

  private View payBtnView;

  /**
   * Utils.findRequiredView throws when source lacks the id, and the quoted description names the
   * field and method in that error. A layout missing any of these ids therefore fails here, not at
   * first use.
   */
  public BusinessOrderDetailActivity_ViewBinding(final BusinessOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // ll_back is both a field and a click target, so it is looked up as a plain View first and
    // then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has finished, then calls doClick. Each of the five listeners forwards the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step, for views that need no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.salesDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_title_tv, "field 'salesDetailTitleTv'", TextView.class);
    // viewLine1 is stored as a plain View with no cast.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.orderCodeView = Utils.findRequiredViewAsType(source, R.id.order_code_view, "field 'orderCodeView'", TextView.class);
    target.orderCodeTv = Utils.findRequiredViewAsType(source, R.id.order_code_tv, "field 'orderCodeTv'", TextView.class);
    target.supplierTv = Utils.findRequiredViewAsType(source, R.id.supplier_tv, "field 'supplierTv'", TextView.class);
    target.buyinPriceTv = Utils.findRequiredViewAsType(source, R.id.buyin_price_tv, "field 'buyinPriceTv'", TextView.class);
    target.buyersTv = Utils.findRequiredViewAsType(source, R.id.buyers_tv, "field 'buyersTv'", TextView.class);
    target.sellingPriceTv = Utils.findRequiredViewAsType(source, R.id.selling_price_tv, "field 'sellingPriceTv'", TextView.class);
    target.modelTv = Utils.findRequiredViewAsType(source, R.id.model_tv, "field 'modelTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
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
    // The confirm, pay and two scan buttons follow the ll_back pattern, and each has a private
    // field that keeps the View for unbind.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container for the sold summary, which onOrderDetailLoaded makes visible.
    target.salesBottomAddLl = Utils.findRequiredViewAsType(source, R.id.sales_bottom_add_ll, "field 'salesBottomAddLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.scan_receipt_btn, "field 'scanReceiptBtn' and method 'onViewClicked'");
    target.scanReceiptBtn = Utils.castView(view, R.id.scan_receipt_btn, "field 'scanReceiptBtn'", Button.class);
    scanReceiptBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_shipment_btn, "field 'scanShipmentBtn' and method 'onViewClicked'");
    target.scanShipmentBtn = Utils.castView(view, R.id.scan_shipment_btn, "field 'scanShipmentBtn'", Button.class);
    scanShipmentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four sold/unsold figures filled by onOrderDetailLoaded.
    target.notSoldNumberTv = Utils.findRequiredViewAsType(source, R.id.not_sold_number_tv, "field 'notSoldNumberTv'", TextView.class);
    target.notSoldAmountTv = Utils.findRequiredViewAsType(source, R.id.not_sold_amount_tv, "field 'notSoldAmountTv'", TextView.class);
    target.soldedNumberTv = Utils.findRequiredViewAsType(source, R.id.solded_number_tv, "field 'soldedNumberTv'", TextView.class);
    target.soldedAmountTv = Utils.findRequiredViewAsType(source, R.id.solded_amount_tv, "field 'soldedAmountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the layout's views.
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
    target.confirmBtn = null;
    target.payBtn = null;
    target.salesBottomAddLl = null;
    target.scanReceiptBtn = null;
    target.scanShipmentBtn = null;
    target.notSoldNumberTv = null;
    target.notSoldAmountTv = null;
    target.soldedNumberTv = null;
    target.soldedAmountTv = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    scanReceiptBtnView.setOnClickListener(null);
    scanReceiptBtnView = null;
    scanShipmentBtnView.setOnClickListener(null);
    scanShipmentBtnView = null;
  }
}

/*
 * Connects a SalesOrderDetailsActivity to the views inside a given root view, and sends clicks
 * from eight of them to the activity's one onViewClicked handler. The constructor does every
 * lookup and attaches every listener in one pass. The Utils lookups are the required kind, so a
 * missing view or a view of the wrong class stops binding with an error that quotes the
 * description string. unbind undoes the work: it clears the activity's fields and removes the
 * listeners. It can run only once, and a second call throws.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class SalesOrderDetailsActivity_ViewBinding implements Unbinder {

  /**
   * Kept so unbind knows which activity to clear; set to null by unbind, and that null is how a
   * repeat call is detected.
   */
  private SalesOrderDetailsActivity target;

  /**
   * These eight fields hold the views that received click listeners so unbind can remove those
   * listeners again. Three of them (back, out-good cancel, out-good confirm) have no field on the
   * activity, so this class holds the only reference to them.
   */
  private View confirmOrderView;

  private View titleRightView;

  private View salesDetailTitleView;

  private View confirmPaymentView;

  private View changeView;

  private View backView;

  private View outGoodCancelView;

  private View outGoodConfirmView;

  /**
   * Every id is searched for inside source. All click listeners call the same onViewClicked, so a
   * click on ll_back reaches the activity as onViewClicked(backView), and the activity must tell
   * the views apart by their id.
   */
  public SalesOrderDetailsActivity_ViewBinding(final SalesOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up as a plain View first because the same view is cast into the activity field, kept
    // in titleRightView and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    titleRightView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the final constructor parameter, not this.target, which unbind sets to null. unbind
        // also removes this listener, so the call cannot happen after unbinding.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_detail_title_tv, "field 'salesDetailTitleTv' and method 'onViewClicked'");
    target.salesDetailTitleTv = Utils.castView(view, R.id.sales_detail_title_tv, "field 'salesDetailTitleTv'", TextView.class);
    salesDetailTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.salesDetailOrderCodeTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_order_code_tv, "field 'salesDetailOrderCodeTv'", TextView.class);
    target.salesDetailMerchantTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_merchant_tv, "field 'salesDetailMerchantTv'", TextView.class);
    target.salesDetailStatusTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_status_tv, "field 'salesDetailStatusTv'", TextView.class);
    target.salesDetailPaymentTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_payment_tv, "field 'salesDetailPaymentTv'", TextView.class);
    target.salesDetailModelTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_model_tv, "field 'salesDetailModelTv'", TextView.class);
    target.salesDetailPriceTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_price_tv, "field 'salesDetailPriceTv'", TextView.class);
    // The id ends in _tv but the field is cast to EditText. The layout must therefore declare an
    // EditText (or a subclass) here, or castView throws. The same holds for the debit and billing
    // period fields below.
    target.salesDetailNumberEt = Utils.findRequiredViewAsType(source, R.id.sales_detail_number_tv, "field 'salesDetailNumberEt'", EditText.class);
    target.salesDetailStockTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_stock_tv, "field 'salesDetailStockTv'", TextView.class);
    target.salesDetailDebitTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_debit_tv, "field 'salesDetailDebitTv'", EditText.class);
    target.salesDetailBillingPeriodTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_billing_period_tv, "field 'salesDetailBillingPeriodTv'", EditText.class);
    target.salesDetailCashTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_cash_tv, "field 'salesDetailCashTv'", TextView.class);
    target.salesDetailDebitPriceTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_debit_price_tv, "field 'salesDetailDebitPriceTv'", TextView.class);
    target.salesDetailDebitTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_debit_total_price_tv, "field 'salesDetailDebitTotalPriceTv'", TextView.class);
    target.salesDetailDebitAddressTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_debit_address_tv, "field 'salesDetailDebitAddressTv'", TextView.class);
    target.salesDetailDebitPhoneTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_debit_phone_tv, "field 'salesDetailDebitPhoneTv'", TextView.class);
    target.salesDetailDebitReceiverTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_debit_receiver_tv, "field 'salesDetailDebitReceiverTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sales_detail_confirm_payment, "field 'salesDetailConfirmPayment' and method 'onViewClicked'");
    target.salesDetailConfirmPayment = Utils.castView(view, R.id.sales_detail_confirm_payment, "field 'salesDetailConfirmPayment'", Button.class);
    confirmPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_detail_change, "field 'salesDetailChange' and method 'onViewClicked'");
    target.salesDetailChange = Utils.castView(view, R.id.sales_detail_change, "field 'salesDetailChange'", Button.class);
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both bottom bars are cast to LinearLayout, so the layout must use that class or a subclass
    // for these two ids.
    target.salesBottomChangeFl = Utils.findRequiredViewAsType(source, R.id.sales_bottom_change_ll, "field 'salesBottomChangeFl'", LinearLayout.class);
    target.salesBottomOutGoodFl = Utils.findRequiredViewAsType(source, R.id.sales_bottom_out_good_ll, "field 'salesBottomOutGoodFl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sales_bottom_comfirm_order, "field 'mConfirmOrderBtn' and method 'onViewClicked'");
    target.mConfirmOrderBtn = Utils.castView(view, R.id.sales_bottom_comfirm_order, "field 'mConfirmOrderBtn'", Button.class);
    confirmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound only for its click, with no field on the activity, so the description names only the
    // method.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_bottom_out_good_cancel, "method 'onViewClicked'");
    outGoodCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_bottom_out_good_comfirm, "method 'onViewClicked'");
    outGoodConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied into a local before it is set to null. The rest of the method works on
    // the copy, and any later call finds null and throws.
    SalesOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field on the activity is set to null, so code that touches a view after unbind
    // sees null instead of a view from the detached hierarchy.
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.salesDetailTitleTv = null;
    target.salesDetailOrderCodeTv = null;
    target.salesDetailMerchantTv = null;
    target.salesDetailStatusTv = null;
    target.salesDetailPaymentTv = null;
    target.salesDetailModelTv = null;
    target.salesDetailPriceTv = null;
    target.salesDetailNumberEt = null;
    target.salesDetailStockTv = null;
    target.salesDetailDebitTv = null;
    target.salesDetailBillingPeriodTv = null;
    target.salesDetailCashTv = null;
    target.salesDetailDebitPriceTv = null;
    target.salesDetailDebitTotalPriceTv = null;
    target.salesDetailDebitAddressTv = null;
    target.salesDetailDebitPhoneTv = null;
    target.salesDetailDebitReceiverTv = null;
    target.salesDetailConfirmPayment = null;
    target.salesDetailChange = null;
    target.salesBottomChangeFl = null;
    target.salesBottomOutGoodFl = null;
    target.mConfirmOrderBtn = null;

    // Each listener is removed before its reference is dropped; otherwise the view would keep a
    // listener that still points at the activity. These calls assume all eight views were set,
    // which is true whenever the constructor finished, because every lookup in it is required.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    salesDetailTitleView.setOnClickListener(null);
    salesDetailTitleView = null;
    confirmPaymentView.setOnClickListener(null);
    confirmPaymentView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    confirmOrderView.setOnClickListener(null);
    confirmOrderView = null;
    backView.setOnClickListener(null);
    backView = null;
    outGoodCancelView.setOnClickListener(null);
    outGoodCancelView = null;
    outGoodConfirmView.setOnClickListener(null);
    outGoodConfirmView = null;
  }
}

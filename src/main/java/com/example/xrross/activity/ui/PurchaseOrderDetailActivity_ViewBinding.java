/*
 * Connects PurchaseOrderDetailActivity to its layout through Butter Knife. The constructor looks
 * up each required view in source, stores it in the activity's fields, and attaches debounced
 * click listeners to five views. All five listeners forward to the activity's single
 * onViewClicked(View). Those five clicked views are also kept in this object's own fields so that
 * unbind() can detach their listeners later. The constructor needs a view hierarchy that already
 * contains every id, and unbind() may run only once.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class PurchaseOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind(), which is how a repeated unbind is
   * detected.
   */
  private PurchaseOrderDetailActivity target;

  /**
   * Clicked views are held here rather than read back from the activity because back, cancel and
   * confirm have no activity field, and unbind() must clear the listener on the exact view it was
   * set on.
   */
  private View viewConfirmPay;

  private View viewAddPurchase;

  private View viewBack;

  private View viewCancel;

  private View viewConfirm;

  /**
   * Every lookup is required: if an id is missing from source or has the wrong type, Butter Knife
   * throws instead of leaving a null field. A layout edit that drops one of these ids therefore
   * fails here, at bind time. The quoted description strings only feed those error messages.
   */
  public PurchaseOrderDetailActivity_ViewBinding(final PurchaseOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.purchaseDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.purchase_detail_title_tv, "field 'purchaseDetailTitleTv'", TextView.class);
    target.purchaseDetailOrderCodeTv = Utils.findRequiredViewAsType(source, R.id.purchase_detail_order_code_tv, "field 'purchaseDetailOrderCodeTv'", TextView.class);
    target.purchaseDetailMerchantTv = Utils.findRequiredViewAsType(source, R.id.purchase_detail_merchant_tv, "field 'purchaseDetailMerchantTv'", TextView.class);
    target.purchaseDetailStatusTv = Utils.findRequiredViewAsType(source, R.id.purchase_detail_status_tv, "field 'purchaseDetailStatusTv'", TextView.class);
    target.purchaseDetailPaymentTv = Utils.findRequiredViewAsType(source, R.id.purchase_detail_payment_tv, "field 'purchaseDetailPaymentTv'", TextView.class);
    target.purchaseDetailModelTv = Utils.findRequiredViewAsType(source, R.id.purchase_detail_model_tv, "field 'purchaseDetailModelTv'", TextView.class);
    target.purchaseDetailPriceTv = Utils.findRequiredViewAsType(source, R.id.purchase_detail_price_tv, "field 'purchaseDetailPriceTv'", TextView.class);
    // Cast to EditText, as are the address, phone and receiver fields below. The layout must use
    // an EditText (or subclass) at this id; a plain TextView fails the cast.
    target.purchaseDetailNumberTv = Utils.findRequiredViewAsType(source, R.id.purchase_detail_number_tv, "field 'purchaseDetailNumberTv'", EditText.class);
    target.purchaseDetailStockTv = Utils.findRequiredViewAsType(source, R.id.purchase_detail_stock_tv, "field 'purchaseDetailStockTv'", TextView.class);
    target.purchaseDetailDebitTv = Utils.findRequiredViewAsType(source, R.id.purchase_detail_debit_tv, "field 'purchaseDetailDebitTv'", TextView.class);
    target.purchaseDetailBillingPeriodTv = Utils.findRequiredViewAsType(source, R.id.purchase_detail_billing_period_tv, "field 'purchaseDetailBillingPeriodTv'", TextView.class);
    target.purchaseDetailCashTv = Utils.findRequiredViewAsType(source, R.id.purchase_detail_cash_tv, "field 'purchaseDetailCashTv'", TextView.class);
    target.purchaseDetailDebitPriceTv = Utils.findRequiredViewAsType(source, R.id.purchase_detail_debit_price_tv, "field 'purchaseDetailDebitPriceTv'", TextView.class);
    target.purchaseDetailDebitTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.purchase_detail_debit_total_price_tv, "field 'purchaseDetailDebitTotalPriceTv'", TextView.class);
    target.purchaseDetailDebitAddressTv = Utils.findRequiredViewAsType(source, R.id.purchase_detail_debit_address_tv, "field 'purchaseDetailDebitAddressTv'", EditText.class);
    target.purchaseDetailDebitPhoneTv = Utils.findRequiredViewAsType(source, R.id.purchase_detail_debit_phone_tv, "field 'purchaseDetailDebitPhoneTv'", EditText.class);
    target.purchaseDetailDebitReceiverTv = Utils.findRequiredViewAsType(source, R.id.purchase_detail_debit_receiver_tv, "field 'purchaseDetailDebitReceiverTv'", EditText.class);
    target.purchaseDetailChangeFl = Utils.findRequiredViewAsType(source, R.id.purchase_detail_change_fl, "field 'purchaseDetailChangeFl'", LinearLayout.class);
    target.purchaseDetailPayFl = Utils.findRequiredViewAsType(source, R.id.purchase_detail_pay_fl, "field 'purchaseDetailPayFl'", LinearLayout.class);
    target.purchaseDetailBottomFl = Utils.findRequiredViewAsType(source, R.id.purchase_detail_bottom_fl, "field 'purchaseDetailBottomFl'", FrameLayout.class);
    // The view is found once and reused for both the field cast and the listener, so the button
    // field and the clicked view are always the same instance.
    view = Utils.findRequiredView(source, R.id.purchase_detail_confirm_pay, "field 'confirmPayBtn' and method 'onViewClicked'");
    target.confirmPayBtn = Utils.castView(view, R.id.purchase_detail_confirm_pay, "field 'confirmPayBtn'", Button.class);
    viewConfirmPay = view;
    // The debouncing listener ignores clicks arriving in quick succession, so a double tap on
    // confirm pay reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method, so the activity has to branch on v.getId() to tell
        // pay, add, back, cancel and confirm apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_detail_add_purchase, "field 'addPurchaseBtn' and method 'onViewClicked'");
    target.addPurchaseBtn = Utils.castView(view, R.id.purchase_detail_add_purchase, "field 'addPurchaseBtn'", Button.class);
    viewAddPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Listener only, with no activity field: the activity never holds a reference to the back
    // view.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_detail_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_detail_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseOrderDetailActivity target = this.target;
    // A second call finds target already null and throws, rather than failing later on
    // already-cleared listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view hierarchy, so the views can
    // be collected independently of the activity object.
    target.tvTitle = null;
    target.purchaseDetailTitleTv = null;
    target.purchaseDetailOrderCodeTv = null;
    target.purchaseDetailMerchantTv = null;
    target.purchaseDetailStatusTv = null;
    target.purchaseDetailPaymentTv = null;
    target.purchaseDetailModelTv = null;
    target.purchaseDetailPriceTv = null;
    target.purchaseDetailNumberTv = null;
    target.purchaseDetailStockTv = null;
    target.purchaseDetailDebitTv = null;
    target.purchaseDetailBillingPeriodTv = null;
    target.purchaseDetailCashTv = null;
    target.purchaseDetailDebitPriceTv = null;
    target.purchaseDetailDebitTotalPriceTv = null;
    target.purchaseDetailDebitAddressTv = null;
    target.purchaseDetailDebitPhoneTv = null;
    target.purchaseDetailDebitReceiverTv = null;
    target.purchaseDetailChangeFl = null;
    target.purchaseDetailPayFl = null;
    target.purchaseDetailBottomFl = null;
    target.confirmPayBtn = null;
    target.addPurchaseBtn = null;

    // Each listener is an anonymous class that captures target. Removing them stops the views from
    // keeping the activity reachable and from forwarding clicks after unbind.
    viewConfirmPay.setOnClickListener(null);
    viewConfirmPay = null;
    viewAddPurchase.setOnClickListener(null);
    viewAddPurchase = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}

/*
 * Binds ConfirmPurchaseActivity's twelve view fields from source and routes back, save and
 * more-address clicks to onViewClicked through debounced listeners. The three clickable views have
 * no field in the activity, so they are kept here for unbind. unbind detaches their listeners,
 * nulls every bound field, and throws if called a second time.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class ConfirmPurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind checks it and then clears it.
   */
  private ConfirmPurchaseActivity target;

  private View backView;

  private View saveView;

  private View moreAddressView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws from this
   * constructor, with the field named in the message.
   */
  public ConfirmPurchaseActivity_ViewBinding(final ConfirmPurchaseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.orderCompanyNameEt = Utils.findRequiredViewAsType(source, R.id.order_company_name_et, "field 'orderCompanyNameEt'", TextView.class);
    target.orderAddressTv = Utils.findRequiredViewAsType(source, R.id.order_address_tv, "field 'orderAddressTv'", TextView.class);
    // The three input fields are bound as EditText, so the matching layout views must be EditText
    // or the cast check fails; the rest only need to be TextView.
    target.orderAddressEt = Utils.findRequiredViewAsType(source, R.id.order_address_et, "field 'orderAddressEt'", EditText.class);
    target.orderReceiverrNameEt = Utils.findRequiredViewAsType(source, R.id.order_receiverr_name_et, "field 'orderReceiverrNameEt'", EditText.class);
    target.orderReceiverrPhoneEt = Utils.findRequiredViewAsType(source, R.id.order_receiverr_phone_et, "field 'orderReceiverrPhoneEt'", EditText.class);
    target.deliveryTimeTv = Utils.findRequiredViewAsType(source, R.id.delivery_time_tv, "field 'deliveryTimeTv'", TextView.class);
    target.orderPhoneEt = Utils.findRequiredViewAsType(source, R.id.order_phone_et, "field 'orderPhoneEt'", TextView.class);
    target.orderModelEt = Utils.findRequiredViewAsType(source, R.id.order_model_et, "field 'orderModelEt'", TextView.class);
    target.orderNumEt = Utils.findRequiredViewAsType(source, R.id.order_num_et, "field 'orderNumEt'", TextView.class);
    target.orderGoodNumEt = Utils.findRequiredViewAsType(source, R.id.order_good_num_et, "field 'orderGoodNumEt'", TextView.class);
    target.orderRemairningEt = Utils.findRequiredViewAsType(source, R.id.order_remairning_et, "field 'orderRemairningEt'", TextView.class);
    // Clickable views are not fields of the activity, so the lookup uses no type and the reference
    // stays here.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    // Each listener passes on the clicked view, letting onViewClicked tell the three apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_save_btn, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_more_address_ll, "method 'onViewClicked'");
    moreAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmPurchaseActivity target = this.target;
    // Unbinding twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity keeps no views after this; onViewClicked reads orderAddressEt and the other
    // inputs, so it must not run after unbind.
    target.tvTitle = null;
    target.orderCompanyNameEt = null;
    target.orderAddressTv = null;
    target.orderAddressEt = null;
    target.orderReceiverrNameEt = null;
    target.orderReceiverrPhoneEt = null;
    target.deliveryTimeTv = null;
    target.orderPhoneEt = null;
    target.orderModelEt = null;
    target.orderNumEt = null;
    target.orderGoodNumEt = null;
    target.orderRemairningEt = null;

    // Listeners are removed so that no click reaches the activity once it is unbound.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    moreAddressView.setOnClickListener(null);
    moreAddressView = null;
  }
}

/*
 * Wires SendGoosActivity to its layout. The constructor finds each required view in source, casts
 * it to the declared type and stores it in the activity's fields; the address field is bound as an
 * EditText and the others as TextViews. The back, cancel and save views each get a debouncing
 * listener that forwards to the single onViewClicked method, which uses the view id to choose the
 * action. The three click views are kept here so that unbind can detach their listeners. unbind
 * clears the fields and listeners, and it can run only once.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class SendGoosActivity_ViewBinding implements Unbinder {
  private SendGoosActivity target;

  private View backView;

  private View cancelBtnView;

  private View saveBtnView;

  /**
   * A missing view or a view of the wrong type fails here, with the quoted field or method name in
   * the error message.
   */
  public SendGoosActivity_ViewBinding(final SendGoosActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mOutBoundOrderCompanyNameEt = Utils.findRequiredViewAsType(source, R.id.out_bound_order_company_name_et, "field 'mOutBoundOrderCompanyNameEt'", TextView.class);
    target.mOutBoundOrderAddressEt = Utils.findRequiredViewAsType(source, R.id.out_bound_order_address_et, "field 'mOutBoundOrderAddressEt'", EditText.class);
    target.mOutBoundOrderReceiverrNameEt = Utils.findRequiredViewAsType(source, R.id.out_bound_order_receiverr_name_et, "field 'mOutBoundOrderReceiverrNameEt'", TextView.class);
    target.mOutBoundOrderReceiverrPhoneEt = Utils.findRequiredViewAsType(source, R.id.out_bound_order_receiverr_phone_et, "field 'mOutBoundOrderReceiverrPhoneEt'", TextView.class);
    target.mOutBoundOrderPhoneEt = Utils.findRequiredViewAsType(source, R.id.out_bound_order_phone_et, "field 'mOutBoundOrderPhoneEt'", TextView.class);
    target.mOutBoundOrderModelEt = Utils.findRequiredViewAsType(source, R.id.out_bound_order_model_et, "field 'mOutBoundOrderModelEt'", TextView.class);
    target.mOutBoundOrderNumEt = Utils.findRequiredViewAsType(source, R.id.out_bound_order_num_et, "field 'mOutBoundOrderNumEt'", TextView.class);
    target.mOutBoundOrderGoodNumEt = Utils.findRequiredViewAsType(source, R.id.out_bound_order_good_num_et, "field 'mOutBoundOrderGoodNumEt'", TextView.class);
    target.mOutBoundOrderRemairningEt = Utils.findRequiredViewAsType(source, R.id.out_bound_order_remairning_et, "field 'mOutBoundOrderRemairningEt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    // All three listeners call the same method; the ids set on the views are what tell their
    // clicks apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_bound_order_cancel_btn, "method 'onViewClicked'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_bound_order_save_btn, "method 'onViewClicked'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SendGoosActivity target = this.target;
    // Marks the binding as cleared right away, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mOutBoundOrderCompanyNameEt = null;
    target.mOutBoundOrderAddressEt = null;
    target.mOutBoundOrderReceiverrNameEt = null;
    target.mOutBoundOrderReceiverrPhoneEt = null;
    target.mOutBoundOrderPhoneEt = null;
    target.mOutBoundOrderModelEt = null;
    target.mOutBoundOrderNumEt = null;
    target.mOutBoundOrderGoodNumEt = null;
    target.mOutBoundOrderRemairningEt = null;

    // Detaching the listeners stops later clicks on these views from reaching an activity whose
    // fields are now null.
    backView.setOnClickListener(null);
    backView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}

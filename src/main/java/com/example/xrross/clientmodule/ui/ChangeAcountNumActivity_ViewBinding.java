/*
 * Ties a ChangeAcountNumActivity to the views of its layout. The constructor finds eleven views by
 * id and stores them in the activity's fields, and it points the back and save controls at the
 * activity's onViewClicked. unbind reverses all of this. The constructor needs the layout already
 * set on source, and unbind may run only once per instance.
 */
package com.example.xrross.clientmodule.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class ChangeAcountNumActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so null means the bindings are
   * already released.
   */
  private ChangeAcountNumActivity target;

  /**
   * Kept only so that unbind can take the click listener off the back control.
   */
  private View backView;

  private View saveView;

  public ChangeAcountNumActivity_ViewBinding(final ChangeAcountNumActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if source lacks the id or the view is not of
    // the given class. A layout change therefore fails here rather than as a null later on.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleBar'", TextView.class);
    target.mCompanyEt = Utils.findRequiredViewAsType(source, R.id.myclient_company_et, "field 'mCompanyEt'", EditText.class);
    target.mLegalPersonEt = Utils.findRequiredViewAsType(source, R.id.myclient_legal_person_et, "field 'mLegalPersonEt'", EditText.class);
    target.mLegalPersonPhoneEt = Utils.findRequiredViewAsType(source, R.id.myclient_legal_person_phone_et, "field 'mLegalPersonPhoneEt'", EditText.class);
    target.mCompanyAbbreviationEt = Utils.findRequiredViewAsType(source, R.id.myclient_company_abbreviation_et, "field 'mCompanyAbbreviationEt'", EditText.class);
    target.mBusinessLicenseEt = Utils.findRequiredViewAsType(source, R.id.myclient_business_license_et, "field 'mBusinessLicenseEt'", EditText.class);
    target.mCompanyAddressEt = Utils.findRequiredViewAsType(source, R.id.myclient_company_address_et, "field 'mCompanyAddressEt'", EditText.class);
    target.mDeliveryAddressEt = Utils.findRequiredViewAsType(source, R.id.myclient_delivery_address_et, "field 'mDeliveryAddressEt'", EditText.class);
    target.mReceiverEt = Utils.findRequiredViewAsType(source, R.id.myclient_receiver_et, "field 'mReceiverEt'", EditText.class);
    target.mReceiverPhoneEt = Utils.findRequiredViewAsType(source, R.id.myclient_receiver_phone_et, "field 'mReceiverPhoneEt'", EditText.class);
    target.mAddressInfoLl = Utils.findRequiredViewAsType(source, R.id.address_info_ll, "field 'mAddressInfoLl'", LinearLayout.class);
    // Both clickable views call the same onViewClicked, which has to tell them apart by the view
    // it receives.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops further taps until the main thread has run once after the
    // first tap, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_acountnum_save_btn, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeAcountNumActivity target = this.target;
    // A second unbind throws instead of passing quietly, because the first call has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps means a repeat call is refused even if a later step
    // here throws.
    this.target = null;

    target.mTitleBar = null;
    target.mCompanyEt = null;
    target.mLegalPersonEt = null;
    target.mLegalPersonPhoneEt = null;
    target.mCompanyAbbreviationEt = null;
    target.mBusinessLicenseEt = null;
    target.mCompanyAddressEt = null;
    target.mDeliveryAddressEt = null;
    target.mReceiverEt = null;
    target.mReceiverPhoneEt = null;
    target.mAddressInfoLl = null;

    // Removing the listeners drops the references their anonymous classes hold to the activity.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

/*
 * Binds MyClientActivity's view fields to views in source and routes taps on four views to
 * target.onViewClicked: the header's right action, the two change buttons and back. Display fields
 * are looked up and cast in one step. Clickable views are kept in private fields so that unbind
 * can detach their listeners later. unbind nulls every field the constructor set and may run only
 * once.
 */
package com.example.xrross.clientmodule.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class MyClientActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the binding has already been released.
     */
    private MyClientActivity target;

    /**
     * Only these four views carry listeners. They are held so unbind can still reach them after
     * the target's fields are nulled.
     */
    private View rightBarView, changeAccountButton, businessChangeButton, backView;

    public MyClientActivity_ViewBinding(final MyClientActivity target, View source) {
        this.target = target;

        View view;
        // The title is display-only and gets no listener, unlike the right-hand label bound next.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleBar'", TextView.class);
        // The right-hand label is both a field and a click source, so it is found once, cast to
        // TextView and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mRightBar' and method 'onViewClicked'");
        target.mRightBar = Utils.castView(view, R.id.tv_title_right, "field 'mRightBar'", TextView.class);
        rightBarView = view;
        // Each debounced listener forwards the tapped view, and onViewClicked tells the four views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType throws if an id is absent or the view is not an EditText, so the
        // layout must contain every one of these inputs.
        target.mCompanyEt = Utils.findRequiredViewAsType(source, R.id.myclient_company_et, "field 'mCompanyEt'", EditText.class);
        target.mLegalPersonEt = Utils.findRequiredViewAsType(source, R.id.myclient_legal_person_et, "field 'mLegalPersonEt'", EditText.class);
        target.mLegalPersonPhoneEt = Utils.findRequiredViewAsType(source, R.id.myclient_legal_person_phone_et, "field 'mLegalPersonPhoneEt'", EditText.class);
        target.mCompanyAbbreviationEt = Utils.findRequiredViewAsType(source, R.id.myclient_company_abbreviation_et, "field 'mCompanyAbbreviationEt'", EditText.class);
        target.mBusinessLicenseEt = Utils.findRequiredViewAsType(source, R.id.myclient_business_license_et, "field 'mBusinessLicenseEt'", EditText.class);
        target.mCompanyAddressEt = Utils.findRequiredViewAsType(source, R.id.myclient_company_address_et, "field 'mCompanyAddressEt'", EditText.class);
        target.mdeliveryAddressEt = Utils.findRequiredViewAsType(source, R.id.myclient_delivery_address_et, "field 'mdeliveryAddressEt'", EditText.class);
        target.mReceiverEt = Utils.findRequiredViewAsType(source, R.id.myclient_receiver_et, "field 'mReceiverEt'", EditText.class);
        target.mReceiverPhoneEt = Utils.findRequiredViewAsType(source, R.id.myclient_receiver_phone_et, "field 'mReceiverPhoneEt'", EditText.class);
        target.mBindWechatEt = Utils.findRequiredViewAsType(source, R.id.myclient_bind_wechat_et, "field 'mBindWechatEt'", EditText.class);
        target.mBindQqEt = Utils.findRequiredViewAsType(source, R.id.myclient_bind_qq_et, "field 'mBindQqEt'", EditText.class);
        target.mEtLevel = Utils.findRequiredViewAsType(source, R.id.myclient_level_et, "field 'mEtLevel'", EditText.class);
        target.mProductEt = Utils.findRequiredViewAsType(source, R.id.myclient_product_et, "field 'mProductEt'", EditText.class);
        target.mArea1Et = Utils.findRequiredViewAsType(source, R.id.myclient_area1_et, "field 'mArea1Et'", EditText.class);
        target.mArea2Et = Utils.findRequiredViewAsType(source, R.id.myclient_area2_et, "field 'mArea2Et'", EditText.class);
        target.mLendingRateEt = Utils.findRequiredViewAsType(source, R.id.myclient_lending_rate_et, "field 'mLendingRateEt'", EditText.class);
        target.mBinllingPeriodEt = Utils.findRequiredViewAsType(source, R.id.myclient_billing_period_et, "field 'mBinllingPeriodEt'", EditText.class);
        target.mloanAmountEt = Utils.findRequiredViewAsType(source, R.id.myclient_loan_amount_et, "field 'mloanAmountEt'", EditText.class);
        target.mWechatAcountEt = Utils.findRequiredViewAsType(source, R.id.myclient_wechat_et, "field 'mWechatAcountEt'", EditText.class);
        target.mAliAcountEt = Utils.findRequiredViewAsType(source, R.id.myclient_ali_et, "field 'mAliAcountEt'", EditText.class);
        target.mBankEt = Utils.findRequiredViewAsType(source, R.id.myclient_bank_et, "field 'mBankEt'", EditText.class);
        target.mBankAcountEt = Utils.findRequiredViewAsType(source, R.id.myclient_account_et, "field 'mBankAcountEt'", EditText.class);
        // The change buttons and back are bound for clicks only, since MyClientActivity has no
        // fields for them; that is why the description names only the method.
        view = Utils.findRequiredView(source, R.id.myclient_change_acount_num_btn, "method 'onViewClicked'");
        changeAccountButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myclient_business_change_btn, "method 'onViewClicked'");
        businessChangeButton = view;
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

    /**
     * Releases the activity's views and listeners; a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        MyClientActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this.target before anything else makes a repeated call fail at the check above
        // instead of working on released views.
        this.target = null;

        // Each of the 24 fields set in the constructor is nulled here.
        target.mTitleBar = null;
        target.mRightBar = null;
        target.mCompanyEt = null;
        target.mLegalPersonEt = null;
        target.mLegalPersonPhoneEt = null;
        target.mCompanyAbbreviationEt = null;
        target.mBusinessLicenseEt = null;
        target.mCompanyAddressEt = null;
        target.mdeliveryAddressEt = null;
        target.mReceiverEt = null;
        target.mReceiverPhoneEt = null;
        target.mBindWechatEt = null;
        target.mBindQqEt = null;
        target.mEtLevel = null;
        target.mProductEt = null;
        target.mArea1Et = null;
        target.mArea2Et = null;
        target.mLendingRateEt = null;
        target.mBinllingPeriodEt = null;
        target.mloanAmountEt = null;
        target.mWechatAcountEt = null;
        target.mAliAcountEt = null;
        target.mBankEt = null;
        target.mBankAcountEt = null;

        // Each listener holds the final target captured by the constructor, so the listeners must
        // be removed before the activity can be released.
        rightBarView.setOnClickListener(null);
        rightBarView = null;
        changeAccountButton.setOnClickListener(null);
        changeAccountButton = null;
        businessChangeButton.setOnClickListener(null);
        businessChangeButton = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}

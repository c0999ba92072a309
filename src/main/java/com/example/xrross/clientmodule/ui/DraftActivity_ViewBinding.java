/*
 * Binds DraftActivity's view fields to views in source and routes taps on six of them to
 * target.onViewClicked. The constructor looks up each view and casts it to the field's type. For
 * each clickable view it also attaches a debouncing listener and keeps the view in a private
 * field. unbind clears the target's fields, detaches those listeners, and may run only once per
 * binding.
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

public class DraftActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private DraftActivity target;

    /**
     * Kept so that unbind can still detach the click listeners after it has nulled the target's
     * own fields.
     */
    private View backView, levelView, provinceView, productView, cityView, sendView;

    public DraftActivity_ViewBinding(final DraftActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, and the quoted description
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        // castView throws if the found view is not a LinearLayout, so the layout and the field
        // type must agree.
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        backView = view;
        // ButterKnife's debouncing listener drops any click, on any debounced view, that arrives
        // before the main thread has run again after the previous click. This stops a double tap
        // from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only fields need no listener, so findRequiredViewAsType does the lookup and the
        // cast in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
        target.etLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_legalPerson, "field 'etLegalPerson'", EditText.class);
        target.etCorporatePhone = Utils.findRequiredViewAsType(source, R.id.et_corporatePhone, "field 'etCorporatePhone'", EditText.class);
        target.etCompanyAbbreviation = Utils.findRequiredViewAsType(source, R.id.et_companyAbbreviation, "field 'etCompanyAbbreviation'", EditText.class);
        target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_loginPassword, "field 'etLoginPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirmPassword, "field 'etConfirmPassword'", EditText.class);
        // Each of the six clickable views calls the same onViewClicked and passes the tapped view
        // as the argument.
        view = Utils.findRequiredView(source, R.id.tv_level, "field 'tvLevel' and method 'onViewClicked'");
        target.tvLevel = Utils.castView(view, R.id.tv_level, "field 'tvLevel'", TextView.class);
        levelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
        target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
        provinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_product, "field 'tvProduct' and method 'onViewClicked'");
        target.tvProduct = Utils.castView(view, R.id.tv_product, "field 'tvProduct'", TextView.class);
        productView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etBillingRate = Utils.findRequiredViewAsType(source, R.id.et_billingRate, "field 'etBillingRate'", EditText.class);
        target.etBillingPeriod = Utils.findRequiredViewAsType(source, R.id.et_billingPeriod, "field 'etBillingPeriod'", EditText.class);
        target.etCreditLimit = Utils.findRequiredViewAsType(source, R.id.et_creditLimit, "field 'etCreditLimit'", EditText.class);
        target.llBusinessSettings = Utils.findRequiredViewAsType(source, R.id.ll_businessSettings, "field 'llBusinessSettings'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DraftActivity target = this.target;
        // A second call finds target already null and throws, instead of touching views that have
        // already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is nulled, so the activity no longer holds references to
        // its views after unbinding.
        target.llBack = null;
        target.tvTitle = null;
        target.etCompany = null;
        target.etLegalPerson = null;
        target.etCorporatePhone = null;
        target.etCompanyAbbreviation = null;
        target.etLoginPassword = null;
        target.etConfirmPassword = null;
        target.tvLevel = null;
        target.tvProvince = null;
        target.tvProduct = null;
        target.tvCity = null;
        target.etBillingRate = null;
        target.etBillingPeriod = null;
        target.etCreditLimit = null;
        target.llBusinessSettings = null;
        target.tvSend = null;

        // Each listener holds the final target captured in the constructor. Nulling this.target
        // does not release that reference, so the listeners themselves must be removed.
        backView.setOnClickListener(null);
        backView = null;
        levelView.setOnClickListener(null);
        levelView = null;
        provinceView.setOnClickListener(null);
        provinceView = null;
        productView.setOnClickListener(null);
        productView = null;
        cityView.setOnClickListener(null);
        cityView = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }
}

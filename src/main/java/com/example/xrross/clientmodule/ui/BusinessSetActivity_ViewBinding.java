/*
 * Binds BusinessSetActivity's views and clicks by hand in the ButterKnife style. The constructor
 * looks up each view by id in source and stores it in the activity's fields. Clicks on the level,
 * product, province, city, save and back views are routed to onViewClicked through
 * DebouncingOnClickListener. References to these six clickable views are kept here so unbind can
 * detach their listeners; unbind clears the activity's view fields and listeners and may run only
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

public class BusinessSetActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private BusinessSetActivity target;

    private View viewLevel;
    private View viewProduct;
    private View viewProvince;
    private View viewCity;
    private View viewSave;
    private View viewBack;

    /**
     * source is the root view searched for every id; each lookup is required, so a missing id
     * fails construction.
     */
    public BusinessSetActivity_ViewBinding(BusinessSetActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequired helpers throw when the id is absent, using the description
        // string to name the field in the error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleBar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.business_set_level_et, "field 'mLevelEt' and method 'onViewClicked'");
        // castView checks that the found view has the expected type, so the layout must declare
        // this id as an EditText.
        target.mLevelEt = Utils.castView(view, R.id.business_set_level_et, "field 'mLevelEt'", EditText.class);
        viewLevel = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a rapid
        // double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.business_set_product_et, "field 'mProductEt' and method 'onViewClicked'");
        target.mProductEt = Utils.castView(view, R.id.business_set_product_et, "field 'mProductEt'", EditText.class);
        viewProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.business_set_province_tv, "field 'mProvinceEt' and method 'onViewClicked'");
        target.mProvinceEt = Utils.castView(view, R.id.business_set_province_tv, "field 'mProvinceEt'", TextView.class);
        viewProvince = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.business_set_city_tv, "field 'mCityt' and method 'onViewClicked'");
        target.mCityt = Utils.castView(view, R.id.business_set_city_tv, "field 'mCityt'", TextView.class);
        viewCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three fields get no click listener, so no view reference is kept for them.
        target.mLendingRateEt = Utils.findRequiredViewAsType(source, R.id.business_set_lending_rate_et, "field 'mLendingRateEt'", EditText.class);
        target.mBillingPeriodEt = Utils.findRequiredViewAsType(source, R.id.business_set_billing_period_et, "field 'mBillingPeriodEt'", EditText.class);
        target.mLoadAmountEt = Utils.findRequiredViewAsType(source, R.id.business_set_loan_amount_et, "field 'mLoadAmountEt'", EditText.class);
        // Save and back are only clicked, never stored as activity fields.
        view = Utils.findRequiredView(source, R.id.business_set_save_business_btn, "method 'onViewClicked'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BusinessSetActivity target = this.target;
        // A second unbind throws instead of running on the already-nulled view references below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleBar = null;
        target.mLevelEt = null;
        target.mProductEt = null;
        target.mProvinceEt = null;
        target.mCityt = null;
        target.mLendingRateEt = null;
        target.mBillingPeriodEt = null;
        target.mLoadAmountEt = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the activity.
        viewLevel.setOnClickListener(null);
        viewLevel = null;
        viewProduct.setOnClickListener(null);
        viewProduct = null;
        viewProvince.setOnClickListener(null);
        viewProvince = null;
        viewCity.setOnClickListener(null);
        viewCity = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}

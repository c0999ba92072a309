/*
 * Wires up the views of ModifyDataActivity by id. Fourteen fields are filled, and ll_back and
 * tv_save both send clicks to onViewClicked, which tells them apart by id. unbind clears every
 * field and removes both listeners, and it may run only once.
 */
package com.example.xrross.accountModule;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class ModifyDataActivity_ViewBinding implements Unbinder {
    /**
     * This stays non-null until unbind; a second unbind finds null and throws.
     */
    private ModifyDataActivity target;
    /**
     * Both views are kept only so that unbind can take their listeners off.
     */
    private View llBackView;
    private View tvSaveView;

    public ModifyDataActivity_ViewBinding(final ModifyDataActivity target, View source) {
        this.target = target;

        View view;
        // ll_back is both a field and a click target, so it is found once as a plain View and then
        // cast; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        // The cast throws if the view is not a LinearLayout.
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, then calls onViewClicked with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each of these throws if the id is missing from the layout or the view is not of the
        // given type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.myAcountCompanyTv = Utils.findRequiredViewAsType(source, R.id.myAcount_company_tv, "field 'myAcountCompanyTv'", TextView.class);
        target.myAcountLegalPersonTv = Utils.findRequiredViewAsType(source, R.id.myAcount_legal_person_tv, "field 'myAcountLegalPersonTv'", TextView.class);
        target.myAcountLegalPersonPhoneTv = Utils.findRequiredViewAsType(source, R.id.myAcount_legal_person_phone_tv, "field 'myAcountLegalPersonPhoneTv'", TextView.class);
        target.tvCompanyAbbreviation = Utils.findRequiredViewAsType(source, R.id.tv_company_abbreviation, "field 'tvCompanyAbbreviation'", TextView.class);
        target.myAcountLicenseEt = Utils.findRequiredViewAsType(source, R.id.myAcount_license_et, "field 'myAcountLicenseEt'", EditText.class);
        target.etAccountCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_account_company_address, "field 'etAccountCompanyAddress'", EditText.class);
        target.etAccountDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.et_account_delivery_address, "field 'etAccountDeliveryAddress'", EditText.class);
        target.etAccountReceiver = Utils.findRequiredViewAsType(source, R.id.et_account_receiver, "field 'etAccountReceiver'", EditText.class);
        target.etAccountReceivingPhone = Utils.findRequiredViewAsType(source, R.id.et_account_receiving_phone, "field 'etAccountReceivingPhone'", EditText.class);
        // tv_save takes the same find-then-cast path as ll_back and shares its handler.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is bound last and has no click handler.
        target.llMyAccount = Utils.findRequiredViewAsType(source, R.id.ll_myAccount, "field 'llMyAccount'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ModifyDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.llBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.myAcountCompanyTv = null;
        target.myAcountLegalPersonTv = null;
        target.myAcountLegalPersonPhoneTv = null;
        target.tvCompanyAbbreviation = null;
        target.myAcountLicenseEt = null;
        target.etAccountCompanyAddress = null;
        target.etAccountDeliveryAddress = null;
        target.etAccountReceiver = null;
        target.etAccountReceivingPhone = null;
        target.tvSave = null;
        target.llMyAccount = null;

        // Detaching the listeners releases the reference to target that they captured.
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}

/*
 * Connects AccountSettingsActivity's annotated fields and click handler to its layout;
 * ButterKnife.bind(this) in the activity's onCreate creates this binding. The constructor finds
 * each view in source, casts it to the field's type and stores it on the target. The back row and
 * the modify button also get a debouncing listener that forwards to onViewClicked. Both of those
 * views are held here so that unbind can detach their listeners after it nulls the target's view
 * fields.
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

public class AccountSettingsActivity_ViewBinding implements Unbinder {
    private AccountSettingsActivity target;

    /**
     * These two views are held only so that unbind can remove their listeners; the target's own
     * fields are nulled separately.
     */
    private View llBackView;
    private View modifyAccountView;

    public AccountSettingsActivity_ViewBinding(final AccountSettingsActivity target, View source) {
        this.target = target;

        View view;
        // The description names the field and the method that need this id, and it appears in the
        // exception thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // Debouncing drops clicks that arrive in quick succession, so a double tap on the modify
        // button does not send the request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etWeChatAccount = Utils.findRequiredViewAsType(source, R.id.et_we_chat_account, "field 'etWeChatAccount'", EditText.class);
        target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", EditText.class);
        target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
        target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_modify_account, "field 'tvModifyAccount' and method 'onViewClicked'");
        target.tvModifyAccount = Utils.castView(view, R.id.tv_modify_account, "field 'tvModifyAccount'", TextView.class);
        modifyAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountSettingsActivity target = this.target;
        // A second call to unbind fails here and does not touch fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvTitle = null;
        target.etWeChatAccount = null;
        target.etAlipayAccount = null;
        target.etBankName = null;
        target.etBankAccount = null;
        target.tvModifyAccount = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
        modifyAccountView.setOnClickListener(null);
        modifyAccountView = null;
    }
}

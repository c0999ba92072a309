/*
 * Connects AccountFragment's annotated fields to views found under a given root and sends clicks
 * from seven views to onViewClicked. Each findRequired lookup fails if its id is missing or has
 * the wrong type, so the layout must contain every one of them. The seven clickable views are kept
 * in fields so that unbind can detach their listeners. After unbind the object holds no
 * references, and a second unbind returns at once.
 */
package com.example.xrross.accountModule;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AccountFragment_ViewBinding implements Unbinder {

    /**
     * Set to null in unbind; that null is what marks the binding as already released.
     */
    private AccountFragment target;
    /**
     * These views are kept only so unbind can remove the click listeners set on them.
     */
    private View viewModifyPersonalInformation;
    private View viewOutAccount;
    private View viewModifyAccount;
    private View viewMySupplier;
    private View viewResetPassword;
    private View viewMySubaccount;
    private View viewSet;

    /**
     * Views are looked up in source rather than through the target, so any inflated root works,
     * such as the fragment's own view. The quoted descriptions appear only in the error raised
     * when a view is absent or has the wrong type.
     */
    public AccountFragment_ViewBinding(final AccountFragment target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.myAcountCompanyTv = Utils.findRequiredViewAsType(source, R.id.myAcount_company_tv, "field 'myAcountCompanyTv'", TextView.class);
        target.myAcountLegalPersonTv = Utils.findRequiredViewAsType(source, R.id.myAcount_legal_person_tv, "field 'myAcountLegalPersonTv'", TextView.class);
        target.myAcountLegalPersonPhoneTv = Utils.findRequiredViewAsType(source, R.id.myAcount_legal_person_phone_tv, "field 'myAcountLegalPersonPhoneTv'", TextView.class);
        target.myAcountLicenseTv = Utils.findRequiredViewAsType(source, R.id.myAcount_license_tv, "field 'myAcountLicenseTv'", TextView.class);
        target.tvCompanyAbbreviation = Utils.findRequiredViewAsType(source, R.id.tv_company_abbreviation, "field 'tvCompanyAbbreviation'", TextView.class);
        target.tvAccountCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_account_company_address, "field 'tvAccountCompanyAddress'", TextView.class);
        target.tvAccountDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_account_delivery_address, "field 'tvAccountDeliveryAddress'", TextView.class);
        target.tvAccountReceiver = Utils.findRequiredViewAsType(source, R.id.tv_account_receiver, "field 'tvAccountReceiver'", TextView.class);
        target.tvAccountReceivingPhone = Utils.findRequiredViewAsType(source, R.id.tv_account_receiving_phone, "field 'tvAccountReceivingPhone'", TextView.class);
        // A view that is both a field and a click target is found once, cast to the field's type,
        // stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_modify_personal_information, "field 'tvModifyPersonalInformation' and method 'onViewClicked'");
        target.tvModifyPersonalInformation = Utils.castView(view, R.id.tv_modify_personal_information, "field 'tvModifyPersonalInformation'", TextView.class);
        viewModifyPersonalInformation = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread. A fast double tap then does not open two screens or two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_out_account, "field 'tv_out_account' and method 'onViewClicked'");
        target.tv_out_account = Utils.castView(view, R.id.tv_out_account, "field 'tv_out_account'", TextView.class);
        viewOutAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvArea1 = Utils.findRequiredViewAsType(source, R.id.tv_area_1, "field 'tvArea1'", TextView.class);
        target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
        target.tvArea2 = Utils.findRequiredViewAsType(source, R.id.tv_area_2, "field 'tvArea2'", TextView.class);
        target.tvLendingRate = Utils.findRequiredViewAsType(source, R.id.tv_lending_rate, "field 'tvLendingRate'", TextView.class);
        target.tvAccountPeriod = Utils.findRequiredViewAsType(source, R.id.tv_account_period, "field 'tvAccountPeriod'", TextView.class);
        target.tvLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_loan_amount, "field 'tvLoanAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_modify_account, "field 'tvModifyAccount' and method 'onViewClicked'");
        target.tvModifyAccount = Utils.castView(view, R.id.tv_modify_account, "field 'tvModifyAccount'", TextView.class);
        viewModifyAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWeChatAccount = Utils.findRequiredViewAsType(source, R.id.tv_we_chat_account, "field 'tvWeChatAccount'", TextView.class);
        target.tvAliPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_ali_pay_account, "field 'tvAliPayAccount'", TextView.class);
        target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
        target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_supplier_rl, "field 'mySupplierRl' and method 'onViewClicked'");
        target.mySupplierRl = Utils.castView(view, R.id.my_supplier_rl, "field 'mySupplierRl'", RelativeLayout.class);
        viewMySupplier = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvIsBindWechat = Utils.findRequiredViewAsType(source, R.id.is_bind_wechat, "field 'tvIsBindWechat'", TextView.class);
        target.tvIsBindQQ = Utils.findRequiredViewAsType(source, R.id.is_bind_qq, "field 'tvIsBindQQ'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // These three ids have no matching field in the fragment. They are only stored for unbind
        // and wired to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_reset_password, "method 'onViewClicked'");
        viewResetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_subaccount_rl, "method 'onViewClicked'");
        viewMySubaccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_tv, "method 'onViewClicked'");
        viewSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clearing target first makes a repeat call a no-op. The listeners are removed because each
     * one captures the fragment, so views that outlive it would otherwise keep it reachable.
     */
    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        target = null;
        viewModifyPersonalInformation.setOnClickListener(null);
        viewModifyPersonalInformation = null;
        viewOutAccount.setOnClickListener(null);
        viewOutAccount = null;
        viewModifyAccount.setOnClickListener(null);
        viewModifyAccount = null;
        viewMySupplier.setOnClickListener(null);
        viewMySupplier = null;
        viewResetPassword.setOnClickListener(null);
        viewResetPassword = null;
        viewMySubaccount.setOnClickListener(null);
        viewMySubaccount = null;
        viewSet.setOnClickListener(null);
        viewSet = null;
    }
}

/*
 * Wires CompleteMaterialActivity's sixteen annotated view fields and its four click targets to the
 * layout, and clears them again in unbind. Each field is found in source by id and cast to its
 * declared type, and a missing view or a wrong type makes the constructor throw. The send button
 * is both a field and a click target, while back, approve and refuse are click targets only. Each
 * of the four gets a debouncing listener that forwards to onViewClicked, which switches on the
 * view id. The four clickable views are kept here so that unbind can detach their listeners.
 */
package com.example.xrross.accountModule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class CompleteMaterialActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind. The null check in unbind makes a second call
     * throw.
     */
    private CompleteMaterialActivity target;

    /**
     * These four views are held only for unbind. The activity has no fields of its own for back,
     * approve or refuse.
     */
    private View llBackView;
    private View reviewBtnView;
    private View sendReviewBtnView;
    private View refuseBtnView;

    public CompleteMaterialActivity_ViewBinding(final CompleteMaterialActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvImproveCompany = Utils.findRequiredViewAsType(source, R.id.tv_improve_company, "field 'tvImproveCompany'", TextView.class);
        target.tvImproveLegalPerson = Utils.findRequiredViewAsType(source, R.id.tv_improve_legal_person, "field 'tvImproveLegalPerson'", TextView.class);
        target.tvImproveCorporatePhone = Utils.findRequiredViewAsType(source, R.id.tv_improve_corporate_phone, "field 'tvImproveCorporatePhone'", TextView.class);
        target.tvImproveCompanyAbbreviation = Utils.findRequiredViewAsType(source, R.id.tv_improve_company_abbreviation, "field 'tvImproveCompanyAbbreviation'", TextView.class);
        target.edBusinessLicense = Utils.findRequiredViewAsType(source, R.id.ed_businessLicense, "field 'edBusinessLicense'", EditText.class);
        target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_companyAddress, "field 'etCompanyAddress'", EditText.class);
        target.etWeiXin = Utils.findRequiredViewAsType(source, R.id.et_weiXin, "field 'etWeiXin'", EditText.class);
        target.etPayAccount = Utils.findRequiredViewAsType(source, R.id.et_payAccount, "field 'etPayAccount'", EditText.class);
        target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bankName, "field 'etBankName'", EditText.class);
        target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bankAccount, "field 'etBankAccount'", EditText.class);
        target.weiXinTipTv = Utils.findRequiredViewAsType(source, R.id.weixin_tip_tv, "field 'weiXinTipTv'", TextView.class);
        target.reviewLl = Utils.findRequiredViewAsType(source, R.id.review_ll, "field 'reviewLl'", LinearLayout.class);
        // The description names both the field and the method, so an error for a missing view
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.send_review_btn, "field 'sendReviewLl' and method 'onViewClicked'");
        target.sendReviewLl = Utils.castView(view, R.id.send_review_btn, "field 'sendReviewLl'", Button.class);
        sendReviewBtnView = view;
        // Clicks on send, back, approve and refuse all reach the same onViewClicked, which picks
        // the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.accountLl = Utils.findRequiredViewAsType(source, R.id.account_ll, "field 'accountLl'", LinearLayout.class);
        // The back row has no field on the activity, so only its listener is installed and its
        // view is kept.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.review_btn, "method 'onViewClicked'");
        reviewBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.refuse_btn, "method 'onViewClicked'");
        refuseBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field is cleared first, then each view field is
        // nulled so the activity no longer holds the views.
        CompleteMaterialActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvImproveCompany = null;
        target.tvImproveLegalPerson = null;
        target.tvImproveCorporatePhone = null;
        target.tvImproveCompanyAbbreviation = null;
        target.edBusinessLicense = null;
        target.etCompanyAddress = null;
        target.etWeiXin = null;
        target.etPayAccount = null;
        target.etBankName = null;
        target.etBankAccount = null;
        target.weiXinTipTv = null;
        target.reviewLl = null;
        target.sendReviewLl = null;
        target.tvLevel = null;
        target.accountLl = null;

        // The listeners are removed from the held views so that they stop calling back into the
        // activity.
        sendReviewBtnView.setOnClickListener(null);
        sendReviewBtnView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        reviewBtnView.setOnClickListener(null);
        reviewBtnView = null;
        refuseBtnView.setOnClickListener(null);
        refuseBtnView = null;
    }
}

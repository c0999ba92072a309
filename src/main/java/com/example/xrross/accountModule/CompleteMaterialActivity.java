/*
 * Shows a partner's company data and payment-account data in one of three modes chosen by the
 * intent extra type: review (1), completing one's own details (2), or plain viewing (0 and any
 * other value). At start it asks SubAccountPresenter for the partner and its accounts, and
 * showPartner and showAccount are the view callbacks that fill the form. Approving calls
 * saveSubAccount. Sending for review first validates the inputs, then passes a JSON text to
 * loadSubAccountByName. The remaining BindAccountView callbacks show toasts, or a popup that
 * closes the screen when it is confirmed.
 */
package com.example.xrross.accountModule;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.accountModule.contract.BindAccountContract;
import com.example.xrross.accountModule.bean.PartnerEntity;
import com.example.xrross.accountModule.presenter.SubAccountPresenter;
import com.example.xrross.bean.AccountBean;
import com.example.xrross.bean.AccountInfoBean;
import com.example.xrross.callback.ActionCallback;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.JsonUtils;
import com.example.xrross.util.ToastUtils;
import com.example.xrross.view.InboundTipPopup;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.base.Presenter;

import java.util.HashMap;
import java.util.Map;

/**
 * @Describe 完善客户资料
 */
public class CompleteMaterialActivity extends BaseActivity implements BindAccountContract.BindAccountView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_improve_company)
    TextView tvImproveCompany;
    @BindView(R.id.tv_improve_legal_person)
    TextView tvImproveLegalPerson;
    @BindView(R.id.tv_improve_corporate_phone)
    TextView tvImproveCorporatePhone;
    @BindView(R.id.tv_improve_company_abbreviation)
    TextView tvImproveCompanyAbbreviation;
    @BindView(R.id.ed_businessLicense)
    EditText edBusinessLicense;
    @BindView(R.id.et_companyAddress)
    EditText etCompanyAddress;
    @BindView(R.id.et_weiXin)
    EditText etWeiXin;
    @BindView(R.id.et_payAccount)
    EditText etPayAccount;
    @BindView(R.id.et_bankName)
    EditText etBankName;
    @BindView(R.id.et_bankAccount)
    EditText etBankAccount;
    @BindView(R.id.send_review_btn)
    Button sendReviewLl;
    @BindView(R.id.review_ll)
    LinearLayout reviewLl;
    /**
     * The partner whose data the screen shows and edits. getPageName chooses where it comes from,
     * based on type.
     */
    private int partnerId;
    /**
     * The screen mode read from the intent, 0 by default. It also decides whether leaving through
     * back clears the stored config.
     */
    private int type = 0;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.weixin_tip_tv)
    TextView weiXinTipTv;
    @BindView(R.id.account_ll)
    LinearLayout accountLl;

    /**
     * Same last-match replacement as in AccountSettingsActivity. The lookahead keeps only a match
     * that has no later match, so x"y"z with pattern " and an empty replacement gives x"yz.
     */
    public static String replaceLast(String text, String regex, String replacement) {
        return text.replaceFirst("(?s)" + regex + "(?!.*?" + regex + ")", replacement);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_material;
    }

    @Override
    protected void getPageName() {
        type = getIntent().getIntExtra("type", 0);
        // Types 0 and 1 take the partner from the intent extra parentId, default 0. Every other
        // type, including 2 and unexpected values such as 3, uses partner_id from ConfigPrefs. A
        // type of 3 therefore loads the stored partner but falls into the plain-view branch below.
        partnerId = type == 1 || type == 0 ? getIntent().getIntExtra("parentId", 0)
                : ConfigPrefs.loadInt(this, "partner_id", 0);
        // Review mode disables and greys every input, hides the WeChat tip and shows the review
        // row.
        if (type == 1) {//审核
            tvTitle.setText("审核客户资料");
            edBusinessLicense.setEnabled(false);
            edBusinessLicense.setBackgroundResource(R.drawable.gray_background);
            etCompanyAddress.setEnabled(false);
            etCompanyAddress.setBackgroundResource(R.drawable.gray_background);
            etWeiXin.setEnabled(false);
            etWeiXin.setBackgroundResource(R.drawable.gray_background);
            etPayAccount.setEnabled(false);
            etPayAccount.setBackgroundResource(R.drawable.gray_background);
            etBankAccount.setEnabled(false);
            etBankAccount.setBackgroundResource(R.drawable.gray_background);
            etBankName.setEnabled(false);
            etBankName.setBackgroundResource(R.drawable.gray_background);
            weiXinTipTv.setVisibility(View.GONE);
            reviewLl.setVisibility(View.VISIBLE);
        } else if (type == 2) {//完善资料
            tvTitle.setText("完善资料");
            sendReviewLl.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("客户资料");
            edBusinessLicense.setEnabled(false);
            edBusinessLicense.setBackgroundResource(R.drawable.gray_background);
            etCompanyAddress.setEnabled(false);
            etCompanyAddress.setBackgroundResource(R.drawable.gray_background);
            accountLl.setVisibility(View.GONE);
        }
    }

    /**
     * Makes two separate requests: the partner details, keyed by user_id from ConfigPrefs together
     * with partnerId, and the stored accounts for partnerId. Both use the partnerId that
     * getPageName set.
     */
    @Override
    protected void initData() {
        ((SubAccountPresenter) presenter).loadSubPartner(CompleteMaterialActivity.this,
                ConfigPrefs.loadInt(CompleteMaterialActivity.this, "user_id", 0), partnerId);
        ((SubAccountPresenter) presenter).loadSubAccount(CompleteMaterialActivity.this, partnerId);
    }

    /**
     * Protected, so a subclass can return its own SubAccountPresenter. initData and onViewClicked
     * cast presenter to this type.
     */
    protected SubAccountPresenter buildPresenter() {
        return new SubAccountPresenter(this);
    }

    @Override
    protected Presenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void showPartner(PartnerEntity partnerEntity) {
        // A null entity leaves the fields as they were. The + "" concatenation turns a null getter
        // result into the text null, while tvLevel receives getLevelName directly, so a null level
        // shows as blank.
        if (partnerEntity != null) {
            tvImproveCompany.setText(partnerEntity.getName() + "");
            tvImproveLegalPerson.setText(partnerEntity.getLeader() + "");

            tvImproveCorporatePhone.setText(partnerEntity.getTelephone() + "");
            tvImproveCompanyAbbreviation.setText(partnerEntity.getLetter() + "");
            edBusinessLicense.setText(partnerEntity.getLicense() + "");
            etCompanyAddress.setText(partnerEntity.getAddress() + "");
            tvLevel.setText(partnerEntity.getLevelName());
        }
    }

    @Override
    public void showAccount(AccountBean accountBean) {
        if (accountBean == null) {
            return;
        }
        // The accounts arrive as one JSON string inside AccountBean. A null bean, or an empty or
        // null string, leaves the four inputs unchanged.
        String account = accountBean.getAccount();
        if (TextUtils.isEmpty(account)) {
            return;
        }
        // Parsed into AccountInfoBean, whose four values fill the account inputs, including the
        // read-only inputs in review mode.
        AccountInfoBean accountInfoBean = JsonUtils.fromJson2(account, AccountInfoBean.class);
        etWeiXin.setText(accountInfoBean.getWechatAccount());
        etPayAccount.setText(accountInfoBean.getPayAccount());
        etBankAccount.setText(accountInfoBean.getBankAccount());
        etBankName.setText(accountInfoBean.getBankName());
    }

    @Override
    public void showReviewSent(String message) {
        // The sent review's answer shows this popup, and message is not displayed. Confirming
        // clears the stored config and closes the screen.
        InboundTipPopup tipPopup = InboundTipPopup.create(this)
                .setTitle("提示")
                .setMessage("审核发送成功,请等待通过后重新登录")
                .setSaveText("去登录")
                .setCancelable(true)
                .setListener(new ActionCallback() {
                    @Override
                    public void onAction() {
                        ConfigPrefs.clearConfig(CompleteMaterialActivity.this);
                        finish();
                    }
                });
        tipPopup.show(etBankAccount);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(getApplicationContext(), msg);
    }

    @Override
    public void showCode(String bindCode) {
        ToastUtils.show(getApplicationContext(), bindCode);
    }

    @OnClick({R.id.ll_back, R.id.review_btn, R.id.refuse_btn, R.id.send_review_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Only type 0 clears the stored config on leaving; every other type just closes.
                if (type == 0) {
                    ConfigPrefs.clearConfig(CompleteMaterialActivity.this);
                }
                finish();
                break;
            // Approving sends the WeChat input and the legal person that showPartner displayed,
            // with the current user_id as creator. Nothing is validated here, so empty values are
            // passed on as they are.
            case R.id.review_btn: //审核通过
                String leader = tvImproveLegalPerson.getText().toString().trim();
                String wechatCount = etWeiXin.getText().toString().trim();
                int createdBy = ConfigPrefs.loadInt(CompleteMaterialActivity.this, "user_id", 0);
                ((SubAccountPresenter) presenter).saveSubAccount(CompleteMaterialActivity.this,
                        wechatCount, partnerId, createdBy, leader);
                break;
            // Refusing only closes the screen; no request is sent.
            case R.id.refuse_btn:
                finish();
                break;
            case R.id.send_review_btn: //完善信息审核
                String businessLicense = edBusinessLicense.getText().toString().trim();
                String companyAddress = etCompanyAddress.getText().toString().trim();
                String weiXin = etWeiXin.getText().toString().trim();
                String payAccount = etPayAccount.getText().toString().trim();
                String bankAccount = etBankAccount.getText().toString().trim();
                String bankName = etBankName.getText().toString().trim();
                // License and address are required. The WeChat account is optional here, unlike in
                // AccountSettingsActivity.
                if (TextUtils.isEmpty(businessLicense)) {
                    ToastUtils.show(getApplicationContext(), "请输入营业执行");
                    return;
                }
                if (TextUtils.isEmpty(companyAddress)) {
                    ToastUtils.show(getApplicationContext(), "请输入公司地址");
                    return;
                }
                // Bank name and bank account must be filled together or both left empty. For
                // example, a name with an empty account fails, and both empty passes.
                if ((!TextUtils.isEmpty(bankName) && TextUtils.isEmpty(bankAccount))
                        || (!TextUtils.isEmpty(bankAccount) && TextUtils.isEmpty(bankName))) {
                    ToastUtils.show(getApplicationContext(), "请输入银行相关信息");
                    return;
                }
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("partnerId", String.valueOf(partnerId));
                paramsMap.put("license", businessLicense);
                paramsMap.put("address", companyAddress);
                // Empty accounts are left out of the map, so when all four are blank the account
                // value is serialized from an empty map.
                Map<String, String> accountMap = new HashMap<>();
                if (!TextUtils.isEmpty(weiXin)) {
                    accountMap.put("wechatAccount", weiXin);
                }
                if (!TextUtils.isEmpty(payAccount)) {
                    accountMap.put("payAccount", payAccount);
                }
                if (!TextUtils.isEmpty(bankName)) {
                    accountMap.put("bankName", bankName);
                }
                if (!TextUtils.isEmpty(bankAccount)) {
                    accountMap.put("bankAccount", bankAccount);
                }
                paramsMap.put("account", JsonUtils.toJson2(accountMap));
                String requestJson = JsonUtils.toJson2(paramsMap);
                // Same unwrapping as in AccountSettingsActivity. A text ending in
                // "account":"{\"k\":\"v\"}"} loses its backslashes and the quote before {, and
                // replaceLast then drops the final quote, which leaves "account":{"k":"v"}}.
                requestJson = requestJson.replace("\\", "");
                requestJson = requestJson.replace("\"{", "{");
                ((SubAccountPresenter) presenter).loadSubAccountByName(CompleteMaterialActivity.this, replaceLast(requestJson, "\"", ""));
                break;
        }
    }

    @Override
    public void finishBinding() {
        InboundTipPopup tipPopup = InboundTipPopup.create(this)
                .setTitle("提示")
                .setMessage("审核成功")
                .setSaveText("确认")
                .setCancelable(true)
                .setListener(new ActionCallback() {
                    @Override
                    public void onAction() {
                        // RESULT_OK tells an activity that started this one for a result that the
                        // review went through.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
        tipPopup.show(etBankAccount);
    }
}

/*
 * Edits a client's company account details and sends them through PartnerPresenter. When a client
 * arrives under "acountInfo", initData fills the form from it, locks the abbreviation field and
 * shows the first delivery address. Without one, initData asks the presenter to load the partner
 * by the stored user id and clientId, leaves the abbreviation editable and hides the address
 * block; showPartner fills the fields when given a partner. Save validates four fields with
 * checkInput, opens a loading dialog and calls updatePartner. showEmpty closes the dialog and
 * returns RESULT_OK, while showWarning and showError hide it and toast the message.
 */
package com.example.xrross.clientmodule.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.accountModule.bean.PartnerEntity;
import com.example.xrross.clientmodule.contract.PartnerContract;
import com.example.xrross.clientmodule.bean.MyClientInfoBean;
import com.example.xrross.clientmodule.presenter.PartnerPresenter;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.ToastUtils;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.base.Presenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

/**
 * 修改账号信息页
 *
 */
public class ChangeAcountNumActivity extends BaseActivity implements PartnerContract.View2 {
    @BindView(R.id.address_info_ll)
    LinearLayout mAddressInfoLl;

    @BindView(R.id.tv_title)
    TextView mTitleBar;

    @BindView(R.id.myclient_company_et)
    EditText mCompanyEt;
    @BindView(R.id.myclient_legal_person_et)
    EditText mLegalPersonEt;
    @BindView(R.id.myclient_legal_person_phone_et)
    EditText mLegalPersonPhoneEt;
    @BindView(R.id.myclient_company_abbreviation_et)
    EditText mCompanyAbbreviationEt;
    @BindView(R.id.myclient_business_license_et)
    EditText mBusinessLicenseEt;
    /**
     * 正规化的地址
     */
    @BindView(R.id.myclient_company_address_et)
    EditText mCompanyAddressEt;
    /**
     * 收货地址
     */
    @BindView(R.id.myclient_delivery_address_et)
    EditText mDeliveryAddressEt;
    @BindView(R.id.myclient_receiver_et)
    EditText mReceiverEt;
    @BindView(R.id.myclient_receiver_phone_et)
    EditText mReceiverPhoneEt;

    /**
     * Set from the "acountInfo" extra; null selects the load-from-presenter path in initData.
     */
    private MyClientInfoBean clientInfo;
    /**
     * Created anew on each save tap that passes validation; null until the first one.
     */
    private LoadingDialog loadingDialog=null;



    /**
     * 是否输入完整
     */
    private boolean checkInput(String company, String legalPerson, String legalPersonPhone, String companyAbbreviation) {
        // Fields are checked in screen order, and only the first empty one is reported.
        if (TextUtils.isEmpty(company)) {
            ToastUtils.show(getApplicationContext(), "请输入公司名称");
            return false;
        } else if (TextUtils.isEmpty(legalPerson)) {
            ToastUtils.show(getApplicationContext(), "请输入法人");
            return false;
        } else if (TextUtils.isEmpty(legalPersonPhone)) {
            ToastUtils.show(getApplicationContext(), "请输入法人电话");
            return false;
        } else if (TextUtils.isEmpty(companyAbbreviation)) {
            ToastUtils.show(getApplicationContext(), "请输入公司简称");
            return false;
        }

        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_acount_num;
    }

    @Override
    protected void getPageName() {
        mTitleBar.setText("我的客户");
    }

    /**
     * 页面参数含义
     * acountInfo 客户账号内容
     * clientId  客户id
     *
     *
     *
     */
    private int clientId;
    @Override
    protected void initData() {
        clientInfo = (MyClientInfoBean) getIntent().getSerializableExtra("acountInfo");
       // clientId defaults to 0 when the extra is missing; it is used both for loading the partner
       // and for updatePartner.
       clientId = getIntent().getIntExtra("clientId", 0);
        if (clientInfo == null) {
            mCompanyAbbreviationEt.setEnabled(true);
            mCompanyAbbreviationEt.setBackgroundResource(R.drawable.green_background);
//            获取详情
            ((PartnerPresenter) presenter).loadPartner(this, ConfigPrefs.loadInt(this, "user_id", 0), clientId);
//            隐藏下面的地址
            mAddressInfoLl.setVisibility(View.GONE);
        } else {
            mCompanyAbbreviationEt.setEnabled(false);
            mCompanyAbbreviationEt.setBackgroundResource(R.drawable.gray_background);
            mCompanyEt.setText(clientInfo.getName());
            mLegalPersonEt.setText(clientInfo.getLeader());
            mLegalPersonPhoneEt.setText(clientInfo.getTelephone());
            mCompanyAbbreviationEt.setText(clientInfo.getLetter());
            mBusinessLicenseEt.setText(clientInfo.getLicense());
            mCompanyAddressEt.setText(clientInfo.getAddress());

            // Only the first entry of the address list is shown; a null or empty list leaves the
            // three address fields blank.
            if (clientInfo.getAddressdtolist() != null && clientInfo.getAddressdtolist().size() > 0) {
                mDeliveryAddressEt.setText(clientInfo.getAddressdtolist().get(0).getAddress());
                mReceiverEt.setText(clientInfo.getAddressdtolist().get(0).getConsignee());
                mReceiverPhoneEt.setText(clientInfo.getAddressdtolist().get(0).getTelephone());
            }


        }

    }

    /**
     * onViewClicked and initData cast presenter to PartnerPresenter, which holds because
     * createPresenter returns this object.
     */
    protected PartnerPresenter newPresenter() {
        return new PartnerPresenter(this);
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    @OnClick({R.id.ll_back, R.id.change_acountnum_save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.change_acountnum_save_btn:
//               保存数据
                String company = mCompanyEt.getText().toString().trim();
                String legalPerson = mLegalPersonEt.getText().toString().trim();
                String legalPersonPhone = mLegalPersonPhoneEt.getText().toString().trim();
                String companyAbbreviation = mCompanyAbbreviationEt.getText().toString().trim();

                // Only the company name, legal person, phone and abbreviation are sent; the
                // business license and address fields are not.
                if (checkInput(company, legalPerson, legalPersonPhone, companyAbbreviation)) {
                    // A new dialog is created per attempt, and the callbacks below hide whichever
                    // was created last.
                    loadingDialog=new LoadingDialog(this,"修改中...");
                    loadingDialog.show();

                    ((PartnerPresenter) presenter).updatePartner(clientId, company,legalPerson,companyAbbreviation,legalPersonPhone);
                }

                break;
        }
    }
    @Override
    public void showEmpty() {
        // Ends a save by hiding the loading dialog, toasting success, returning RESULT_OK and
        // closing the screen.
        loadingDialog.hide();
        ToastUtils.show(getApplicationContext(),"修改成功!");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showPartner(PartnerEntity partnerEntity) {
        // A null entity leaves the form unchanged.
        if (partnerEntity!=null){
            // Concatenating with "" converts each value with String.valueOf, so a null value
            // appears as the text "null".
            mCompanyEt.setText(""+partnerEntity.getName());
            mLegalPersonEt.setText(""+partnerEntity.getLeader());
            mLegalPersonPhoneEt.setText(""+partnerEntity.getTelephone());
            mCompanyAbbreviationEt.setText(""+partnerEntity.getLetter());
            mBusinessLicenseEt.setText(""+partnerEntity.getLicense());
        }

    }

    @Override
    public void showWarning(String message) {
       // The dialog exists only once a save has started, so it is hidden only when present.
       if (loadingDialog != null) loadingDialog.hide();
    ToastUtils.show(getApplicationContext(),message);
    }

    @Override
    public void showError(String message) {
        // The partner load in initData shows no dialog, so there may be none to hide.
        if (loadingDialog != null) loadingDialog.hide();
        ToastUtils.show(getApplicationContext(),message);
    }
}

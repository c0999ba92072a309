/*
 * Shows a partner's account data and lets the user edit and save five of its fields. getPageName
 * reads the partner id from ConfigPrefs, and initData uses it to ask PartnerListPresenter for the
 * partner, which comes back through showPartner; errors return through showError and plain
 * messages through showMessage. Saving trims the five editable inputs and stops at the first empty
 * one with a prompt; if none is empty, all five go to the presenter with the partner id.
 */
package com.example.xrross.accountModule;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.accountModule.bean.PartnerEntity;
import com.example.xrross.accountModule.contract.PartnerDetailContract;
import com.example.xrross.accountModule.presenter.PartnerListPresenter;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.ToastUtils;
import com.zenritia.commonmodule.base.BaseActivity;

/**
 * 功能：修改资料
 */
public class ModifyDataActivity extends BaseActivity implements PartnerDetailContract.PartnerDetailView{

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.myAcount_company_tv)
    TextView myAcountCompanyTv;
    @BindView(R.id.myAcount_legal_person_tv)
    TextView myAcountLegalPersonTv;
    @BindView(R.id.myAcount_legal_person_phone_tv)
    TextView myAcountLegalPersonPhoneTv;
    @BindView(R.id.tv_company_abbreviation)
    TextView tvCompanyAbbreviation;
    @BindView(R.id.myAcount_license_et)
    EditText myAcountLicenseEt;
    @BindView(R.id.et_account_company_address)
    EditText etAccountCompanyAddress;
    @BindView(R.id.et_account_delivery_address)
    EditText etAccountDeliveryAddress;
    @BindView(R.id.et_account_receiver)
    EditText etAccountReceiver;
    @BindView(R.id.et_account_receiving_phone)
    EditText etAccountReceivingPhone;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_myAccount)
    LinearLayout llMyAccount;
    /**
     * These hold the values last read from the inputs and are refreshed on every save tap.
     */
    private String license;
    private String companyAddress;
    private String deliveryAddress;
    private String receiverName;
    private String receivingPhone;

    /**
     * This is loaded from ConfigPrefs and defaults to 0 when no partner_id is stored; the same id
     * is used for both loading and saving.
     */
    private int partnerId;

    @Override
    public void showPartner(PartnerEntity partnerBean) {
        // Appending an empty string turns each value into text, so a null reference shows as the
        // word null.
        myAcountCompanyTv.setText(partnerBean.getName()+"");
        myAcountLegalPersonTv.setText(partnerBean.getLeader()+"");
        myAcountLegalPersonPhoneTv.setText(partnerBean.getTelephone()+"");
        tvCompanyAbbreviation.setText(partnerBean.getLetter()+"");
        myAcountLicenseEt.setText(partnerBean.getLicense()+"");
        etAccountCompanyAddress.setText(partnerBean.getAddress()+"");

        // Only the first entry of the address list fills the delivery fields; a null or empty list
        // leaves them as laid out.
        if(partnerBean.getAddressDtoList()!=null&&partnerBean.getAddressDtoList().size()>0){
            etAccountDeliveryAddress.setText(partnerBean.getAddressDtoList().get(0).getAddress()+"");
            etAccountReceiver.setText(partnerBean.getAddressDtoList().get(0).getConsignee()+"");
            etAccountReceivingPhone.setText(partnerBean.getAddressDtoList().get(0).getTelephone()+"");
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.show(this,errorMsg);
        // Every reported error closes the screen after the toast.
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(this,message);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_data_layout;
    }

    @Override
    protected void getPageName() {
        tvTitle.setText("我的账户");
        // initData sends this value, so it must be loaded before initData runs; otherwise 0 is
        // sent as the partner id.
        partnerId = ConfigPrefs.loadInt(this,"partner_id",0);
    }

    @Override
    protected void initData() {
        ((PartnerListPresenter)presenter).loadPartnerList(this,ConfigPrefs.loadInt(this,"user_id",0),partnerId);
    }

    @Override
    protected PartnerListPresenter createPresenter() {
        // The presenter is created as PartnerListPresenter, which is what makes the casts in
        // initData and onViewClicked hold.
        return new PartnerListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.ll_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                //返回
                finish();
                break;
            // Every input is trimmed, so text made only of spaces counts as empty in the checks
            // below.
            case R.id.tv_save:
                //保存
                license = myAcountLicenseEt.getText().toString().trim();
                companyAddress = etAccountCompanyAddress.getText().toString().trim();
                deliveryAddress = etAccountDeliveryAddress.getText().toString().trim();
                receiverName = etAccountReceiver.getText().toString().trim();
                receivingPhone = etAccountReceivingPhone.getText().toString().trim();

                // The checks run in a fixed order and the first empty field wins: if the license
                // and company address are both blank, only the license prompt appears and nothing
                // is saved.
                if(TextUtils.isEmpty(license)){
                    ToastUtils.show(this,"请输入营业执照");
                    return;
                }
                if(TextUtils.isEmpty(companyAddress)){
                    ToastUtils.show(this,"请输入公司地址");
                    return;
                }
                if(TextUtils.isEmpty(deliveryAddress)){
                    ToastUtils.show(this,"请输入送货地址");
                    return;
                }if(TextUtils.isEmpty(receiverName)){
                    ToastUtils.show(this,"请输入收货人姓名");
                    return;
                }
                if(TextUtils.isEmpty(receivingPhone)){
                    ToastUtils.show(this,"请输入收货电话");
                    return;
                }

                ((PartnerListPresenter)presenter).savePartner(this,license,companyAddress,deliveryAddress,receiverName,receivingPhone,partnerId);
                break;
            default:
                break;
        }
    }
}

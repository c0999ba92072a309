/*
 * Shows one client's details for reading. initData takes the client id from the parentId extra and
 * asks ClientInfoPresenter for the client record and its payment account; these arrive through
 * showClientInfo and showAccount. The header's right action and two buttons open the product,
 * account-number and business-setting screens, each with request 111 and passing the id and the
 * last loaded record. When one of those screens returns RESULT_OK, only the client record is
 * fetched again, and the account fields keep their first loaded values.
 */
package com.example.xrross.clientmodule.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.bean.AccountBean;
import com.example.xrross.bean.AccountInfoBean;
import com.example.xrross.bean.AreaBean;
import com.example.xrross.clientmodule.bean.MyClientInfoBean;
import com.example.xrross.clientmodule.contract.ClientInfoContract;
import com.example.xrross.clientmodule.presenter.ClientInfoPresenter;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.JsonUtils;
import com.example.xrross.util.ToastUtils;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.base.Presenter;

import java.util.List;

public class MyClientActivity extends BaseActivity implements ClientInfoContract.View2 {

    private static final String TAG = "MyClientActivity";
    @BindView(R.id.tv_title)
    TextView mTitleBar;
    @BindView(R.id.tv_title_right)
    TextView mRightBar;
    /**
     * Client id from the launching intent's parentId extra, or 0 if it is absent. It is reused for
     * every reload and forwarded to the child screens.
     */
    private int clientParentId;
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
    @BindView(R.id.myclient_company_address_et)
    EditText mCompanyAddressEt;
    @BindView(R.id.myclient_delivery_address_et)
    EditText mdeliveryAddressEt;
    @BindView(R.id.myclient_receiver_et)
    EditText mReceiverEt;
    @BindView(R.id.myclient_receiver_phone_et)
    EditText mReceiverPhoneEt;
    @BindView(R.id.myclient_bind_wechat_et)
    EditText mBindWechatEt;
    @BindView(R.id.myclient_bind_qq_et)
    EditText mBindQqEt;
    @BindView(R.id.myclient_level_et)
    EditText mEtLevel;
    @BindView(R.id.myclient_product_et)
    EditText mProductEt;
    @BindView(R.id.myclient_area1_et)
    EditText mArea1Et;
    @BindView(R.id.myclient_area2_et)
    EditText mArea2Et;
    @BindView(R.id.myclient_lending_rate_et)
    EditText mLendingRateEt;
    @BindView(R.id.myclient_billing_period_et)
    EditText mBinllingPeriodEt;
    @BindView(R.id.myclient_loan_amount_et)
    EditText mloanAmountEt;
    @BindView(R.id.myclient_wechat_et)
    EditText mWechatAcountEt;
    @BindView(R.id.myclient_ali_et)
    EditText mAliAcountEt;
    @BindView(R.id.myclient_bank_et)
    EditText mBankEt;
    @BindView(R.id.myclient_account_et)
    EditText mBankAcountEt;
    /**
     * Last record received by showClientInfo, which two buttons forward as an extra. It is null
     * until the first answer arrives, and in that case null is what gets sent.
     */
    private MyClientInfoBean clientInfo;

    /**
     * Fills the four payment fields from a JSON string held in AccountBean. A null bean, an empty
     * string or a parse that yields null returns early and leaves the fields unchanged.
     */
    @Override
    public void showAccount(AccountBean data) {
        if (data == null)
            return;
        String account = data.getAccount();

        if (TextUtils.isEmpty(account))
            return;
        AccountInfoBean accountInfoBean = JsonUtils.fromJson2(account, AccountInfoBean.class);
        if (accountInfoBean != null) {
            mWechatAcountEt.setText(accountInfoBean.getWechatAccount());
            mAliAcountEt.setText(accountInfoBean.getPayAccount());
            mBankEt.setText(accountInfoBean.getBankName());
            mBankAcountEt.setText(accountInfoBean.getBankAccount());
        }

    }

    /**
     * Caches the record for the buttons and copies its values into the fields. data is read
     * without a null check, so it must not be null.
     */
    @Override
    public void showClientInfo(MyClientInfoBean data) {
        clientInfo = data;
        mCompanyEt.setText(data.getName());
        mLegalPersonEt.setText(data.getLeader());
        mLegalPersonPhoneEt.setText(data.getTelephone());
        mCompanyAbbreviationEt.setText(data.getLetter());
        mBusinessLicenseEt.setText(data.getLicense());
        mCompanyAddressEt.setText(data.getAddress());
        // Only the first delivery address is shown; when there is none, the three delivery fields
        // keep their earlier text.
        if (data.getAddressdtolist() != null && data.getAddressdtolist().size() > 0) {
            MyClientInfoBean.Address address = data.getAddressdtolist().get(0);
            mdeliveryAddressEt.setText(address.getAddress());
            mReceiverEt.setText(address.getConsignee());
            mReceiverPhoneEt.setText(address.getTelephone());
        }
        // A null area list skips this whole block, so both area fields keep their previous text
        // rather than being cleared.
        if (data.getArea() != null) {
            // area1 joins every area's name with commas, while area2 lists city names only when
            // exactly one area is present. For example, areas A and B give "A,B" and an empty
            // area2, and one area A with cities X and Y gives "A" and "X,Y".
            StringBuilder area1 = new StringBuilder();
            StringBuilder area2 = new StringBuilder();
            for (int i = 0; i < data.getArea().size(); i++) {
                if (data.getArea().size() - 1 == i) {
                    area1.append(data.getArea().get(i).getName());
                } else {
                    area1.append(data.getArea().get(i).getName());
                    area1.append(",");
                }
            }
            if (data.getArea().size() == 1) {
                List<AreaBean.City> clientInfoCity = data.getArea().get(0).getCity();
                if (clientInfoCity != null) {
                    for (int i = 0; i < clientInfoCity.size(); i++) {
                        if (clientInfoCity.size() - 1 == i) {
                            area2.append(clientInfoCity.get(i).getName());
                        } else {
                            area2.append(clientInfoCity.get(i).getName());
                            area2.append(",");
                        }
                    }
                }

            }
            mArea1Et.setText(area1.toString());
            mArea2Et.setText(area2.toString());
        }
        mEtLevel.setText(data.getLevelName());
        mLendingRateEt.setText(data.getPutaccounts());
        // Values are converted to text first, because TextView.setText(int) would look the number
        // up as a string resource.
        mBinllingPeriodEt.setText(String.valueOf(data.getPutaccountday()));
        mloanAmountEt.setText(String.valueOf(data.getQuota()));
    }

    @Override
    public void showWarning(String msg) {
        ToastUtils.show(getApplicationContext(), msg);
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(getApplicationContext(), error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_client;
    }

    /**
     * Sets the header title and the label of the right-hand action that onViewClicked handles.
     */
    @Override
    protected void getPageName() {
        mTitleBar.setText("我的客户");
        mRightBar.setText("设置产品");
    }

    @Override
    protected void initData() {
        // The id is read first because both presenter calls below and every later reload depend on
        // it.
        clientParentId = getIntent().getIntExtra("parentId", 0);
        int userId = ConfigPrefs.loadInt(this, "user_id", 0);
        ((ClientInfoPresenter) presenter).loadClientInfo(userId, clientParentId);
        ((ClientInfoPresenter) presenter).loadAccount(this, clientParentId);
    }

    protected ClientInfoPresenter newPresenter() {
        return new ClientInfoPresenter(this);
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so closing a child screen that way refreshes
        // nothing.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            // 111 is the request code of all three launches in onViewClicked; only loadClientInfo
            // is repeated here, not loadAccount.
            case 111:
                // 刷新
                int userId = ConfigPrefs.loadInt(this, "user_id", 0);
                ((ClientInfoPresenter) presenter).loadClientInfo(userId, clientParentId);
                break;
        }
    }


    /**
     * These four ids match the four listeners that MyClientActivity_ViewBinding installs, and all
     * of them call this method.
     */
    @OnClick({R.id.ll_back, R.id.tv_title_right, R.id.myclient_change_acount_num_btn, R.id.myclient_business_change_btn})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_title_right:
                intent = new Intent();
                intent.setClass(this, ClientProductActivity.class);
                intent.putExtra("title", "设置客户产品");
                // The id is sent as a String here but as an int under clientId below, so each
                // receiving screen must read the matching type.
                intent.putExtra("parentId", String.valueOf(clientParentId));
                startActivityForResult(intent, 111);
                break;
            case R.id.myclient_change_acount_num_btn:
                intent = new Intent();
                intent.setClass(this, ChangeAcountNumActivity.class);
                intent.putExtra("clientId", clientParentId);
                // Passes the cached record, so the child screen sees the data as of the last
                // showClientInfo call.
                intent.putExtra("acountInfo", clientInfo);
                startActivityForResult(intent, 111);
                break;
            case R.id.myclient_business_change_btn:
                intent = new Intent();
                intent.setClass(this, BusinessSetActivity.class);
                intent.putExtra("clientId", clientParentId);
                intent.putExtra("data",clientInfo);
                startActivityForResult(intent, 111);
                break;
        }
    }
}

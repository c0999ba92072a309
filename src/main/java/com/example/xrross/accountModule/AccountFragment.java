/*
 * Shows the signed-in partner's company, delivery, credit and payout details in one fragment, and
 * sends taps to other account screens or to a logout flow. initView reads partner_id, user_type
 * and the binding flags from ConfigPrefs when the view is created. requestData then asks the
 * AccountPresenter for the partner record and the account detail, and the answers come back
 * through showPartner and showAccount. Both lazyLoad and pull-to-refresh go through requestData,
 * so both rely on initView having set partnerId first. The accountInfoBean filled by showAccount
 * is the object the modify-account screen receives.
 */
package com.example.xrross.accountModule;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.accountModule.bean.PartnerEntity;
import com.example.xrross.accountModule.contract.PartnerContract;
import com.example.xrross.accountModule.presenter.AccountPresenter;
import com.example.xrross.activity.base.Navigator;
import com.example.xrross.activity.ui.LoginActivity;
import com.example.xrross.bean.AccountBean;
import com.example.xrross.bean.AccountInfoBean;
import com.example.xrross.bean.AreaBean;
import com.example.xrross.callback.ActionCallback;
import com.example.xrross.util.ActivityStack;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.JsonUtils;
import com.example.xrross.util.PopupDialog;
import com.example.xrross.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenritia.commonmodule.base.BaseFragment;
import com.zenritia.commonmodule.base.Presenter;
import com.zenritia.commonmodule.util.ScreenUtils;

import java.util.List;

public class AccountFragment extends BaseFragment implements PartnerContract.PartnerView {

    /**
     * Kept in a field so the button listeners built inside the layout callback can dismiss the
     * same dialog that showAtLocation displayed. Each showConfirmDialog call replaces it.
     */
    private PopupDialog popupDialog;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.myAcount_company_tv)
    TextView myAcountCompanyTv;
    @BindView(R.id.myAcount_legal_person_tv)
    TextView myAcountLegalPersonTv;
    @BindView(R.id.myAcount_legal_person_phone_tv)
    TextView myAcountLegalPersonPhoneTv;
    @BindView(R.id.myAcount_license_tv)
    TextView myAcountLicenseTv;
    @BindView(R.id.tv_company_abbreviation)
    TextView tvCompanyAbbreviation;
    @BindView(R.id.tv_account_company_address)
    TextView tvAccountCompanyAddress;
    @BindView(R.id.tv_account_delivery_address)
    TextView tvAccountDeliveryAddress;
    @BindView(R.id.tv_account_receiver)
    TextView tvAccountReceiver;
    @BindView(R.id.tv_account_receiving_phone)
    TextView tvAccountReceivingPhone;
    @BindView(R.id.tv_modify_personal_information)
    TextView tvModifyPersonalInformation;
    @BindView(R.id.tv_out_account)
    TextView tv_out_account;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_area_1)
    TextView tvArea1;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.tv_area_2)
    TextView tvArea2;
    @BindView(R.id.tv_lending_rate)
    TextView tvLendingRate;
    @BindView(R.id.tv_account_period)
    TextView tvAccountPeriod;
    @BindView(R.id.tv_loan_amount)
    TextView tvLoanAmount;
    @BindView(R.id.tv_modify_account)
    TextView tvModifyAccount;
    @BindView(R.id.tv_we_chat_account)
    TextView tvWeChatAccount;
    @BindView(R.id.tv_ali_pay_account)
    TextView tvAliPayAccount;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.tv_account_number)
    TextView tvAccountNumber;
    @BindView(R.id.my_supplier_rl)
    RelativeLayout mySupplierRl;
    @BindView(R.id.is_bind_wechat)
    TextView tvIsBindWechat;
    @BindView(R.id.is_bind_qq)
    TextView tvIsBindQQ;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read once from ConfigPrefs in initView, defaulting to 0 when the key is absent, and reused
     * by every requestData call.
     */
    private int partnerId;
    /**
     * Payment details from the latest successful parse in showAccount. Stays null until a
     * non-empty account string parses, and is sent as an Intent extra to AccountSettingsActivity.
     */
    private AccountInfoBean accountInfoBean;

    /**
     * Builds and shows a popup 80% of the screen width wide, for example 864 px on a 1080 px
     * screen. The cancel button is made visible only when outSee is true; otherwise it keeps the
     * layout's own visibility. Confirm dismisses the popup and runs the callback, but when
     * callback is null the confirm tap does nothing and the popup stays open.
     */
    private void showConfirmDialog(String title, String message, String confirm, String cancel, boolean outSee, ActionCallback callback) {
        popupDialog = new PopupDialog.Builder(getActivity())
                .setView(R.layout.popup_inbound_tip_layout)
                .setWidthAndHeight((int) (0.8 * ScreenUtils.getScreenWidth()), WindowManager.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.pop_anim)
                .setBackgroundAlpha(0.6f)
                .setLayoutCallback(new PopupDialog.LayoutCallback() {
                    @Override
                    public void onLayout(View findViewById, int outId) {
                        TextView popupTitle = (TextView) findViewById.findViewById(R.id.popup_title_tip_tv);
                        TextView popupMessage = (TextView) findViewById.findViewById(R.id.popup_message_tip_tv);
                        TextView popupSave = (TextView) findViewById.findViewById(R.id.popup_save_btn_tv);
                        TextView popupCancel = (TextView) findViewById.findViewById(R.id.popup_cancel_btn_tv);
                        popupTitle.setText(title);
                        popupMessage.setText(message);
                        popupSave.setText(confirm);
                        popupCancel.setText(cancel);
                        if (outSee)
                            popupCancel.setVisibility(View.VISIBLE);
                        popupCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupDialog.dismiss();
                            }
                        });
                        popupSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (callback != null) {
                                    popupDialog.dismiss();
                                    callback.onAction();
                                }
                            }
                        });
                    }
                }).create();

        // tv_out_account only supplies the window to attach to. Gravity.CENTER with zero offsets
        // centers the popup on screen wherever that view sits.
        popupDialog.showAtLocation(tv_out_account, Gravity.CENTER, 0, 0);
    }

    private void initView() {
        title.setText("我的账户");
        partnerId = ConfigPrefs.loadInt(getContext(), "partner_id", 0);
        // A user_type of 1 hides the supplier row; any other value, including the default 0,
        // leaves the row as laid out.
        if (ConfigPrefs.loadInt(getContext(), "user_type", 0) == 1) {
            mySupplierRl.setVisibility(View.GONE);
        }
        int isBindQQ = ConfigPrefs.loadInt(getActivity(), "is_bind_qq", 0);
        // Any non-zero flag counts as bound; 0 or a missing key shows as unbound.
        tvIsBindQQ.setText(isBindQQ == 0 ? "未绑定" : "已绑定");
        int isBindWechat = ConfigPrefs.loadInt(getActivity(), "is_bind_wechat", 0);
        tvIsBindWechat.setText(isBindWechat == 0 ? "未绑定" : "已绑定");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();

                // Ends the refresh animation after a fixed 3000 ms delay, whenever the presenter's
                // responses actually arrive.
                refreshLayout.finishRefresh(3000);
            }
        });
    }

    /**
     * Fires two independent presenter requests. Their results arrive separately through
     * showPartner and showAccount, and nothing here fixes which comes first.
     */
    private void requestData() {
        ((AccountPresenter) presenter).loadPartner(getContext(), ConfigPrefs.loadInt(getContext(), "user_id", 0), partnerId);
        ((AccountPresenter) presenter).loadAccountDetail(getContext(), partnerId);
    }

    @Override
    public void lazyLoad() {
        requestData();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.show(getContext(), errorMsg);
    }

    @Override
    public void showPartner(PartnerEntity partner) {
        myAcountCompanyTv.setText(partner.getName() + "");
        myAcountLegalPersonTv.setText(partner.getLeader() + "");
        myAcountLegalPersonPhoneTv.setText(partner.getTelephone() + "");
        tvCompanyAbbreviation.setText(partner.getLetter() + "");
        myAcountLicenseTv.setText(partner.getLicense() + "");
        tvAccountCompanyAddress.setText(partner.getAddress() + "");
        if (partner.getAddressDtoList() != null && partner.getAddressDtoList().size() > 0) {
            tvAccountDeliveryAddress.setText(partner.getAddressDtoList().get(0).getAddress() + "");
            tvAccountReceiver.setText(partner.getAddressDtoList().get(0).getConsignee() + "");
            tvAccountReceivingPhone.setText(partner.getAddressDtoList().get(0).getTelephone() + "");
        }
        tvLevel.setText(partner.getLevelName());
        tvProduct.setText("");
        // This city text stays only when getArea() is null; otherwise tvArea2 is overwritten
        // below.
        tvArea2.setText(partner.getCity());
        tvLendingRate.setText(partner.getPutAccounts() + "");
        tvAccountPeriod.setText(partner.getPutAccountDay() + "");
        tvLoanAmount.setText(partner.getQuota() + "");
        // Example: areas A and B give tvArea1 "A,B" and an empty tvArea2. A single area A with
        // cities X and Y gives "A" and "X,Y". City names are listed only when there is exactly one
        // area.
        if (partner.getArea() != null) {
            StringBuilder area1 = new StringBuilder();
            StringBuilder area2 = new StringBuilder();
            // comma-separated names, no separator after the last one
            for (int i = 0; i < partner.getArea().size(); i++) {
                area1.append(partner.getArea().get(i).getName());
                if (partner.getArea().size() - 1 != i) {
                    area1.append(",");
                }
            }
            if (partner.getArea().size() == 1) {
                List<AreaBean.City> city = partner.getArea().get(0).getCity();
                if (city != null) {
                    for (int j = 0; j < city.size(); j++) {
                        area2.append(city.get(j).getName());
                        if (city.size() - 1 != j) {
                            area2.append(",");
                        }
                    }
                }
            }
            tvArea1.setText(area1.toString());
            tvArea2.setText(area2.toString());
        }
    }

    @Override
    public void showAccount(AccountBean accountBean) {
        if (accountBean == null) {
            return;
        }
        String data = accountBean.getAccount();
        if (TextUtils.isEmpty(data))
            return;
        accountInfoBean = JsonUtils.fromJson2(data, AccountInfoBean.class);
        if (accountInfoBean != null) {
            tvWeChatAccount.setText(accountInfoBean.getWechatAccount());
            tvAliPayAccount.setText(accountInfoBean.getPayAccount());
            tvBankAccount.setText(accountInfoBean.getBankAccount());
            tvAccountNumber.setText(accountInfoBean.getBankName());
        }
    }

    /**
     * createPresenter delegates here. Every call site casts the base presenter field back to
     * AccountPresenter, so this must keep returning that type.
     */
    protected AccountPresenter createAccountPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    protected Presenter createPresenter() {
        return createAccountPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is discarded and a separate layout is inflated. Binding has to
        // happen before initView, because initView touches the bound views.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_account_layout, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * One handler for all seven clickable ids, dispatched on the view id.
     */
    @OnClick({R.id.tv_modify_personal_information, R.id.tv_out_account, R.id.tv_modify_account, R.id.my_supplier_rl, R.id.my_subaccount_rl, R.id.tv_reset_password, R.id.set_tv})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_modify_personal_information:
                Navigator.openModifyData(getContext());
                break;
            case R.id.tv_out_account:
                // Logout confirmation with the cancel button shown. On confirm, loadAccount is
                // called with the stored user_id before clearConfig runs, because after clearing
                // that id would read as the default 0. Then every tracked activity is finished,
                // the login screen is started and the host activity is finished.
                showConfirmDialog("退出登录", "你确定退出此账号登录?", "确认", "取消", true, new ActionCallback() {
                    @Override
                    public void onAction() {
                        ((AccountPresenter) presenter).loadAccount(getContext(), ConfigPrefs.loadInt(getContext(), "user_id", 0));
                        ConfigPrefs.clearConfig(getActivity());
                        ActivityStack.getInstance().finishAll();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        getActivity().finish();
                    }
                });
                break;
            case R.id.my_subaccount_rl://我的子账号
                intent = new Intent(getContext(), MySubAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_modify_account://修改账号设置
                intent = new Intent(getContext(), AccountSettingsActivity.class);
                // Passes whatever showAccount last parsed, which is null if no account detail has
                // loaded yet.
                intent.putExtra("accountInfoBean", accountInfoBean);
                startActivity(intent);
                break;
            case R.id.tv_reset_password://修改密码
                intent = new Intent(getContext(), AccountResetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.set_tv://设置
                intent = new Intent(getContext(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.my_supplier_rl://我的供应商
                intent = new Intent(getContext(), MySupplierActivity.class);
                startActivity(intent);
                break;
        }
    }
}

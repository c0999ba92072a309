/*
 * Fragment for the user's own account page. It shows the operator name and phone number stored in
 * preferences and links to the settings and reset-password screens. It also offers logout: after a
 * confirm popup, it calls the presenter's checkout, clears the stored config, finishes every
 * activity on the stack, opens the login screen and finishes its host. Presenter results are only
 * shown as toasts through the application context.
 */
package com.example.xrross.accountModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.accountModule.contract.PasswordContract;
import com.example.xrross.accountModule.presenter.CheckoutPresenter;
import com.example.xrross.activity.ui.LoginActivity;
import com.example.xrross.callback.ActionCallback;
import com.example.xrross.util.ActivityStack;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.PopupDialog;
import com.example.xrross.application.MyApplication;
import com.example.xrross.util.ToastUtils;
import com.zenritia.commonmodule.base.BaseFragment;
import com.zenritia.commonmodule.util.ScreenUtils;

public class SubAccountFragment extends BaseFragment implements PasswordContract.PasswordView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_is_bind_wechat)
    TextView tvIsBindWechat;
    @BindView(R.id.tv_is_bind_qq)
    TextView tvIsBindQq;
    @BindView(R.id.ll_login_options)
    LinearLayout llLoginOptions;

    /**
     * Holds the most recently built confirm popup; the button listeners dismiss this instance.
     */
    private PopupDialog popup;
    private int partnerId;

    /**
     * All content is filled in onCreateView, so nothing happens here.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * Builds the same popup as the sub-account screen: 80% of the screen width, with save
     * dismissing the popup before running a non-null callback. It is built on the host activity
     * and anchored to tvTelephone.
     */
    private void showConfirmPopup(String title, String message, String saveText, String cancelText, boolean showCancelBtn, ActionCallback actionCallback) {
        popup = new PopupDialog
                .Builder(getActivity())
                .setView(R.layout.popup_inbound_tip_layout)
                .setWidthAndHeight((int) ((ScreenUtils.getScreenWidth()) * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.pop_anim)
                .setBackgroundAlpha(0.6f)
                .setViewCallback(new PopupDialog.LayoutCallback() {
                    @Override
                    public void onViewCreated(View layoutView, int layoutResId) {
                        TextView popupTitleTipTv = layoutView.findViewById(R.id.popup_title_tip_tv);
                        TextView popupMessageTipTv = layoutView.findViewById(R.id.popup_message_tip_tv);
                        TextView popupSaveBtnTv = layoutView.findViewById(R.id.popup_save_btn_tv);
                        TextView popupCancelTv = layoutView.findViewById(R.id.popup_cancel_btn_tv);
                        popupTitleTipTv.setText(title);
                        popupMessageTipTv.setText(message);
                        popupSaveBtnTv.setText(saveText);
                        popupCancelTv.setText(cancelText);
                        if (showCancelBtn)
                            popupCancelTv.setVisibility(View.VISIBLE);
                        popupCancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popup.dismiss();
                            }
                        });

                        popupSaveBtnTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != actionCallback) {
                                    popup.dismiss();
                                    actionCallback.onAction();
                                }
                            }
                        });
                    }
                })
                .create();
        // The anchor view must be bound, so this only works after onCreateView.
        popup.showAtLocation(tvTelephone, Gravity.CENTER, 0, 0);
    }

    /**
     * Writes into the bound views, so it must run after ButterKnife.bind. A missing preference
     * shows an empty string.
     */
    private void loadUserInfo() {

        tvTitle.setText("我的账户");
        // Defaults to 0 when no partner id was stored.
        partnerId = ConfigPrefs.loadInt(getContext(), "partner_id",0);
        tvName.setText(ConfigPrefs.loadString(getActivity(), "operator_name",""));
        tvTelephone.setText(ConfigPrefs.loadString(getActivity(), "username",""));

    }

    @Override
    public void showError(String message) {
        // The application context does not depend on the fragment still being attached, which
        // matters because results can arrive after logout has finished the host.
        ToastUtils.show(MyApplication.appContext, message);
    }

    @Override
    protected CheckoutPresenter createPresenter() {
        return new CheckoutPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(MyApplication.appContext, message);
    }

    @Override
    public void showSuccess() {
        ToastUtils.show(MyApplication.appContext,"退出登录成功");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base class is not used; the fragment inflates and returns its
        // own layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_sub_account, container, false);
        // Binding has to come before loadUserInfo, because that method writes into the bound
        // fields.
        ButterKnife.bind(this, view);
        loadUserInfo();

        return view;

    }


    @OnClick({R.id.tv_account_reset_password, R.id.tv_out_account, R.id.set_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_tv:
                Intent goToSettingActivityIntent = new Intent(getContext(), SettingActivity.class);
                startActivity(goToSettingActivityIntent);
                break;
            case R.id.tv_account_reset_password://进入重置页面
                Intent accountResetPasswordIntent = new Intent(getContext(), AccountResetPasswordActivity.class);
                startActivity(accountResetPasswordIntent);
                break;
            case R.id.tv_out_account://退出账户
                // Confirming runs the logout steps in order, and the order matters. checkout reads
                // user_id before clearConfig removes it, and the whole stack is finished before
                // the login screen starts.
                showConfirmPopup("退出登录", "你确定退出此账号登录?", "确认", "取消", true, new ActionCallback() {
                    @Override
                    public void onAction() {
                        ((CheckoutPresenter) presenter).checkout(getContext(), ConfigPrefs.loadInt(getContext(), "user_id",0));
                        // Clears the stored config right after checkout is requested, without
                        // waiting for the result; showSuccess or showError report it later.
                        ConfigPrefs.clearConfig(getActivity());
                        // Finishes every activity on the stack, then starts a new login screen, so
                        // back navigation does not return to the account screens.
                        ActivityStack.getInstance().finishAll();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        getActivity().finish();
                    }
                });
                break;
        }
    }
}

/*
 * Lets a user change the login password. Three fields are checked locally, and when they pass,
 * AccountManagePresenter.searchAccount receives the stored username, the old password and the new
 * one. Any message the presenter reports through showMessage ends the session: prefs are cleared,
 * all tracked activities finished and the login screen opened. showError only shows a toast.
 */
package com.example.xrross.accountModule;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.accountModule.contract.AccountContract;
import com.example.xrross.accountModule.presenter.AccountManagePresenter;
import com.example.xrross.activity.ui.LoginActivity;
import com.example.xrross.util.ActivityStack;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.ToastUtils;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.base.Presenter;

public class AccountResetPasswordActivity extends BaseActivity implements AccountContract.AccountView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    /**
     * Loaded from ConfigPrefs in getPageName; an empty string when no username is stored.
     */
    private String username;

    /**
     * Every showMessage call, not only a success, clears the stored config and sends the user back
     * to login.
     */
    @Override
    public void showMessage(String msg) {
        ToastUtils.show(this, msg);
        ConfigPrefs.clearConfig(getHostActivity());
        ActivityStack.getInstance().finishAll();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.show(this, errorMsg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account_reset_password_layout;
    }

    /**
     * Besides setting the title, this loads username, which the tv_ok branch sends to the
     * presenter.
     */
    @Override
    protected void getPageName() {
        tvTitle.setText("我的账户");
        username = ConfigPrefs.loadString(AccountResetPasswordActivity.this, "username", "");
    }

    @Override
    protected void initData() {

    }

    protected AccountManagePresenter createAccountManagePresenter() {
        return new AccountManagePresenter(this);
    }

    @Override
    protected Presenter createPresenter() {
        return createAccountManagePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.ll_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_ok:
                // Inputs are trimmed, so whitespace-only entries count as empty and surrounding
                // spaces never reach the presenter.
                String oldPwd = etLoginPassword.getText().toString().trim();
                String newPwd = etNewPassword.getText().toString().trim();
                String confirmPwd = etConfirmPassword.getText().toString().trim();
                String msg;
                // Checks run in order, and the first one that fails picks the single toast: old
                // password, new password, confirmation, then match. Example: old "a", new "b",
                // confirm "c" gives the mismatch toast. With confirm "b" the request is sent, and
                // break skips the toast line.
                if (TextUtils.isEmpty(oldPwd)) {
                    msg = "请输入登录密码";
                } else if (TextUtils.isEmpty(newPwd)) {
                    msg = "请输入新密码";
                } else if (TextUtils.isEmpty(confirmPwd)) {
                    msg = "再一次确认密码";
                } else if (newPwd.equals(confirmPwd)) {
                    ((AccountManagePresenter) presenter).searchAccount(this, username, oldPwd, confirmPwd);
                    break;
                } else {
                    msg = "密码不一致";
                }
                ToastUtils.show(this, msg);
                break;
        }
    }
}

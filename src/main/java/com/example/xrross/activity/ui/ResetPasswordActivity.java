/*
 * Runs the first step of a password reset: the user enters an account number and a verification
 * code, requests the code with a countdown button, then confirms. Confirming looks up the
 * account's roles, picks the partner id directly when there is one role or through a list popup
 * when there are several, verifies the code with the server, and opens the confirm-password screen
 * with the phone and partner id. The countdown reads static state on CodeCountDownTimer (canSend
 * and startTime), so a reopened screen resumes the remaining wait. The phone and code fields are
 * refreshed from the inputs on every click before any handler uses them.
 */
package com.example.xrross.activity.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xrross.R;
import com.example.xrross.activity.account.AccountService;
import com.example.xrross.activity.base.BaseActivity;
import com.example.xrross.activity.base.CodeCountDownTimer;
import com.example.xrross.activity.base.Navigator;
import com.example.xrross.bean.RolesBean;
import com.example.xrross.callback.ActionCallback;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.ToastUtils;
import com.example.xrross.view.InboundTipPopup;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zenritia.commonmodule.model.RoleItem;
import com.zenritia.commonmodule.view.ListPopup;

import java.util.ArrayList;
import java.util.List;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout backLayout;
    private TextView titleTv;
    private TextView okTv;
    private TextView getCodeTv;
    private EditText accountEt;
    private EditText codeEt;
    private String phone;
    private String code;
    /**
     * Replaced each time startCountDown runs; only the latest instance is held and cancelled in
     * onDestroy.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * Zero means no role has been chosen yet; resetPassword refuses to continue while it is zero.
     */
    private int partnerId;
    /**
     * Built on the first multi-role lookup and reused afterwards, with only its items replaced.
     */
    private ListPopup rolePopup;
    private LinearLayout contentView;

    /**
     * Only creates the timer with a 1000 ms tick; it is started elsewhere, by restoreCountDown or
     * after a code is sent successfully.
     */
    private void startCountDown(final long millisInFuture) {
        countDownTimer = new CodeCountDownTimer(millisInFuture, 1000) {
            //倒计时结束后调用
            @Override
            public void onFinish() {
                getCodeTv.setEnabled(true);
                getCodeTv.setText("重新获取");

                // A resumed, shorter countdown is followed by a fresh 60000 ms timer, so the next
                // send waits a full minute; for example, a 25000 ms timer ends and builds a 60000
                // ms one, which does not start, and a 60000 ms timer builds nothing more, ending
                // the chain.
                if (millisInFuture != 60000) {
                    startCountDown(60000);
                }
            }

            //计时过程显示
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeTv.setEnabled(false);
                // Integer division shows whole seconds, so 59400 ms left is shown as 59.
                getCodeTv.setText("已发送(" + millisUntilFinished / 1000 + ")");
            }

        };

    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.tv_title);
        titleTv.setText("重置密码");
        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        backLayout.setOnClickListener(this);
        getCodeTv = (TextView) findViewById(R.id.tv_get_verification_code);
        accountEt = (EditText) findViewById(R.id.ed_account);
        contentView = findViewById(R.id.content_view);
        codeEt = (EditText) findViewById(R.id.ed_verification_code);
        getCodeTv.setOnClickListener(this);
        okTv = (TextView) findViewById(R.id.tv_ok);
        okTv.setOnClickListener(this);

        // Must run after getCodeTv is found, since the timer callbacks write to that view.
        restoreCountDown();
    }

    private void resetPassword() {
        if (partnerId == 0) {
            ToastUtils.show(getApplicationContext(), "请选择角色");
            return;
        }
        // Uses the phone and code captured at the last click; finishing after navigation keeps
        // this screen out of the back stack.
        HttpApi.verifyCaptcha(this, this, phone, code, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    Navigator.openConfirmPassword(ResetPasswordActivity.this, phone, partnerId);
                    finish();
                } else {
                    ToastUtils.show(ResetPasswordActivity.this, apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * The account looked up here is the same input as phone, so role lookup and code check refer
     * to one number.
     */
    private void checkAccount() {
        // 查询账号角色信息
        String accountString = accountEt.getText().toString().trim();
        if (TextUtils.isEmpty(accountString)) {
            ToastUtils.show(this, "请输入账号");
            return;
        }
        new AccountService()
                .queryRoles(this, accountString, new DataCallback<List<RolesBean>>() {
                    @Override
                    public void onFailure(String message) {
                        ToastUtils.show(ResetPasswordActivity.this, message);
                    }

                    @Override
                    public void onSuccess(final List<RolesBean> data) {
                        // A null or empty role list shows a prompt whose action closes the whole
                        // screen.
                        if (data == null || data.size() == 0) {
                            InboundTipPopup.create(ResetPasswordActivity.this)
                                    .setTitle("提示")
                                    .setMessage("未找到此账号")
                                    .setSaveText("取消")
                                    .setListener(new ActionCallback() {
                                        @Override
                                        public void onAction() {
                                            finish();
                                        }
                                    })
                                    .show(accountEt);
                        } else if (data.size() == 1) {
                            // With exactly one role, its partner id is used at once and no choice
                            // is shown.
                            RolesBean bean = data.get(0);
                            partnerId = bean.getPartnerId();
                            resetPassword();
                        } else {
                            InboundTipPopup.create(ResetPasswordActivity.this)
                                    .setTitle("提示")
                                    .setMessage("该账号关联多个角色,请选择相应角色绑定")
                                    .setSaveText("确定")
                                    .setListener(new ActionCallback() {
                                        @Override
                                        public void onAction() {
                                            // Built fresh from this lookup's result each time the
                                            // prompt is confirmed.
                                            List<RoleItem> list = new ArrayList<>();
                                            for (int i = 0; i < data.size(); i++) {
                                                list.add(new RoleItem(data.get(i).getPartnerId(), data.get(i).getPartnerName()));
                                            }
                                            // The item listener is set only at first build, but
                                            // because it writes the partnerId field and calls
                                            // resetPassword, it still applies to items replaced
                                            // later through setData.
                                            if (rolePopup == null) {
                                                rolePopup = new ListPopup.ListPopupBuilder(ResetPasswordActivity.this)
                                                        .setShowTitle(true)
                                                        .setTitle("账号角色")
                                                        .setFocusable2(true)
                                                        .setItems(list)
                                                        .setOnItemClickListener(new ListPopup.OnItemClickListener() {
                                                            @Override
                                                            public void onItemClick(RoleItem item) {
                                                                partnerId = item.getId();
                                                                resetPassword();
                                                            }
                                                        })
                                                        .build();
                                            } else {
                                                rolePopup.setData(list);
                                            }
                                            rolePopup.showAtBottom(contentView, 0, 0);
                                        }
                                    })
                                    .show(accountEt);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Unlike onFailure, which shows the callback's message, this path always
                        // shows a fixed server-error text.
                        ToastUtils.show(ResetPasswordActivity.this, "服务器请求错误");
                    }
                });
    }


    /**
     * When the last send is still locked and fewer than 60000 ms have passed since startTime, a
     * timer for the remainder is built and started at once; 20000 ms after the send it resumes
     * with 40000 ms. In all other cases a full 60000 ms timer is only prepared.
     */
    public void restoreCountDown() {
        //上次的倒计时未结束时，继续剩余的时间
        if (!CodeCountDownTimer.canSend) {
            if (CodeCountDownTimer.startTime + 60000 > System.currentTimeMillis()) {
                startCountDown(CodeCountDownTimer.startTime + 60000 - System.currentTimeMillis());
                countDownTimer.startTimer(false);
            } else {
                startCountDown(60000);
            }
        } else {
            startCountDown(60000);
        }
    }

    @Override
    public void onClick(View v) {
        phone = accountEt.getText().toString().trim();
        code = codeEt.getText().toString().trim();
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_get_verification_code:
                if (!TextUtils.isEmpty(phone)) {
                    // The countdown starts only after the server reports that the code was sent,
                    // so a failed send leaves the button enabled.
                    HttpApi.sendOwnCaptcha(this, this, phone, new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            ApiResponse apiResponse = new ApiResponse(response.body());
                            if (apiResponse.isSuccess()) {
                                ToastUtils.show(ResetPasswordActivity.this, "您即将获得验证码，请注意查收");
                                countDownTimer.startTimer(true);
                            } else {
                                ToastUtils.show(ResetPasswordActivity.this, apiResponse.getMsg());
                            }
                        }
                    });
                } else {
                    ToastUtils.show(this, "请输入号码");
                }
                break;
            case R.id.tv_ok:
                // The phone is checked before the code, so only the first missing value is
                // reported; the code itself is checked by the server later in resetPassword.
                if (!TextUtils.isEmpty(phone)) {
                    if (!TextUtils.isEmpty(code)) {

                        checkAccount();
                    } else {
                        ToastUtils.show(this, "验证码不能为空");
                    }
                } else {
                    ToastUtils.show(this, "请输入号码");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password_layout);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has built a timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}

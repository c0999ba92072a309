/*
 * Screen where the user binds an account: they enter an account name, password and SMS
 * verification code, the account's roles are looked up, and the bind is submitted for the chosen
 * role through OrderSubmitPresenter. initData reads openId and the bind type from the starting
 * Intent and prepares the resend countdown, resuming a cooldown that CodeCountDownTimer's static
 * state says is still running. The View2 callbacks handle results: onComplete starts the countdown
 * once a code is reported sent, and onReset returns openId and type with RESULT_OK and closes the
 * screen.
 */
package com.example.xrross.activity.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.activity.account.AccountService;
import com.example.xrross.activity.base.CodeCountDownTimer;
import com.example.xrross.activity.contract.CommonContract;
import com.example.xrross.activity.presenter.OrderSubmitPresenter;
import com.example.xrross.bean.RolesBean;
import com.example.xrross.callback.ActionCallback;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ToastUtils;
import com.example.xrross.view.InboundTipPopup;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.base.Presenter;
import com.zenritia.commonmodule.model.RoleItem;
import com.zenritia.commonmodule.view.ListPopup;

import java.util.ArrayList;
import java.util.List;

public class BindAccountActivity extends BaseActivity<Presenter> implements CommonContract.View2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.content_view)
    RelativeLayout mContentView;
    @BindView(R.id.et_login_userName)
    EditText etLoginUserName;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.et_login_password)
    EditText loginPassordEt;
    @BindView(R.id.btn_forgot_password)
    Button btnForgotPassword;
    @BindView(R.id.line_two)
    LinearLayout pwdLl;
    /**
     * Current resend timer; it is replaced whenever startCountDown runs, including from its own
     * onFinish, and cancelled in onDestroy.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * Read from the 'opendId' Intent extra, passed unchanged to every submit and returned in the
     * result Intent.
     */
    private String openId;
    /**
     * Created on the first multi-role prompt and reused afterwards with fresh items.
     */
    private ListPopup rolePickerDialog;
    /**
     * Role id of the latest submission, taken from the single role or from the picked item.
     */
    private int partnerId;
    /**
     * Bind type from the 'type' extra, 0 when absent; it is sent with each submit and returned in
     * the result.
     */
    private int bindType =0;
    // 角色选择弹窗提交时使用的最近一次输入
    private String pendingAccount;
    private String pendingPassword;
    private String pendingCode;

    /**
     * Only builds the timer, with a one-second tick; callers start it with startTimer. Each tick
     * disables the button and shows whole seconds left, for example 42800 ms left shows 已发送(42).
     */
    private void startCountDown(final long time) {
        countDownTimer = new CodeCountDownTimer(time, 1000) {
            @Override
            public void onFinish() {
                tvGetVerificationCode.setEnabled(true);
                tvGetVerificationCode.setText("重新获取");
                // A timer resumed with a partial duration, for example 35000 ms, is replaced on
                // finish by a fresh, unstarted 60000 ms timer, so the next successful send counts
                // a full minute.
                if (time != 60000) {
                    // 将定时时长恢复
                    startCountDown(60000);
                }

            }

            @Override
            public void onTick(long millisUntilFinished) {
                tvGetVerificationCode.setEnabled(false);
                tvGetVerificationCode.setText("已发送(" + millisUntilFinished / 1000 + ")");
            }
        };
    }

    /**
     * Only the account is checked here, because onViewClicked has already rejected an empty
     * password or code before calling this. The role lookup decides the path: one role submits at
     * once, several roles go through a confirmation popup and a role picker, and none shows a
     * not-found popup.
     */
    private void submitBind() {
        final String account = etLoginUserName.getText().toString().trim();
        final String password = loginPassordEt.getText().toString().trim();
        final String code = etVerificationCode.getText().toString().trim();

        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(this, "请输入用户名");
            return;
        }

        AccountService service = new AccountService();
        service.queryRoles(this, account, new DataCallback<List<RolesBean>>() {
            @Override
            public void onSuccess(final List<RolesBean> list) {
                // A null list is treated like an empty one.
                if (list != null && list.size() != 0) {
                    if (list.size() == 1) {
                        RolesBean rolesBean = list.get(0);
                        // Stored in the field so later code sees the role that was actually
                        // submitted.
                        partnerId = rolesBean.getPartnerId();
                        ((OrderSubmitPresenter)presenter).submitOrder(partnerId, account, password, code,openId,bindType);
                    } else {
                        InboundTipPopup.create(BindAccountActivity.this)
                                .setTitle("提示")
                                .setMessage("该账号关联多个角色,请选择相应角色绑定")
                                .setSaveText("确定")
                                .setListener(new ActionCallback() {
                                    @Override
                                    public void onAction() {
                                        // The picker's click listener is attached only when the
                                        // dialog is first built, so the locals captured by that
                                        // first call would be stale on later attempts; copying
                                        // them into fields lets the reused dialog submit the
                                        // latest input.
                                        pendingAccount = account;
                                        pendingPassword = password;
                                        pendingCode = code;
                                        // Each RoleItem pairs a role's partnerId with its name;
                                        // the id of the picked item becomes partnerId.
                                        List<RoleItem> roleItems = new ArrayList<>();
                                        for (int i = 0; i < list.size(); i++) {
                                            roleItems.add(new RoleItem(list.get(i).getPartnerId(), list.get(i).getPartnerName()));
                                        }
                                        if (rolePickerDialog == null) {
                                            rolePickerDialog = new ListPopup.ListPopupBuilder(BindAccountActivity.this)
                                                    .setShowTitle(true)
                                                    .setTitle("账号角色")
                                                    .setFocusable2(true).setItems(roleItems)
                                                    .setOnItemClickListener(new ListPopup.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(RoleItem item) {
                                                            partnerId = item.getId();
                                                            //提交
                                                            ((OrderSubmitPresenter)presenter).submitOrder(partnerId, pendingAccount, pendingPassword, pendingCode, openId,bindType);
                                                        }
                                                    }).build();

                                        } else {
                                            rolePickerDialog.setData(roleItems);
                                        }
                                        // Anchored to the content view at offset 0,0.
                                        rolePickerDialog.showAtBottom(mContentView, 0, 0);

                                    }
                                }).show(etLoginUserName);
                    }
                } else {
                    // Null or empty result: the popup's only action closes the activity rather
                    // than letting the user retry.
                    InboundTipPopup.create(BindAccountActivity.this)
                            .setTitle("提示")
                            .setMessage("未找到此账号")
                            .setSaveText("取消")
                            .setListener(new ActionCallback() {
                                @Override
                                public void onAction() {
                                    finish();
                                }
                            }).show(etLoginUserName);
                }

            }

            // onError shows a fixed message, while onFailure shows the message it is given.
            @Override
            public void onError(String message) {
                ToastUtils.show(BindAccountActivity.this, "服务器请求错误");
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(BindAccountActivity.this, message);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected void getPageName() {
        tvTitle.setText("绑定账号");
        // The password row is made visible here because the bind submission needs a password.
        pwdLl.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

        // The key is spelled 'opendId' and must match both the extra the starting screen sets and
        // the key written back in onReset.
        openId  =  getIntent().getStringExtra("opendId");
        bindType = getIntent().getIntExtra("type",0);

        //倒计时恢复
        resumeCountDown();
    }

    /**
     * Uses CodeCountDownTimer's static canSend and startTime, so the cooldown survives leaving and
     * reopening this screen. Example: a code sent 20000 ms ago leaves 60000 - 20000 = 40000 ms, so
     * a 40-second timer starts at once; otherwise a full 60000 ms timer is only prepared and waits
     * for onComplete.
     */
    public void resumeCountDown() {
        // 上次发送后的一分钟冷却尚未结束时，按剩余时间继续倒计时
        if (!CodeCountDownTimer.canSend && CodeCountDownTimer.startTime + 60000 > System.currentTimeMillis()) {
            startCountDown((CodeCountDownTimer.startTime + 60000) - (System.currentTimeMillis()));
            countDownTimer.startTimer(false);
        } else {
            // Either branch leaves countDownTimer non-null, which onComplete relies on.
            startCountDown(60000);

        }
    }

    @Override
    protected Presenter createPresenter() {
        // The presenter field is cast to OrderSubmitPresenter in several places, so
        // createBindPresenter must keep returning that type.
        return createBindPresenter();
    }

    protected OrderSubmitPresenter createBindPresenter() {
        return new OrderSubmitPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the current timer, which may be the replacement created in onFinish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onReset() {
        ToastUtils.show(getApplicationContext(), "绑定手机号成功");

        // The result Intent carries the same keys the screen was started with.
        Intent intent = new Intent();
        intent.putExtra("opendId",openId);
        intent.putExtra("type",bindType);
        setResult(RESULT_OK,intent);
        finish();

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(getApplicationContext(), msg);
    }


    @Override
    public void onComplete() {
        ToastUtils.show(getApplicationContext(), "验证码发送成功，请注意查收");
        // The countdown starts only here, not on tap, so the button stays usable until the code is
        // reported sent.
        countDownTimer.startTimer(true);
    }

    @OnClick({R.id.tv_get_verification_code, R.id.ll_back, R.id.btn_forgot_password})
    public void onViewClicked(View view) {
        // ll_back has no field but is listed so that the back row closes the screen.
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                // An empty account blocks the code request; presenter's loadOrder receives the
                // trimmed account.
                String userName = etLoginUserName.getText().toString().trim();
                if (!userName.isEmpty()) {
                    ((OrderSubmitPresenter) presenter).loadOrder(userName);
                } else {
                    ToastUtils.show(getApplicationContext(), "请输入手机号码");
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_forgot_password:
                // The btn_forgot_password button submits the bind. Fields are checked in the order
                // account, password, code, and the first empty one shows its message and stops.
                String userName2 = etLoginUserName.getText().toString().trim();
                if (!userName2.isEmpty()) {
                    String passord = loginPassordEt.getText().toString().trim();
                    if (!passord.isEmpty()) {
                        String code = etVerificationCode.getText().toString().trim();
                        if (!code.isEmpty()) {
                            submitBind();
                        } else {
                            ToastUtils.show(getApplicationContext(),"验证码不能为空");
                        }
                    } else {
                        ToastUtils.show(getApplicationContext(),"请输入登录密码");
                    }
                } else {
                    ToastUtils.show(getApplicationContext(),"请输入手机号码");
                }
                break;
        }
    }
}

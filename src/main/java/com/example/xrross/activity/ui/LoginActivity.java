/*
 * Signs a user in by password, QQ or WeChat, stores the resulting session in ConfigPrefs and then
 * opens the main screen. For a password login, AccountService.queryRoles first finds the account's
 * partner roles, the chosen role goes into partnerId, and login is called. The QQ and WeChat
 * buttons ask AccountService whether the third-party identity is already linked. If it is, they
 * call login with its openid; if not, they open BindAccountActivity, whose result comes back
 * through onActivityResult and also ends in login. login alone sends HttpApi.loginUser, parses the
 * LoginEntity and rewrites the session keys.
 */
package com.example.xrross.activity.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xrross.R;
import com.example.xrross.accountModule.CompleteMaterialActivity;
import com.example.xrross.activity.MainActivity;
import com.example.xrross.activity.account.AccountService;
import com.example.xrross.activity.base.BaseActivity;
import com.example.xrross.activity.base.Navigator;
import com.example.xrross.bean.LoginEntity;
import com.example.xrross.bean.RolesBean;
import com.example.xrross.callback.ActionCallback;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.example.xrross.util.LogUtils;
import com.example.xrross.util.ToastUtils;
import com.example.xrross.view.InboundTipPopup;
import com.login.callback.AuthCallback;
import com.login.callback.LoginCallback;
import com.login.qq.QqLogin;
import com.login.qq.UserInfo;
import com.login.wechat.WxApiManager;
import com.zenritia.commonmodule.model.RoleItem;
import com.zenritia.commonmodule.dialog.LoadingDialog;
import com.zenritia.commonmodule.view.ListPopup;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Container that the role list popup is anchored to when it is shown at the bottom of the
     * screen.
     */
    private LinearLayout llLoginView;
    private TextView tvAccount;// 账号
    private TextView tvPassword;// 密码
    private Button btnLogin;// 登录按钮
    private TextView tvRegistered;// 注册
    private TextView tvResetPassword;// 忘记密码
    /**
     * Role chooser built on first use and then reused; later multi-role lookups only replace its
     * items.
     */
    private ListPopup roleSelectDialog;
    /**
     * Partner id of the role being signed in as. Every login call sends it, so QQ and WeChat
     * logins use whatever value it last held, or 0 if no role was ever picked.
     */
    private int partnerId;
    private ImageView ivShowPassword;//显示密码
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏显示,隐藏顶部状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // login_status is set to true only by login, just before it opens the main screen, so a
        // remembered session skips the form here.
        boolean loginStatus = ConfigPrefs.loadBoolean(this, "login_status", false);
        if (loginStatus) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        setContentView(R.layout.activity_login_layout);


        initViews();
    }

    private void initViews() {
        llLoginView = (LinearLayout) findViewById(R.id.login_view);
        tvAccount = (TextView) findViewById(R.id.tv_account);
        tvPassword = (TextView) findViewById(R.id.tv_password);
        btnLogin = (Button) findViewById(R.id.tv_login);
        tvRegistered = (TextView) findViewById(R.id.tv_registered);
        tvResetPassword = (TextView) findViewById(R.id.tv_resetPassword);
        ivShowPassword = findViewById(R.id.show_pwd_iv);

        tvAccount.setOnClickListener(this);
        tvPassword.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegistered.setOnClickListener(this);
        tvResetPassword.setOnClickListener(this);
        ivShowPassword.setOnClickListener(this);
        findViewById(R.id.qq_login_btn).setOnClickListener(this);
        findViewById(R.id.wechat_login_btn).setOnClickListener(this);
        //获取本地存储的登录账号
        String username = ConfigPrefs.loadString(LoginActivity.this, "username", "");
        // login saves the account's telephone number under username, so this field shows the
        // number from the last successful login.
        tvAccount.setText(username);

    }

    @Override
    public void onClick(View v) {
        final String account = tvAccount.getText().toString().trim();
        final String password = tvPassword.getText().toString().trim();
        // Only the register and reset-password cases reach the shared startActivity at the end;
        // every other case returns inside the switch.
        Intent intent = null;

        switch (v.getId()) {
            case R.id.show_pwd_iv:
                int inputType = tvPassword.getInputType();
                // 1 is InputType.TYPE_CLASS_TEXT with no variation, the plain visible type the
                // else branch sets. Any other value, including the password type the field starts
                // with, counts as hidden, so the first tap reveals the password.
                if (inputType == 1) {
                    // 当前显示的是密码，点击图标后要显示不可见密码
                    ivShowPassword.setImageResource(R.drawable.icon_pwd_show);
                    tvPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    // 同上反之
                    ivShowPassword.setImageResource(R.drawable.icon_pwd_noshow);
                    tvPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                return;
            case R.id.tv_login:
                // These checks run before any network call; attemptLogin checks the account again
                // because it reads the fields itself.
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.show(this, "请输入用户名");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(this, "请输入密码");
                } else {
                    attemptLogin();
                }
                return;
            case R.id.tv_registered:
                intent = new Intent(this, RegisteredBusinessActivity.class);
                break;
            case R.id.tv_resetPassword:
                intent = new Intent(this, ResetPasswordActivity.class);
                break;
            case R.id.qq_login_btn:
                // The callback is registered on the shared QqLogin instance before login starts,
                // because the QQ result arrives later in onActivityResult and is passed to that
                // instance's listener.
                QqLogin.getInstance().setCallback(new LoginCallback() {
                    @Override public void onSuccess(final UserInfo userInfo) {
                        String json = new Gson().toJson(userInfo);
                        // The QQ user info is sent as JSON. Success means the openid is already
                        // linked, so login runs with loginType 2 and no credentials; otherwise
                        // BindAccountActivity opens with the openid and type 2.
                        new AccountService().login(LoginActivity.this, json, new DataCallback<ApiResponse>() {
                            @Override public void onSuccess(ApiResponse data) {
                                if (data.isSuccess()) {
                                    login(null, null, userInfo.getOpenId(), 2);
                                } else {
                                    Intent intent = new Intent(LoginActivity.this, BindAccountActivity.class);
                                    intent.putExtra("opendId", userInfo.getOpenId());
                                    intent.putExtra("type", 2);
                                    startActivityForResult(intent, 110);
                                }
                            }

                            @Override public void onFailure(String message) {
                                ToastUtils.show(LoginActivity.this.getApplicationContext(), message);
                            }

                            @Override public void onError(String message) {
                                ToastUtils.show(LoginActivity.this.getApplicationContext(), message);
                            }
                        });
                    }

                    @Override public void onTokenReady(String token) {

                    }

                    @Override public void onError(String error) {
                        ToastUtils.show(LoginActivity.this.getApplicationContext(), error);
                    }
                }).login(this);


                return;
            case R.id.wechat_login_btn:
                // WeChat authorisation yields raw JSON, which is sent to
                // AccountService.loginByPhone and later parsed for the openid.
                WxApiManager.getInstance().setAuthCallback(new AuthCallback() {
                    @Override
                    public void onAuthResult(final String json) {
                        new AccountService().loginByPhone(LoginActivity.this, json, new DataCallback<ApiResponse>() {
                            @Override public void onSuccess(ApiResponse data) {
                                String openid;
                                try {
                                    // If the JSON has no readable openid, the value stays null and
                                    // is still passed to login or to the bind screen.
                                    JSONObject object = new JSONObject(json);
                                    openid = object.getString("openid");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    openid = null;
                                }
                                if (data.isSuccess()) {
                                    // Loginty values used in this class are 0 for password, 1 for
                                    // WeChat and 2 for QQ.
                                    login(null, null, openid, 1);
                                } else {
                                    Intent intent = new Intent(LoginActivity.this, BindAccountActivity.class);
                                    intent.putExtra("opendId", openid);
                                    intent.putExtra("type", 1);
                                    startActivityForResult(intent, 110);
                                }
                            }

                            @Override public void onFailure(String message) {

                            }

                            @Override public void onError(String message) {

                            }
                        });
                    }
                }).login();
                return;
            default:
                return;
        }

        startActivity(intent);
    }

    /**
     * Works out which partner role the account signs in as before calling login. With no roles it
     * shows a notice that finishes the screen, with one role it uses that role, and with several
     * it opens a chooser.
     */
    private void attemptLogin() {
        final String account = tvAccount.getText().toString().trim();
        final String password = tvPassword.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(this, "请输入用户名");
            return;
        }
        new AccountService().queryRoles(LoginActivity.this, account, new DataCallback<List<RolesBean>>() {
            @Override public void onSuccess(final List<RolesBean> list) {
                //1.返回null或者为空表示未找到此账号
                if (list == null || list.size() == 0) {
                    // Confirming this notice finishes the login screen itself, not just the popup.
                    InboundTipPopup.create(LoginActivity.this)
                            .setTitle("提示")
                            .setMessage("未找到此账号")
                            .setSaveText("取消")
                            .setListener(new ActionCallback() {
                                @Override
                                public void onAction() {
                                    finish();
                                }
                            })
                            .show(tvAccount);
                    return;
                } else if (list.size() == 1) {
                    //2.只有一个角色直接登录
                    RolesBean rolesBean = list.get(0);
                    // This must be set before login runs, because login reads the partnerId field
                    // rather than a parameter.
                    partnerId = rolesBean.getPartnerId();
                    login(account, password, null, 0);
                    return;
                } else {
                    //3.有多个角色,弹框选择
                    InboundTipPopup.create(LoginActivity.this)
                            .setTitle("提示")
                            .setMessage("该账号关联多个角色,请选择相应角色登录")
                            .setSaveText("确定")
                            .setListener(new ActionCallback() {
                                @Override
                                public void onAction() {
                                    // Role items are rebuilt each time the notice is confirmed.
                                    // For example, roles with partner ids 5 and 8 become two
                                    // RoleItem rows labelled with their partner names.
                                    List<RoleItem> roleItemList = new ArrayList<>();
                                    RoleItem roleItem;
                                    for (int i = 0; i < list.size(); i++) {
                                        roleItem = new RoleItem(list.get(i).getPartnerId(), list.get(i).getPartnerName());
                                        roleItemList.add(roleItem);
                                    }
                                    // The item listener is attached only when the chooser is first
                                    // built. It reads the account and password fields when an item
                                    // is tapped, so any edits made since attemptLogin started are
                                    // used.
                                    if (roleSelectDialog == null) {
                                        roleSelectDialog = new ListPopup.ListPopupBuilder(LoginActivity.this)
                                                .setShowTitle(true)
                                                .setTitle("账号角色")
                                                .setFocusable2(true)
                                                .setItems(roleItemList)
                                                .setOnItemClickListener(new ListPopup.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(RoleItem item) {
                                                        partnerId = item.getId();
                                                        login(tvAccount.getText().toString().trim(), tvPassword.getText().toString().trim(), null, 0);
                                                    }
                                                })
                                                .build();
                                    } else {
                                        roleSelectDialog.setData(roleItemList);
                                    }
                                    roleSelectDialog.showAtBottom(llLoginView, 0, 0);
                                }
                            }).show(tvAccount);
                }
            }


            @Override public void onFailure(String message) {
                ToastUtils.show(LoginActivity.this, message);
            }

            @Override public void onError(String message) {
                // Transport errors show a fixed message, while onFailure shows the server's own
                // text.
                ToastUtils.show(LoginActivity.this, "服务器请求错误");
            }
        });

    }


    /**
     * Sends the sign-in request for all three methods. Password login passes the account and
     * password with a null openid; third-party logins pass null credentials with the openid.
     * partnerId comes from the field. On success the session keys are rewritten, and the user is
     * then asked to complete their material, told the account is under review, or sent to the main
     * screen.
     */
    private void login(String account, String password, String opendId, final int loginType) {
        // The dialog is hidden in both onSuccess and onError, so either response dismisses it.
        final LoadingDialog loadingDialog = new LoadingDialog(this, "登录中...");
        loadingDialog.show();
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                loadingDialog.hide();
                final ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    final LoginEntity loginEntity = JsonUtils.fromJson(apiResponse.getData(), LoginEntity.class);
                    // Unparsable data, or a login that would open the main screen without a token
                    // block, leaves the stored session untouched, because clearConfig below has
                    // not run yet.
                    if (loginEntity == null || (loginEntity.getTokenDto() == null && (loginEntity.getType() == 2 || loginEntity.getPartnerStatus() > 1))) {
                        ToastUtils.show(LoginActivity.this.getApplicationContext(), "登录失败,请稍后再试");
                        return;
                    }
                    // All stored keys are cleared before the new values are written. Keys the
                    // response does not supply, such as a missing refresh token, end up absent
                    // rather than keeping values from an earlier session.
                    ConfigPrefs.clearConfig(LoginActivity.this);
                    if (loginEntity.getTokenDto() != null && loginEntity.getTokenDto().getToken() != null) {
                        ConfigPrefs.saveString(LoginActivity.this, "login_token", loginEntity.getTokenDto().getToken());
                    }
                    if (loginEntity.getTokenDto() != null && loginEntity.getTokenDto().getRefreshToken() != null) {
                        ConfigPrefs.saveString(LoginActivity.this, "login_reference_token", loginEntity.getTokenDto().getRefreshToken());
                    }
                    // A manager id of 0 is not saved, so user_id stays unset after the clear.
                    if (loginEntity.getTokenDto() != null && loginEntity.getTokenDto().getManagerId() != 0) {
                        ConfigPrefs.saveInt(LoginActivity.this, "user_id", loginEntity.getTokenDto().getManagerId());
                    }
                    ConfigPrefs.saveString(LoginActivity.this, "operator_name", loginEntity.getName());
                    ConfigPrefs.saveInt(LoginActivity.this, "complete_material", loginEntity.getPartnerStatus());
                    ConfigPrefs.saveInt(LoginActivity.this, "primary", loginEntity.getIsPrimary());
                    ConfigPrefs.saveInt(LoginActivity.this, "user_type", loginEntity.getType());
                    LogUtils.log("primary", ConfigPrefs.loadInt(LoginActivity.this, "primary", 0) + "");
                    ConfigPrefs.saveInt(LoginActivity.this, "partner_id", loginEntity.getPartnerId());
                    ConfigPrefs.saveString(LoginActivity.this, "partner_name", loginEntity.getPartnerName());
                    ConfigPrefs.saveInt(LoginActivity.this, "is_bind_wechat", loginEntity.getWeChatBinding());
                    ConfigPrefs.saveInt(LoginActivity.this, "is_bind_qq", loginEntity.getQqbinding());
                    ConfigPrefs.saveString(LoginActivity.this, "username", loginEntity.getTelephone());
                    // For users whose type is not 2, partnerStatus decides the result: below 1
                    // asks for material completion, exactly 1 means under review, above 1 opens
                    // the main screen. Type 2 users always reach the main screen. For example,
                    // type 1 with status 0 takes this branch, while type 2 with status 0 goes to
                    // main. The first two branches never set login_status.
                    if (loginEntity.getPartnerStatus() < 1 && loginEntity.getType() != 2) {
                        InboundTipPopup.create(LoginActivity.this)
                                .setTitle("提示")
                                .setMessage("当前账户需要完善资料")
                                .setSaveText("去完善")
                                .setCancelable(true)
                                .setListener(new ActionCallback() {
                                    @Override
                                    public void onAction() {
                                        Intent intent = new Intent(LoginActivity.this, CompleteMaterialActivity.class);
                                        intent.putExtra("type", 2);
                                        startActivity(intent);
                                    }
                                })
                                .show(tvResetPassword);
                    } else if (loginEntity.getPartnerStatus() == 1 && loginEntity.getType() != 2) {
                        InboundTipPopup.create(LoginActivity.this)
                                .setTitle("提示")
                                .setMessage("当前账户正在审核,请等待审核通过再进行登录!")
                                .setSaveText("确认")
                                .setCancelable(true)
                                .show(tvResetPassword);
                    } else {
                        ConfigPrefs.saveBoolean(LoginActivity.this, "login_status", true);
                        // This branch runs only when type is 2 or partnerStatus is above 1. The
                        // earlier guard requires a token block in exactly those cases, so
                        // getTokenDto() is non-null here.
                        Navigator.openMain(LoginActivity.this, loginEntity.getTokenDto().getManagerId(), loginEntity.getPartnerId(), "");
                        finish();
                    }

                } else {
                    ToastUtils.show(LoginActivity.this, apiResponse.getMsg());
                    LogUtils.log(getPageName(), apiResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialog.hide();
                ToastUtils.show(LoginActivity.this, "服务器请求错误");
            }
        };

        // partnerId is read from the field at this point, as last set by attemptLogin or the role
        // chooser.
        HttpApi.loginUser(this, this, partnerId, account, password, opendId, loginType, stringCallback);

    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ登录的请求码
        if (requestCode == 11101) {
            // Passes the QQ result to the listener of the shared QqLogin instance, the same
            // instance that onClick gave its LoginCallback.
            com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, QqLogin.getInstance().getListener());
        }
        // 110 is the request code used to open BindAccountActivity. After a successful bind, the
        // returned openid under "opendId" and the login type are used to retry login; a missing
        // type extra becomes 0.
        if (resultCode == Activity.RESULT_OK && requestCode == 110) {
            String openId = data.getStringExtra("opendId");
            int type = data.getIntExtra("type", 0);
            login(null, null, openId, type);
        }
    }

    /**
     * Finishes the screen and then ends the whole process with System.exit(0).
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        finish();
        System.exit(0);
    }
}

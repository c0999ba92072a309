/*
 * Screen for setting a new password. It takes a telephone number and a parent id from the
 * launching Intent, checks two password entries, and sends them to HttpApi.resetPasswords. A
 * successful ApiResponse opens ResetPasswordOkActivity and closes this screen; any other answer
 * shows the server message and leaves the form as typed. Views are looked up by hand in initView,
 * which onCreate calls after the layout is set.
 */
package com.example.xrross.activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xrross.R;
import com.example.xrross.activity.base.BaseActivity;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 设置新密码
 */
public class ConfirmPasswordActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleTv;
    private LinearLayout backLayout;
    private TextView confirmTv;
    private EditText passwordEt;
    private EditText passwordAgainEt;

    //电话号
    private String telephone;
    /**
     * Parent id from the launching Intent, 0 when the extra is absent; it is passed unchanged to
     * the reset request.
     */
    private int parentId;


    /**
     * 初始化View
     */
    private void initView() {
        //设置标题
        titleTv = findViewById(R.id.tv_title);
        titleTv.setText("重置密码");

        backLayout = findViewById(R.id.ll_back);
        backLayout.setOnClickListener(this);

        confirmTv = findViewById(R.id.tv_confirm);
        confirmTv.setOnClickListener(this);

        passwordEt = findViewById(R.id.et_login_psw);
        passwordAgainEt = findViewById(R.id.et_login_psw_again);

        //电话号
        telephone = getIntent().getStringExtra("telephone");
        //父ID
        parentId = getIntent().getIntExtra("parentId", 0);
    }

    /**
     * Both fields are read and trimmed on every click, back included; surrounding spaces never
     * count, so "  ab " and "ab" match.
     */
    @Override
    public void onClick(View view) {
        //输入密码
        String password = passwordEt.getText().toString().trim();
        //再次输入密码
        String passwordAgain = passwordAgainEt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ll_back:
                //结束当前页
                finish();
                break;
            // Checks run in order: first field empty, second field empty, then mismatch; the first
            // check that fails shows its toast and returns, so no request is sent.
            case R.id.tv_confirm:
                //判断输入密码
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(this, "请输入密码");
                    return;
                }
                //判断再次输入密码
                if (TextUtils.isEmpty(passwordAgain)) {
                    ToastUtils.show(this, "请再次输入确认密码");
                    return;
                }
                //判断两次输入密码是否一致
                if (!password.equals(passwordAgain)) {
                    ToastUtils.show(this, "两次输入密码不一致，请重新输入");
                    return;
                }
                //重置密码
                HttpApi.resetPasswords(this, this, telephone, password, parentId,new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed into ApiResponse, and its success flag decides
                        // between moving on and showing the server message.
                        ApiResponse apiResponse = new ApiResponse(response.body());
                        if (apiResponse.isSuccess()) {
                            // Finishing right after starting the next screen takes this one off
                            // the back stack, so back does not return to the form.
                            startActivity(new Intent(ConfirmPasswordActivity.this, ResetPasswordOkActivity.class));
                            finish();
                        } else {
                            ToastUtils.show(ConfirmPasswordActivity.this, apiResponse.getMsg());
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because its findViewById calls would otherwise
        // return null.
        setContentView(R.layout.activity_confirm_password_layout);
        initView();

    }
}

/*
 * Confirms a finished password reset. onCreate inflates the layout and then calls initView, which
 * sets the texts and click listeners; subclasses override initView to change the texts while
 * keeping the layout and onClick.
 */
package com.example.xrross.activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xrross.R;
import com.example.xrross.activity.base.BaseActivity;

/**
 * Shown after ConfirmPasswordActivity has reset the password: a message and a button back to the
 * login screen.
 */
public class ResetPasswordOkActivity extends BaseActivity implements View.OnClickListener {

    protected void initView() {
        TextView titleTv = (TextView) findViewById(R.id.tv_title);
        titleTv.setText("重置密码");
        LinearLayout backLayout = (LinearLayout) findViewById(R.id.ll_back);
        backLayout.setOnClickListener(this);
        TextView messageTv = (TextView) findViewById(R.id.tv_message);
        messageTv.setText("密码重置成功，请使用新密码登录");
        TextView loginTv = (TextView) findViewById(R.id.tv_to_login);
        loginTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_to_login:
                Intent intent = new Intent(this, LoginActivity.class);
                // With CLEAR_TOP, a LoginActivity already in the task is brought to the front and
                // the screens above it are closed; finish also removes this screen when none was
                // there.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password_ok_layout);
        initView();
    }
}

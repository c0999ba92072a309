/*
 * Reuses the reset-password success screen after a merchant application is submitted, changing
 * only the title and the message.
 */
package com.example.xrross.activity.ui;

import android.widget.TextView;

import com.example.xrross.R;

/**
 * Shown after RegisteredBusinessActivity has sent the application: the same screen as
 * ResetPasswordOkActivity, with its own title and message.
 */
public class RegisteredBusinessOkActivity extends ResetPasswordOkActivity {

    @Override
    protected void initView() {
        // super runs first and sets its texts, which are then overwritten; in the reverse order
        // the reset-password texts would remain.
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("申请成为商家");
        ((TextView) findViewById(R.id.tv_message)).setText("申请已提交，请等待审核");
    }
}

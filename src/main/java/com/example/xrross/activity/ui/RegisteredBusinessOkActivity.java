package com.example.xrross.activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xrross.R;
import com.example.xrross.activity.base.BaseActivity;

/**
 * Shown after RegisteredBusinessActivity has sent the application: a message and a button back to
 * the login screen.
 */
public class RegisteredBusinessOkActivity extends BaseActivity implements View.OnClickListener {

    private void initView() {
        TextView titleTv = (TextView) findViewById(R.id.tv_title);
        titleTv.setText("申请成为商家");
        LinearLayout backLayout = (LinearLayout) findViewById(R.id.ll_back);
        backLayout.setOnClickListener(this);
        TextView messageTv = (TextView) findViewById(R.id.tv_message);
        messageTv.setText("申请已提交，请等待审核");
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
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_business_ok_layout);
        initView();
    }
}

/*
 * Shows a form for applying to become a merchant with company, legal person, phone and message
 * fields, and submits it through HttpApi.applyForAccount. onCreate sets the layout and then
 * initView binds the fields and registers this activity as click listener for the back area and
 * the submit button. onClick checks the four fields in order, sends the request only when all are
 * filled, and on a successful reply opens RegisteredBusinessOkActivity and closes this form;
 * otherwise it shows the server's message.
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

public class RegisteredBusinessActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout backLayout;
    private TextView titleTv;
    private EditText companyEt;
    private EditText legalPersonEt;
    private EditText phoneEt;
    private EditText messageEt;


    private void initView() {
        titleTv = (TextView) findViewById(R.id.tv_title);
        titleTv.setText("申请成为商家");
        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        backLayout.setOnClickListener(this);
        companyEt = (EditText) findViewById(R.id.ed_company);
        legalPersonEt = (EditText) findViewById(R.id.ed_legal_person);
        phoneEt = (EditText) findViewById(R.id.ed_corporate_Phone);
        messageEt = (EditText) findViewById(R.id.ed_leave_message);

        TextView ok = (TextView) findViewById(R.id.tv_registered_business);
        ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // All four fields are read and trimmed on every click, the back button included, so input
        // made only of spaces counts as empty.
        final String company = companyEt.getText().toString().trim();
        final String name = legalPersonEt.getText().toString().trim();
        final String phone = phoneEt.getText().toString().trim();
        final String message = messageEt.getText().toString().trim();
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_registered_business:

                // Checks run in field order and return at the first empty one, so only one prompt
                // appears: with a company filled and both name and phone empty, only the name
                // prompt is shown.
                if (TextUtils.isEmpty(company)) {
                    ToastUtils.show(this, "请输入公司名称");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(this, "请输入法人名称");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(this, "请输入电话");
                    return;
                }
                if (TextUtils.isEmpty(message)){
                    ToastUtils.show(this, "请输入留言");
                    return;
                }
                // The request goes out only after all four checks pass, and its result is handled
                // only in this onSuccess callback.
                HttpApi.applyForAccount(this, this, company, name, phone, message, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        ApiResponse apiResponse = new ApiResponse(response.body());
                        // Finishing after opening the confirmation screen takes the submitted form
                        // off the back stack; on failure the form stays open with its input so the
                        // user can retry.
                        if (apiResponse.isSuccess()) {
                            ToastUtils.show(RegisteredBusinessActivity.this, "申请成功");
                            startActivity(new Intent(RegisteredBusinessActivity.this, RegisteredBusinessOkActivity.class));
                            finish();
                        } else {
                            ToastUtils.show(RegisteredBusinessActivity.this, apiResponse.getMsg());
                        }

                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because its findViewById calls look up views in
        // this layout.
        setContentView(R.layout.activity_registered_business_layout);
        initView();
    }
}

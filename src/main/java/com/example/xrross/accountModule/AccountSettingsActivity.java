/*
 * Lets the user edit the partner's payment accounts (WeChat, Alipay, bank name and bank account)
 * and send them to the server. The inputs start from an AccountInfoBean passed in the launching
 * intent, and the partner id comes from ConfigPrefs. On submit the code builds a JSON text with
 * the account map embedded as a nested object and passes it to HttpApi.editPerfectInformation. A
 * StringCallback shows a loading dialog during the request, closes the screen when ApiResponse
 * reports success, and otherwise keeps the screen open and shows the message in a toast.
 */
package com.example.xrross.accountModule;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.bean.AccountInfoBean;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.example.xrross.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.base.Presenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class AccountSettingsActivity extends BaseActivity {

    @BindView(R.id.et_we_chat_account)
    EditText etWeChatAccount;
    @BindView(R.id.et_alipay_account)
    EditText etAlipayAccount;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.tv_modify_account)
    TextView tvModifyAccount;

    /**
     * The partner the edit is sent for. getPageName reads it from the ConfigPrefs key partner_id,
     * and it is 0 when nothing is stored.
     */
    private int partnerId;
    /**
     * The data passed under the intent extra accountInfoBean. It is null when the caller passed
     * nothing, and then all four inputs start empty.
     */
    private AccountInfoBean accountInfo;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Kept as a field rather than a local so that the success callback can log the same request
     * text after the response arrives.
     */
    private String requestJson;

    /**
     * Replaces only the last match. The lookahead rejects any match that has another match after
     * it, and (?s) lets the lookahead cross line breaks. Text with no match comes back unchanged.
     * regex is read as a pattern, not as literal text. Example: text x"y"z with pattern " and an
     * empty replacement gives x"yz.
     */
    public static String replaceLast(String text, String regex, String replacement) {
        return text.replaceFirst("(?s)" + regex + "(?!.*?" + regex + ")", replacement);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_settings;
    }

    @Override
    protected void getPageName() {
        tvTitle.setText("账户设置");
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
    }

    @Override
    protected void initData() {
        accountInfo = (AccountInfoBean) getIntent().getSerializableExtra("accountInfoBean");
        if (accountInfo != null) {
            etWeChatAccount.setText(accountInfo.getWechatAccount());
            etAlipayAccount.setText(accountInfo.getPayAccount());
            etBankName.setText(accountInfo.getBankName());
            etBankAccount.setText(accountInfo.getBankAccount());
        }
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back, R.id.tv_modify_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_modify_account:
                // The locals hold, in order, the WeChat, Alipay, bank name and bank account
                // inputs. Only WeChat is required; the other three are sent even when blank, as
                // empty strings.
                String wechatCount = etWeChatAccount.getText().toString().trim();
                String businessLicense = etAlipayAccount.getText().toString().trim();
                String companyAddress = etBankName.getText().toString().trim();
                String weiXin = etBankAccount.getText().toString().trim();
                if (TextUtils.isEmpty(wechatCount)) {
                    ToastUtils.show(this, "请输入微信账号");
                    return;
                }
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("partnerId", String.valueOf(partnerId));
                Map<String, String> accountMap = new HashMap<>();
                accountMap.put("wechatAccount", wechatCount);
                accountMap.put("payAccount", businessLicense);
                accountMap.put("bankName", companyAddress);
                accountMap.put("bankAccount", weiXin);
                // The account map is serialized on its own and stored as a string value, so the
                // outer serialization carries it as quoted text.
                paramsMap.put("account", JsonUtils.toJson2(accountMap));
                requestJson = JsonUtils.toJson2(paramsMap);
                // These steps turn the quoted account text back into an object. For example,
                // "account":"{\"k\":\"v\"}"} loses its backslashes, then "{ becomes {, and
                // replaceLast drops the final quote, which gives "account":{"k":"v"}}. Any
                // backslash the user typed is removed as well.
                requestJson = requestJson.replace("\\", "").replace("\"{", "{");
                HttpApi.editPerfectInformation(this, this, replaceLast(requestJson, "\"", ""), new StringCallback() {
                    // Each request gets its own dialog. onStart creates it, and both onSuccess and
                    // onError hide it.
                    private LoadingDialog loadingDialog;
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        loadingDialog = new LoadingDialog(AccountSettingsActivity.this,
                                getString(R.string.dialog_loading_ing));
                        loadingDialog.show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The screen closes only when the parsed body reports success. A rejected
                        // edit keeps the user's input on screen and shows the server's message.
                        ApiResponse apiResponse = new ApiResponse(response.body());
                        if (apiResponse.isSuccess()) {
                            ToastUtils.show(AccountSettingsActivity.this, "操作成功");
                            Log.i("AccountSettingsActivity",replaceLast(requestJson, "\"", ""));
                            loadingDialog.hide();
                            finish();
                        } else {
                            ToastUtils.show(AccountSettingsActivity.this, apiResponse.getMsg());
                            loadingDialog.hide();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.show(AccountSettingsActivity.this, response.message());
                        loadingDialog.hide();
                    }
                });
                break;
        }
    }
}

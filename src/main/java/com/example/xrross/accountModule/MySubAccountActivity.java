/*
 * Shows a paged list of sub-accounts for the stored partner id and lets the user add a
 * sub-account, delete one, or reset its password. getPageName binds the adapter and registers
 * pull-to-refresh and load-more listeners. Both listeners, and initData, call the presenter's
 * loadSubAccounts with a page size of 10. Results come back through showSubAccounts or
 * showLoadFailure, which reset or extend the shared accounts list and stop both refresh
 * animations. Delete and reset go through a confirm popup before the presenter is called, and add
 * goes through a form popup. After an add or a delete succeeds, the popup's button reloads page 1.
 */
package com.example.xrross.accountModule;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.adapter.SubAccountAdapter;
import com.example.xrross.accountModule.contract.SubAccountContract;
import com.example.xrross.accountModule.bean.SubAccountEntity;
import com.example.xrross.accountModule.presenter.BillPresenter;
import com.example.xrross.callback.ActionCallback;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.PopupDialog;
import com.example.xrross.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MySubAccountActivity extends BaseActivity implements SubAccountContract.SubAccountView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_recycler)
    RecyclerView rvRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number sent to the presenter. A refresh, an add or a delete sets it back to
     * 1, and load-more raises it before its request, so the second load-more asks for page 3.
     */
    private int pageNum = 1;
    /**
     * The list handed to the adapter at construction and again after every result. A refresh
     * clears it and load-more appends to it.
     */
    private List<SubAccountEntity> accounts = new ArrayList<>();
    private SubAccountAdapter adapter;
    /**
     * Holds the most recently built confirm popup. Each showConfirmPopup call replaces it, so the
     * dismiss calls in the listeners act on the latest popup.
     */
    private PopupDialog popup;
    private PopupDialog addAccountPopup;
    /**
     * Read once in getPageName. It is 0 when no partner id was stored.
     */
    private int partnerId;

    /**
     * Builds the popup at 80% of the screen width, so a 1080 px screen gives 864 px, with the
     * height wrapping its content. The four texts go into popup_inbound_tip_layout. The save
     * button dismisses the popup and then runs the callback.
     */
    private void showConfirmPopup(String title, String message, String saveText, String cancelText, boolean showCancelBtn, ActionCallback actionCallback) {
        popup = new PopupDialog
                .Builder(getHostActivity())
                .setView(R.layout.popup_inbound_tip_layout)
                .setWidthAndHeight((int) ((ScreenUtils.getScreenWidth()) * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.pop_anim)
                .setBackgroundAlpha(0.6f)
                .setViewCallback(new PopupDialog.LayoutCallback() {
                    @Override
                    public void onViewCreated(View layoutView, int layoutResId) {
                        TextView popupTitleTipTv = layoutView.findViewById(R.id.popup_title_tip_tv);
                        TextView popupMessageTipTv = layoutView.findViewById(R.id.popup_message_tip_tv);
                        TextView popupSaveBtnTv = layoutView.findViewById(R.id.popup_save_btn_tv);
                        TextView popupCancelTv = layoutView.findViewById(R.id.popup_cancel_btn_tv);
                        popupTitleTipTv.setText(title);
                        popupMessageTipTv.setText(message);
                        popupSaveBtnTv.setText(saveText);
                        popupCancelTv.setText(cancelText);
                        // When showCancelBtn is false, the cancel view keeps whatever visibility
                        // the layout gives it; its text and click listener are still set.
                        if (showCancelBtn)
                            popupCancelTv.setVisibility(View.VISIBLE);
                        popupCancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popup.dismiss();
                            }
                        });

                        popupSaveBtnTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With a null callback, tapping save does nothing and the popup
                                // stays open.
                                if (null != actionCallback) {
                                    popup.dismiss();
                                    actionCallback.onAction();
                                }
                            }
                        });
                    }
                })
                .create();
        // Needs refreshLayout to be bound, so this is only reached from clicks and presenter
        // callbacks after getPageName.
        popup.showAtLocation(refreshLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    public void showAccountAdded(String message) {
        // Runs after the presenter reports a successful add. The popup's only button reloads page
        // 1 as a refresh, so the list is rebuilt and includes the new account.
        showConfirmPopup("添加账户", "已成功添加一个账号", "返回", "", false, new ActionCallback() {
            @Override
            public void onAction() {
                pageNum = 1;
                ((BillPresenter) presenter).loadSubAccounts(MySubAccountActivity.this, true, partnerId, pageNum, 10);
            }
        });
    }

    /**
     * isRefresh selects between replacing the list and appending to it. For example, if page 1
     * held 10 rows and a load-more returns 4, the adapter receives 14 rows.
     */
    @Override
    public void showSubAccounts(List<SubAccountEntity> subAccountEntities, boolean isRefresh) {
        if (isRefresh)
            accounts.clear();
        if (subAccountEntities.size() > 0) {
            accounts.addAll(subAccountEntities);
        } else {
            // An empty result on a refresh switches the adapter to its loading state. An empty
            // load-more changes nothing except stopping the animations.
            if (isRefresh)
                adapter.showLoading();
        }

        adapter.setSubAccounts(accounts);
        // Runs after every result, whether refresh or load-more. showLoadFailure runs it too.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showAccountDeleted(String message) {
        // Same flow as the add result: confirming reloads page 1 as a refresh, so the deleted row
        // drops out.
        showConfirmPopup("删除子账号", "删除成功", "返回", "", false, new ActionCallback() {
            @Override
            public void onAction() {
                pageNum = 1;
                ((BillPresenter) presenter).loadSubAccounts(MySubAccountActivity.this, true, partnerId, pageNum, 10);
            }
        });
    }

    @Override
    public void showPasswordReset(String message) {
        // Unlike add and delete, no reload follows here. The button only dismisses the popup,
        // which showConfirmPopup has already dismissed before running this callback.
        showConfirmPopup("重置子账号密码", "重置成功,新密码已发送到该账号的手机上", "返回", "", false, new ActionCallback() {
            @Override
            public void onAction() {
                popup.dismiss();
            }
        });
    }

    @Override
    public void showLoadFailure(String message) {
        // If rows are already shown, they stay and only a toast reports the message. If the list
        // is empty, the adapter shows its end state instead.
        if (accounts.size() > 0) {
            ToastUtils.showResultToast(getApplicationContext(), message, false);
        } else {
            adapter.showEnd();
        }

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_sub_account;
    }

    @Override
    protected void getPageName() {
        tvTitle.setText("我的子账户");
        // Read once here, with 0 when no partner id was stored. Every later load and the add
        // request reuse this value.
        partnerId = ConfigPrefs.loadInt(MySubAccountActivity.this, "partner_id",0);
        rvRecycler.setLayoutManager(new LinearLayoutManager(MySubAccountActivity.this));
        // The adapter gets the same list instance that showSubAccounts later fills.
        adapter = new SubAccountAdapter(accounts);
        adapter.setItemLayout(R.layout.item_empty);
        adapter.setFooterLayout(R.layout.item_error);
        rvRecycler.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                ((BillPresenter) presenter).loadSubAccounts(MySubAccountActivity.this, true, partnerId, pageNum, 10);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request goes out; a refresh later sets it back to
                // 1.
                pageNum++;
                ((BillPresenter) presenter).loadSubAccounts(MySubAccountActivity.this, false, partnerId, pageNum, 10);
            }
        });

        adapter.setListener(new SubAccountAdapter.OnSubAccountActionListener() {

            @Override
            public void onSubAccountAction(View target, SubAccountEntity account) {
                // A row passes which of its views was tapped, and the id picks the action. Any
                // other id is ignored.
                switch (target.getId()){
                    case R.id.tv_reset_password:
                        // Confirming reads user_id at that moment, with 0 as the default, and
                        // sends the row's telephone and id.
                        showConfirmPopup("重置子账号密码", "你确定要重置此账号的密码?", "确认", "取消", true, new ActionCallback() {
                            @Override
                            public void onAction() {
                                ((BillPresenter) presenter).resetSubAccountPassword(MySubAccountActivity.this, ConfigPrefs.loadInt(getHostActivity(), "user_id", 0), account.getTelephone(), account.getId());
                            }
                        });
                        break;
                    case R.id.tv_delete:
                        // Confirming reads user_id at that moment, with 0 as the default, and
                        // sends only the row's id.
                        showConfirmPopup("删除子账号", "你确定要删除此账号?", "确认", "取消", true, new ActionCallback() {
                            @Override
                            public void onAction() {
                                ((BillPresenter) presenter).deleteSubAccount(MySubAccountActivity.this, ConfigPrefs.loadInt(getHostActivity(), "user_id", 0), account.getId());
                            }
                        });
                        break;
                }

            }
        });
    }

    /**
     * Requests page 1 as a refresh. partnerId is whatever getPageName stored, or 0 if that has not
     * run yet.
     */
    @Override
    protected void initData() {
        ((BillPresenter) presenter).loadSubAccounts(MySubAccountActivity.this, true, partnerId, pageNum, 10);
    }

    @Override
    protected BillPresenter createPresenter() {
        return new BillPresenter(this);
    }

    @OnClick({R.id.ll_back, R.id.fab_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.fab_add:
                showAddAccountPopup();
                break;
        }
    }

    /**
     * Shows a form popup at 80% of the screen width that can be closed by touching outside it. The
     * save button validates the four fields before asking the presenter to add the account.
     */
    public void showAddAccountPopup() {
        addAccountPopup = new PopupDialog
                .Builder(getHostActivity())
                .setView(R.layout.popup_add_account)
                .setWidthAndHeight((int) ((ScreenUtils.getScreenWidth()) * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.pop_anim)
                .setBackgroundAlpha(0.6f)
                .setViewCallback(new PopupDialog.LayoutCallback() {
                    @Override
                    public void onViewCreated(View layoutView, int layoutResId) {
                        EditText operatorEditText = layoutView.findViewById(R.id.operator_et);
                        EditText loginPhoneEditText = layoutView.findViewById(R.id.login_phone_et);
                        EditText passwordEditText = layoutView.findViewById(R.id.add_account_password_et);
                        EditText surePasswordEditText = layoutView.findViewById(R.id.add_account_sure_pwd_et);
                        layoutView.findViewById(R.id.add_account_save_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Values are trimmed, so a field holding only spaces counts as
                                // empty.
                                String phone = loginPhoneEditText.getText().toString().trim();
                                String operator = operatorEditText.getText().toString().trim();
                                String password = passwordEditText.getText().toString().trim();
                                String surePassword = surePasswordEditText.getText().toString().trim();

                                // The checks run in this order: operator, phone, password,
                                // confirmation, then whether the two passwords match. The first
                                // failure shows a toast and returns, which leaves the popup open.
                                if (TextUtils.isEmpty(operator)) {
                                    ToastUtils.show(getHostActivity().getApplicationContext(), "请输入操作员姓名");
                                    return;
                                }
                                if (TextUtils.isEmpty(phone)) {
                                    ToastUtils.show(getHostActivity().getApplicationContext(), "请输入登录电话");
                                    return;
                                }
                                if (TextUtils.isEmpty(password)) {
                                    ToastUtils.show(getHostActivity().getApplicationContext(), "请输入登录密码");
                                    return;
                                }
                                if (TextUtils.isEmpty(surePassword)) {
                                    ToastUtils.show(getHostActivity().getApplicationContext(), "请输入确认密码");
                                    return;
                                }
                                if (!password.equals(surePassword)) {
                                    ToastUtils.show(getHostActivity().getApplicationContext(), "密码不一致,请重新输入");
                                    return;
                                }
                                ((BillPresenter) presenter).addSubAccount(MySubAccountActivity.this, ConfigPrefs.loadInt(MySubAccountActivity.this, "user_id", 0), phone, operator, surePassword, partnerId);
                                // The popup closes as soon as the request is sent, without waiting
                                // for the outcome. Success arrives later through showAccountAdded.
                                addAccountPopup.dismiss();

                            }
                        });
                        layoutView.findViewById(R.id.add_account_cancel_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addAccountPopup.dismiss();
                            }
                        });

                    }
                })
                .setOutsideTouchable(true)
                .create();
        addAccountPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, 0);
    }

}

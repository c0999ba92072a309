/*
 * Sends a password change from the account view to PasswordApi and reports the outcome back: a
 * success payload is shown as a message, a failure as an error. It uses the manage module's
 * two-path ResultCallback (onSuccess/onError), not the account module's three-path one.
 */
package com.example.xrross.accountModule.presenter;

import android.content.Context;

import com.example.xrross.accountModule.contract.AccountContract;
import com.example.xrross.accountModule.partner.PasswordApi;
import com.example.xrross.managemodule.callback.ResultCallback;
import com.zenritia.commonmodule.base.BasePresenter;

public class AccountManagePresenter extends BasePresenter<AccountContract.AccountView> implements AccountContract.AccountPresenter {

    private final PasswordApi model;
    private AccountContract.AccountView view;

    public AccountManagePresenter(AccountContract.AccountView view) {
        super(view);
        this.view = view;
        model = new PasswordApi();
    }

    /**
     * Old, new and confirmation passwords pass unchanged to changePassword, and only while a view
     * is attached. The success data must be a String because it is cast before showMessage.
     */
    @Override
    public void searchAccount(Context context, String mStr_oldPassword, String mStr_newPassword, String mStr_surepassword) {
        if (isViewAttached()) {
            model.changePassword(context, mStr_oldPassword, mStr_newPassword, mStr_surepassword, new ResultCallback() {

                @Override
                public void onSuccess(Object data) {
                    view.showMessage((String) data);
                }

                @Override
                public void onError(String message) {
                    view.showError(message);
                }
            });
        }
    }
}

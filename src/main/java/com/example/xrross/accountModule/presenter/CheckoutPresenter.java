/*
 * Sends a logout request for a user type through LogoutApi and tells the password view how it
 * went: success, an error, or a plain message.
 */
package com.example.xrross.accountModule.presenter;

import android.content.Context;

import com.example.xrross.accountModule.callback.ResultCallback;
import com.example.xrross.accountModule.contract.PasswordContract;
import com.example.xrross.accountModule.partner.LogoutApi;
import com.zenritia.commonmodule.base.BasePresenter;

public class CheckoutPresenter extends BasePresenter<PasswordContract.PasswordView> implements PasswordContract.PasswordPresenter {
    private PasswordContract.PasswordView view;
    private final LogoutApi model;

    public CheckoutPresenter(PasswordContract.PasswordView view) {
        super(view);
        this.view = view;
        model = new LogoutApi();
    }

    /**
     * The attach check runs only when the request starts. The result payload is ignored, so any
     * onResult call counts as success and triggers showSuccess.
     */
    @Override
    public void checkout(Context context, int userType) {
        if (isViewAttached()) {
            model.logout(context, userType, new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    view.showSuccess();
                }

                @Override
                public void onError(String message) {
                    view.showError(message);
                }

                @Override
                public void onMessage(String message) {
                    view.showMessage(message);
                }
            });
        }
    }
}

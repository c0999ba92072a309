/*
 * Handles the bind-account screen through PartnerBindingApi. It loads the account and the partner,
 * sends a message for a username, and submits a bind with a verifycode. All four requests use the
 * same routing: onError goes to showMessage and onMessage goes to showCode, while each result goes
 * to its own view method. Requests start only while the view is attached; the callbacks then use
 * the stored view without checking again.
 */
package com.example.xrross.accountModule.presenter;

import android.content.Context;

import com.example.xrross.accountModule.bean.PartnerEntity;
import com.example.xrross.accountModule.callback.ResultCallback;
import com.example.xrross.accountModule.contract.BindAccountContract;
import com.example.xrross.accountModule.partner.PartnerBindingApi;
import com.example.xrross.bean.AccountBean;
import com.zenritia.commonmodule.base.BasePresenter;

public class SubAccountPresenter extends BasePresenter<BindAccountContract.BindAccountView> implements BindAccountContract.BindAccountPresenter {
    private PartnerBindingApi model;
    private BindAccountContract.BindAccountView view;

    public SubAccountPresenter(BindAccountContract.BindAccountView view) {
        super(view);
        this.view = view;
        model = new PartnerBindingApi();
    }

    /**
     * Calls PartnerBindingApi.loadAccount with a callback typed to AccountBean, so showAccount
     * receives the result without a cast.
     */
    @Override
    public void loadSubAccount(Context context, int userType) {
        if (isViewAttached()) {
            model.loadAccount(context, userType, new ResultCallback<AccountBean>() {
                @Override
                public void onResult(AccountBean data) {
                    view.showAccount(data);
                }

                @Override
                public void onError(String message) {
                    view.showMessage(message);
                }

                @Override
                public void onMessage(String message) {
                    view.showCode(message);
                }
            });
        }
    }

    /**
     * The result is cast to PartnerEntity, so loadPartner must deliver that type or the cast
     * throws.
     */
    @Override
    public void loadSubPartner(Context context, int userType, int partnerType) {
        if (isViewAttached()) {
            model.loadPartner(context, userType, partnerType, new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    view.showPartner((PartnerEntity) data);
                }

                @Override
                public void onError(String message) {
                    view.showMessage(message);
                }

                @Override
                public void onMessage(String message) {
                    view.showCode(message);
                }
            });
        }
    }

    /**
     * Sends the username through model.sendMessage. The result must be a String, which
     * showReviewSent receives.
     */
    @Override
    public void loadSubAccountByName(Context context, String username) {
        if (isViewAttached()) {
            model.sendMessage(context, username, new ResultCallback() {

                @Override
                public void onResult(Object data) {
                    view.showReviewSent((String) data);
                }

                @Override
                public void onError(String message) {
                    view.showMessage(message);
                }

                @Override
                public void onMessage(String message) {
                    view.showCode(message);
                }
            });
        }
    }

    /**
     * Passes verifycode, user type, partner type and account to bindWechat. The result payload is
     * ignored and finishBinding is called on any result.
     */
    @Override
    public void saveSubAccount(Context context, String verifycode, int userType, int partnerType, String account) {
        if (isViewAttached()) {
            model.bindWechat(context, verifycode, userType, partnerType, account, new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    view.finishBinding();
                }

                @Override
                public void onError(String message) {
                    view.showMessage(message);
                }

                @Override
                public void onMessage(String message) {
                    view.showCode(message);
                }
            });
        }
    }
}

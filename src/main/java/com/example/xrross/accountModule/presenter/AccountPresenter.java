/*
 * Presents account and partner data for the partner view by calling AccountApi and routing each
 * callback to a view method. Each public method checks isViewAttached once, before it starts the
 * request; the callbacks then use the stored view field without checking again. Results, errors
 * and informational messages go to separate view methods, and errors and messages are routed the
 * same way in all three requests.
 */
package com.example.xrross.accountModule.presenter;

import android.content.Context;

import com.example.xrross.accountModule.bean.PartnerEntity;
import com.example.xrross.accountModule.callback.ResultCallback;
import com.example.xrross.accountModule.contract.PartnerContract;
import com.example.xrross.accountModule.partner.AccountApi;
import com.example.xrross.bean.AccountBean;
import com.zenritia.commonmodule.base.BasePresenter;

public class AccountPresenter extends BasePresenter<PartnerContract.PartnerView> implements PartnerContract.PartnerPresenter {

    private final AccountApi model;
    private PartnerContract.PartnerView view;

    public AccountPresenter(PartnerContract.PartnerView view) {
        super(view);
        this.view = view;
        model = new AccountApi();
    }

    /**
     * Calls AccountApi.logout for the given user type. On result the payload is ignored and the
     * view only hides its loading state.
     */
    @Override
    public void loadAccount(Context context, int userType) {
        if (isViewAttached()) {
            model.logout(context, userType, new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    view.hideLoading();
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

    /**
     * The result object is cast to PartnerEntity, so the API must deliver that type for this call
     * or the cast throws ClassCastException.
     */
    @Override
    public void loadPartner(Context context, int userType, int partnerType) {
        if (isViewAttached()) {
            model.loadPartner(context, userType, partnerType, new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    view.showPartner((PartnerEntity) data);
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

    /**
     * Uses a ResultCallback typed to AccountBean, so the result reaches showAccount without a
     * cast.
     */
    @Override
    public void loadAccountDetail(Context context, int userType) {
        if (isViewAttached()) {
            model.loadAccount(context, userType, new ResultCallback<AccountBean>() {
                @Override
                public void onError(String message) {
                    view.showError(message);
                }

                @Override
                public void onMessage(String message) {
                    view.showMessage(message);
                }

                @Override
                public void onResult(AccountBean data) {
                    view.showAccount(data);
                }
            });
        }
    }
}

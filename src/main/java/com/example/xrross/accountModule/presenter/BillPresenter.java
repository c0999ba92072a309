/*
 * Drives the sub-account list screen: it lists, deletes, creates and resets sub-accounts through
 * SubAccountApi and reports results to the view. The list request sends both its data and its
 * failures to the view. The other three actions show their failures as toasts instead. The
 * constructor stores the view's context so those toasts can use its application context.
 */
package com.example.xrross.accountModule.presenter;

import android.content.Context;

import com.example.xrross.accountModule.callback.ResultCallback;
import com.example.xrross.accountModule.contract.SubAccountContract;
import com.example.xrross.accountModule.partner.SubAccountApi;
import com.example.xrross.util.ToastUtils;
import com.zenritia.commonmodule.base.BasePresenter;

import java.util.List;

public class BillPresenter extends BasePresenter<SubAccountContract.SubAccountView> implements SubAccountContract.SubAccountPresenter {

    private SubAccountContract.SubAccountView view;
    private SubAccountApi model;
    /**
     * Taken from view.getViewContext() at construction. The callbacks reach it through
     * BillPresenter.this because each method's own context parameter shadows this field.
     */
    private Context context;

    public BillPresenter(SubAccountContract.SubAccountView view) {
        super(view);
        this.view = view;
        model = new SubAccountApi();
        context = view.getViewContext();
    }

    /**
     * loadMore is final so the callback can hand it back. This tells the view which kind of load
     * the result belongs to.
     */
    @Override
    public void loadSubAccounts(Context context, final boolean loadMore, int partnerId, int page, int limit) {
        if (isViewAttached()) {
            // loadMore, page and limit pass straight through to listSubAccounts. The result is
            // cast to a raw List and passed to showSubAccounts along with the same loadMore flag
            // the caller gave.
            model.listSubAccounts(context, loadMore, partnerId, page, limit, new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    view.showSubAccounts((List) data, loadMore);
                }

                @Override
                public void onError(String message) {
                    // For this request, both errors and messages go to showLoadFailure.
                    view.showLoadFailure(message);
                }

                @Override
                public void onMessage(String message) {
                    view.showLoadFailure(message);
                }
            });
        }
    }

    /**
     * Success data goes to showAccountDeleted. Errors and messages both become toasts on the
     * application context, so the view itself receives no failure callback for this action.
     */
    @Override
    public void deleteSubAccount(Context context, int id, int partnerId) {
        if (isViewAttached()) {
            // Result data must be a String for the showAccountDeleted cast.
            model.deleteSubAccount(context, id, partnerId, new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    view.showAccountDeleted((String) data);
                }

                @Override
                public void onError(String message) {
                    ToastUtils.show(BillPresenter.this.context.getApplicationContext(), message);
                }

                @Override
                public void onMessage(String message) {
                    ToastUtils.show(BillPresenter.this.context.getApplicationContext(), message);
                }
            });
        }
    }

    /**
     * Sends id, phone and userid through SubAccountApi.bindSubAccount. The returned data is cast
     * to String for showPasswordReset, and failures are toasted.
     */
    @Override
    public void resetSubAccountPassword(Context context, int id, String phone, int userid) {
        if (isViewAttached()) {
            model.bindSubAccount(context, id, phone, userid, new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    view.showPasswordReset((String) data);
                }

                @Override
                public void onError(String message) {
                    ToastUtils.show(BillPresenter.this.context.getApplicationContext(), message);
                }

                @Override
                public void onMessage(String message) {
                    ToastUtils.show(BillPresenter.this.context.getApplicationContext(), message);
                }
            });
        }
    }

    /**
     * Forwards every creation field to createSubAccount. A String result goes to showAccountAdded,
     * and failures are toasted as in the delete and reset paths.
     */
    @Override
    public void addSubAccount(Context context, int id, String phone, String name, String password, int partnerId) {
        if (isViewAttached()) {
            model.createSubAccount(context, id, phone, name, password, partnerId, new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    view.showAccountAdded((String) data);
                }

                @Override
                public void onError(String message) {
                    ToastUtils.show(BillPresenter.this.context.getApplicationContext(), message);
                }

                @Override
                public void onMessage(String message) {
                    ToastUtils.show(BillPresenter.this.context.getApplicationContext(), message);
                }
            });
        }
    }
}

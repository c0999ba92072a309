/*
 * Loads one client's details and an account record for a client-info screen through ClientInfoApi,
 * passing each result, failure message or error message to the matching view method. Loading
 * details shows a loading dialog built for that call. Loading the account shows none and uses the
 * context supplied by the caller instead of the view's.
 */
package com.example.xrross.clientmodule.presenter;

import android.content.Context;

import com.example.xrross.bean.AccountBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.clientmodule.contract.ClientInfoContract;
import com.example.xrross.clientmodule.bean.MyClientInfoBean;
import com.example.xrross.clientmodule.api.ClientInfoApi;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

public class ClientInfoPresenter extends BasePresenter<ClientInfoContract.View2> implements ClientInfoContract.Presenter {
    private ClientInfoContract.View2 view;
    private ClientInfoApi model;

    public ClientInfoPresenter(ClientInfoContract.View2 view) {
        super(view);
        this.view = view;
        model = new ClientInfoApi();
    }

    @Override
    public void loadClientInfo(int id, int clientId) {
        // A new dialog is created on each call and captured by the callback, so overlapping calls
        // each show and hide their own dialog instead of sharing one.
        final LoadingDialog loadingDialog = new LoadingDialog(view.getViewContext(), "加载中...");
        loadingDialog.show();
        // Both ids are passed through unchanged, and the parsed MyClientInfoBean goes straight to
        // showClientInfo on success.
        model.loadClientInfo(view.getViewContext(), id, clientId, new DataCallback<MyClientInfoBean>() {

            @Override
            public void onSuccess(MyClientInfoBean data) {
                loadingDialog.hide();
                view.showClientInfo(data);
            }

            @Override
            public void onFailure(String msg) {
                loadingDialog.hide();
                view.showWarning(msg);
            }

            @Override
            public void onError(String msg) {
                loadingDialog.hide();
                view.showError(msg);
            }
        });
    }

    @Override
    public void loadAccount(Context context, int id) {
        // Returns without any request when no view is attached.
        if (!isViewAttached())
            return;
        // Uses the caller's context rather than the view's and shows no dialog, leaving any
        // loading feedback to the view.
        model.loadAccount(context, id, new DataCallback<AccountBean>() {
            @Override
            public void onSuccess(AccountBean data) {
                view.showAccount(data);
            }

            @Override
            public void onFailure(String msg) {
                view.showWarning(msg);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }
}

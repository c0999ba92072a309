/*
 * Presenter for investment records with two requests on an InvestmentOrderRequests model.
 * refreshInvestmentOrders fetches orders silently, with no dialog, and passes its isAdd flag
 * straight through to showOrders so the view decides how to merge the list. loadInvestmentOrders,
 * despite its name, calls submitInvestmentOrder behind a loading dialog, ignores the returned list
 * and only asks the view to reset.
 */
package com.example.xrross.activity.presenter;

import android.content.Context;

import com.example.xrross.activity.api.InvestmentOrderRequests;
import com.example.xrross.activity.contract.InvestmentOrderContract;
import com.example.xrross.bean.InvestmentOrderBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

/**
 * 投资记录的P层
 */

public class InvestmentOrderPresenter extends BasePresenter<InvestmentOrderContract.View2> implements InvestmentOrderContract.Presenter{

    private InvestmentOrderContract.View2 view;
    private InvestmentOrderRequests model;
    private Context context;

    public InvestmentOrderPresenter(InvestmentOrderContract.View2 view) {
        super(view);
        this.view = view;
        model = new InvestmentOrderRequests();
        context = view.getViewContext();
    }

    @Override
    public void refreshInvestmentOrders(int key, final boolean isAdd) {
        // No loading dialog is shown for this request, unlike loadInvestmentOrders, so errors
        // surface only through showMessage or showError.
        model.getInvestmentOrders(context, key, new DataCallback<List<InvestmentOrderBean>>() {
            @Override
            public void onSuccess(List<InvestmentOrderBean> data) {
                view.showOrders(data, isAdd);
            }

            @Override
            public void onFailure(String message) {
                view.showMessage(message);
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void loadInvestmentOrders(int key) {
        final LoadingDialog loadingDialog = new LoadingDialog(context,"请稍等...");
        loadingDialog.show();
        // The list delivered on success is not used; the view is expected to reload through
        // onReset.
        model.submitInvestmentOrder(context, key, new DataCallback<List<InvestmentOrderBean>>() {
            @Override
            public void onSuccess(List<InvestmentOrderBean> investmentOrderBeans) {
                loadingDialog.hide();
                view.onReset();
            }

            @Override
            public void onFailure(String message) {
                loadingDialog.hide();
                view.showMessage(message);
            }

            @Override
            public void onError(String message) {
                loadingDialog.hide();
                view.showError(message);
            }
        });
    }
}

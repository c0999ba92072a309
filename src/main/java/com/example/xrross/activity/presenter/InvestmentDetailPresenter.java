/*
 * Presenter for an investment's detail screen, sending three kinds of request through one
 * PaymentApi model: loading the detail list, confirming an order, and creating a WeChat payment.
 * Each request shows its own loading dialog, hides it in every callback branch and then forwards
 * the result or message to the view. The failure routing differs between methods, so a maintainer
 * changing the view contract must check each branch separately.
 */
package com.example.xrross.activity.presenter;

import android.content.Context;

import com.example.xrross.activity.api.PaymentApi;
import com.example.xrross.activity.contract.InvestmentDetailContract;
import com.example.xrross.bean.InvestmentDetailBean;
import com.example.xrross.bean.WeChatBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

/**
 * 投资明细的P层
 */

public class InvestmentDetailPresenter extends BasePresenter<InvestmentDetailContract.View2> implements InvestmentDetailContract.Presenter{

    /**
     * Kept alongside the base-class reference so callbacks can reach View2 methods directly.
     */
    private InvestmentDetailContract.View2 view;
    private PaymentApi model;
    private Context context;

    public InvestmentDetailPresenter(InvestmentDetailContract.View2 view) {
        super(view);
        this.view = view;
        model = new PaymentApi();
        context = view.getViewContext();
    }

    @Override
    public void loadInvestmentDetails(String code) {
        final LoadingDialog loadingDialog = new LoadingDialog(context,"加载中...");
        loadingDialog.show();
        // The code identifies which investment's details to fetch; the returned list goes to
        // showDetails as is.
        model.loadInvestmentDetails(context, code, new DataCallback<List<InvestmentDetailBean>>() {
            @Override
            public void onSuccess(List<InvestmentDetailBean> data) {
                loadingDialog.hide();
                view.showDetails(data);
            }

            @Override
            public void onFailure(String message) {
                loadingDialog.hide();
                view.showError(message);
            }

            // Here onFailure maps to showError and onError maps to showWarning, the reverse of how
            // the other methods and presenters split these two cases.
            @Override
            public void onError(String message) {
                loadingDialog.hide();
                view.showWarning(message);
            }
        });
    }

    /**
     * Despite the name, this calls confirmPayment; the success string is shown to the user as a
     * plain message.
     */
    @Override
    public void createInvestmentOrder(String code) {
        final LoadingDialog loadingDialog = new LoadingDialog(context,"创建订单...");
        loadingDialog.show();
        model.confirmPayment(context, code, new DataCallback<String>() {
            @Override
            public void onSuccess(String message) {
                loadingDialog.hide();
                view.showMessage(message);
            }

            @Override
            public void onFailure(String message) {
                loadingDialog.hide();
                view.showError(message);
            }

            @Override
            public void onError(String message) {
                loadingDialog.hide();
                view.showError(message);
            }
        });
    }

    /**
     * key, code and amount are passed through unchanged to createWeChatPay, and both failure kinds
     * go to showError.
     */
    @Override
    public void payWithWeChat(int key, String code, double amount) {
        final LoadingDialog loadingDialog = new LoadingDialog(context,"加载中...");
        loadingDialog.show();
        model.createWeChatPay(context, key, code, amount, new DataCallback<WeChatBean>() {
            @Override
            public void onSuccess(WeChatBean weChatBean) {
                loadingDialog.hide();
                // The returned WeChatBean is handed to the view, which takes over the payment step
                // from here.
                view.showWeChat(weChatBean);
            }

            @Override
            public void onFailure(String message) {
                loadingDialog.hide();
                view.showError(message);
            }

            @Override
            public void onError(String message) {
                loadingDialog.hide();
                view.showError(message);
            }
        });
    }
}

/*
 * Registers an account through AccountApi and requests a captcha for a phone number, each behind
 * its own loading dialog. A successful registration resets the view, and a successful captcha
 * request calls onComplete. Either failure path passes its text to showMessage.
 */
package com.example.xrross.activity.presenter;

import android.content.Context;

import com.example.xrross.activity.api.AccountApi;
import com.example.xrross.activity.contract.CommonContract;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

public class OrderSubmitPresenter extends BasePresenter<CommonContract.View2> implements CommonContract.Presenter{
    private CommonContract.View2 view;
    private AccountApi api;
    private Context context;
    /**
     * The context is read from the view once here and reused for both dialogs and both requests.
     */
    public OrderSubmitPresenter(CommonContract.View2 view) {
        super(view);
        this.view=view;
        api=new AccountApi();
        context=view.getViewContext();
    }

    @Override
    public void submitOrder(int orderId, String phoneEt, String psdEt, String yanzhengmaEt, String employeeId, int position) {
        final LoadingDialog dialog1=new LoadingDialog(context,"加载中...");
        dialog1.show();
        api.registerAccount(context, orderId, phoneEt, psdEt, yanzhengmaEt, employeeId, position, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                dialog1.hide();
                view.onReset();
            }

            @Override
            public void onFailure(String error) {
                dialog1.hide();
                view.showMessage(error);
            }

            @Override
            public void onError(String error) {
                dialog1.hide();
                view.showMessage(error);
            }
        });
    }

    @Override
    public void loadOrder(String phone) {
        final LoadingDialog dialog1=new LoadingDialog(context,"加载中...");
        dialog1.show();
        api.sendCaptcha(context, phone, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                dialog1.hide();
                view.onComplete();
            }

            @Override
            public void onFailure(String error) {
                dialog1.hide();
                view.showMessage(error);
            }

            @Override
            public void onError(String error) {
                dialog1.hide();
                view.showMessage(error);
            }
        });
    }
}

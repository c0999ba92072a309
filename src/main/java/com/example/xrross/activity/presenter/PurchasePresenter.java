/*
 * Backs a purchase-code screen in three ways: it computes an amount, loads the purchase code
 * together with an address, and confirms a purchase by code. Each method shows its own loading
 * dialog, forwards to PurchaseApi and hides the dialog in whichever callback arrives before the
 * view is updated. All failures and errors reach the view through showMessage, and only a
 * confirmed purchase resets the view.
 */
package com.example.xrross.activity.presenter;

import android.content.Context;

import com.example.xrross.activity.api.PurchaseApi;
import com.example.xrross.activity.contract.PurchaseCodeContract;
import com.example.xrross.bean.AmountResultBean;
import com.example.xrross.bean.PurchaseCodeAndAddressBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

public class PurchasePresenter extends BasePresenter<PurchaseCodeContract.View2> implements PurchaseCodeContract.Presenter {
    private PurchaseCodeContract.View2 view;
    private PurchaseApi api;
    private Context context;

    /**
     * The context comes from the view once, at construction, and every dialog and request in this
     * presenter reuses it.
     */
    public PurchasePresenter(PurchaseCodeContract.View2 view) {
        super(view);
        this.view = view;
        api=new PurchaseApi();
        context=view.getViewContext();
    }

    @Override
    public void calculateAmount(double weixin, int number, double price) {
        final LoadingDialog dialog1=new LoadingDialog(context,"加载中...");
        dialog1.show();
        api.calculateAmount(context, weixin, number, price, new DataCallback<AmountResultBean>() {
            @Override
            public void onSuccess(AmountResultBean data) {
                dialog1.hide();
                view.showAmountResult(data);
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
    public void loadPurchaseCode(int id) {
        final LoadingDialog dialog1=new LoadingDialog(context,"加载中...");
        dialog1.show();
        // The reply combines the code and the address in one bean, which is passed whole to
        // showAddress.
        api.loadPurchaseCode(context, id, new DataCallback<PurchaseCodeAndAddressBean>() {
            @Override
            public void onSuccess(PurchaseCodeAndAddressBean data) {
                dialog1.hide();
                view.showAddress(data);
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
    public void submitPurchase(String code) {
        final LoadingDialog dialog1=new LoadingDialog(context,"加载中...");
        dialog1.show();
        // The confirmation reply's data is ignored; only whether the call succeeded or failed
        // matters here.
        api.confirmPurchase(context, code, new DataCallback() {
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
}

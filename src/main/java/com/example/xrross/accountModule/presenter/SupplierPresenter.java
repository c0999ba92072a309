/*
 * Loads the supplier list for a user type through SupplierApi and hands it to the supplier view.
 * The callback is typed to List<SupplierEntity>, so the list reaches showSuppliers without a cast,
 * while errors and messages go to showError and showMessage.
 */
package com.example.xrross.accountModule.presenter;

import android.content.Context;

import com.example.xrross.accountModule.bean.SupplierEntity;
import com.example.xrross.accountModule.callback.ResultCallback;
import com.example.xrross.accountModule.contract.SupplierContract;
import com.example.xrross.accountModule.partner.SupplierApi;
import com.zenritia.commonmodule.base.BasePresenter;

import java.util.List;

public class SupplierPresenter extends BasePresenter<SupplierContract.SupplierView> implements SupplierContract.SupplierPresenter {

    private SupplierContract.SupplierView view;
    private SupplierApi model;
    private Context context;

    public SupplierPresenter(SupplierContract.SupplierView view) {
        super(view);
        this.view = view;
        model = new SupplierApi();
        context = view.getViewContext();
    }

    /**
     * The request uses the context passed in, not the field captured in the constructor, and
     * starts only if the view is attached.
     */
    @Override
    public void loadSuppliers(Context context, int userType) {
        if (isViewAttached()) {
            model.listSuppliers(context, userType, new ResultCallback<List<SupplierEntity>>() {
                @Override
                public void onError(String message) {
                    view.showError(message);
                }

                @Override
                public void onResult(List<SupplierEntity> data) {
                    view.showSuppliers(data);
                }

                @Override
                public void onMessage(String message) {
                    view.showMessage(message);
                }
            });
        }
    }
}

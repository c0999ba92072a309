/*
 * Drives a supplier-order screen by forwarding view requests to SupplierApi and routing each
 * asynchronous result back to the view. Every public method follows the same pattern: create and
 * show a new loading dialog, start the request, then hide that dialog in whichever callback fires
 * before calling the matching view method. The context is read from the view once in the
 * constructor and reused for every dialog and request.
 */
package com.example.xrross.activity.presenter;

import android.content.Context;

import com.example.xrross.activity.api.SupplierApi;
import com.example.xrross.activity.contract.AddSupperOrderContract;
import com.example.xrross.bean.AddSupperOrderModel;
import com.example.xrross.bean.AmountResultBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

public class AddSupperOrderPresenter extends BasePresenter<AddSupperOrderContract.View2> implements AddSupperOrderContract.Presenter{
    private AddSupperOrderContract.View2 view;
    private SupplierApi api;
    private Context context;
    /**
     * Keeps the view in a typed field that the callbacks call directly. The context is fetched
     * here only once, so getViewContext must already return a usable context when the presenter is
     * built.
     */
    public AddSupperOrderPresenter(AddSupperOrderContract.View2 view) {
        super(view);
        this.view=view;
        api=new SupplierApi();
        context=this.view.getViewContext();
    }

    @Override
    public void calculateSupperAmount(double amount, int num, double top) {
        final LoadingDialog loadingDialog=new LoadingDialog(context,"加载中...");
        loadingDialog.show();
        api.calculateSupplierAmount(context, amount, num, top, new DataCallback<AmountResultBean>() {
            @Override
            public void onSuccess(AmountResultBean data) {
                loadingDialog.hide();
                view.showAmountResult(data);
            }

            @Override
            public void onFailure(String error) {
                loadingDialog.hide();
                view.showError(error);
            }

            @Override
            public void onError(String error) {
                loadingDialog.hide();
                view.showError(error);
            }
        });
    }

    @Override
    public void loadSupperOrderStatus(int id) {
        final LoadingDialog loadingDialog=new LoadingDialog(context,"加载中...");
        loadingDialog.show();
        // On success the returned code string is shown as a message through the local showCode
        // helper, which also closes the dialog.
        api.loadSupplierCode(context, id, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                showCode(data);
            }

            @Override
            public void onFailure(String error) {
                loadingDialog.hide();
                view.showError(error);
            }

            @Override
            public void onError(String error) {
                loadingDialog.hide();
                view.showError(error);
            }

            public void showCode(String data) {
                loadingDialog.hide();
                view.showMessage(data);
            }
        });
    }

    @Override
    public void submitAddSupperOrder(String code) {
        final LoadingDialog loadingDialog=new LoadingDialog(context,"加载中...");
        loadingDialog.show();
        // Uses an untyped callback because the save reply's data is not read; a successful save
        // resets the view.
        api.saveSupplier(context, code, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.hide();
                view.onReset();
            }

            @Override
            public void onFailure(String error) {
                loadingDialog.hide();
                view.showError(error);
            }

            @Override
            public void onError(String error) {
                loadingDialog.hide();
                view.showError(error);
            }
        });
    }

    @Override
    public void loadAddSupperOrders(int id) {
        final LoadingDialog loadingDialog=new LoadingDialog(context,"加载中...");
        loadingDialog.show();
        // Unlike the other requests here, an error from this call is shown through showWarning,
        // while a failure still goes to showError.
        api.loadSupplierOrders(context, id, new DataCallback<List<AddSupperOrderModel>>() {
            @Override
            public void onFailure(String error) {
                loadingDialog.hide();
                view.showError(error);
            }

            @Override
            public void onSuccess(List<AddSupperOrderModel> data) {
                loadingDialog.hide();
                view.showOrderList(data);
            }

            @Override
            public void onError(String error) {
                loadingDialog.hide();
                view.showWarning(error);
            }
        });
    }
}

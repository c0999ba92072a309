/*
 * Backs a statement-checking screen in three steps. It loads the customer list for a supplier,
 * then the check models for a supplier and customer pair, then the check data itself for a date
 * range. Each request starts only while the view is attached; otherwise the call does nothing and
 * no dialog appears. Each request gets its own loading dialog, hidden in every callback before the
 * view is updated, and all errors and failures go to showMessage.
 */
package com.example.xrross.activity.presenter;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.activity.api.CheckDataApi;
import com.example.xrross.activity.contract.CheckDataContract;
import com.example.xrross.bean.CheckDataBean;
import com.example.xrross.bean.CheckDataModelBean;
import com.example.xrross.bean.CustomerListEntity;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

public class CheckDataPresenter extends BasePresenter<CheckDataContract.View2> implements CheckDataContract.Presenter{
    private CheckDataContract.View2 view;
    private CheckDataApi api;
    private Context context;
    /**
     * The context taken from the view here serves both the dialog text lookups and the requests,
     * so the view must supply it when the presenter is created.
     */
    public CheckDataPresenter(CheckDataContract.View2 view) {
        super(view);
        this.view=view;
        api=new CheckDataApi();
        context=view.getViewContext();
    }

    @Override
    public void loadCustomerList(int supplierId) {
        // The attachment check runs only when the request starts; the callbacks later call the
        // view without checking again.
        if (isViewAttached()) {
            final LoadingDialog dialog = new LoadingDialog(context, context.getResources().getString(R.string.dialog_wait_ing));
            dialog.show();
            api.loadCustomers(context, supplierId, new DataCallback<List<CustomerListEntity>>() {
                @Override
                public void onFailure(String error) {
                    dialog.hide();
                    view.showMessage(error);
                }

                @Override
                public void onSuccess(List<CustomerListEntity> data) {
                    dialog.hide();
                    view.showCustomers(data);
                }

                @Override
                public void onError(String error) {
                    dialog.hide();
                    view.showMessage(error);
                }
            });
        }
    }

    @Override
    public void loadCheckData(int supplierId, int customerId) {
        if (isViewAttached()) {
            final LoadingDialog dialog = new LoadingDialog(context, context.getResources().getString(R.string.dialog_wait_ing));
            dialog.show();
            // The supplier and customer ids together select which check models are returned, and
            // the list goes to showCheckModels as received.
            api.loadCheckDataModels(context, supplierId, customerId, new DataCallback<List<CheckDataModelBean>>() {
                @Override
                public void onFailure(String error) {
                    dialog.hide();
                    view.showMessage(error);
                }

                @Override
                public void onSuccess(List<CheckDataModelBean> data) {
                    dialog.hide();
                    view.showCheckModels(data);
                }

                @Override
                public void onError(String error) {
                    dialog.hide();
                    view.showMessage(error);
                }
            });
        }
    }

    @Override
    public void submitCheckData(int supplierId, int customerId, String fromDate, String endDate, String check) {
        if (isViewAttached()) {
            // This request shows the loading text, while the two list loads show the wait text.
            final LoadingDialog dialog = new LoadingDialog(context, context.getResources().getString(R.string.dialog_loading_ing));
            dialog.show();
            // The dates and the check value are forwarded as strings without parsing or validation
            // here, so their format is whatever the API expects.
            api.loadCheckData(context, supplierId, customerId, fromDate, endDate,check, new DataCallback<CheckDataBean>() {
                @Override
                public void onSuccess(CheckDataBean data) {
                    dialog.hide();
                    view.showCheckData(data);
                }

                @Override
                public void onFailure(String error) {
                    dialog.hide();
                    view.showMessage(error);
                }

                @Override
                public void onError(String error) {
                    dialog.hide();
                    view.showMessage(error);
                }
            });
        }
    }
}

/*
 * Fetches three kinds of report data through one ReportApi and hands each result to the attached
 * view: a paged customer list, sales-analysis rows filtered by scan type, search mode, a time
 * range and text, and paged check data. The view given to the constructor supplies the Context,
 * and every dialog and request reuses it. Each load method acts only when the inherited
 * isViewAttached check passes and shows a blocking loading dialog. Its DataCallback then hides the
 * dialog and sends success data to the view method for that data type; both failure and error
 * become a view message.
 */
package com.example.xrross.activity.presenter;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.activity.api.ReportApi;
import com.example.xrross.activity.contract.SalesAnalysisContract;
import com.example.xrross.bean.CheckDataModelBean;
import com.example.xrross.bean.CustomerListEntity;
import com.example.xrross.bean.SalesAnalysisBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

public class CustomerAnalysisPresenter extends BasePresenter<SalesAnalysisContract.View2> implements
        SalesAnalysisContract.Presenter {

    /**
     * Same view that is given to the base class, held here so the anonymous callbacks can call
     * View2 methods on it directly.
     */
    private SalesAnalysisContract.View2 view;
    private ReportApi customerModel;
    private Context context;

    public CustomerAnalysisPresenter(SalesAnalysisContract.View2 view) {
        super(view);
        this.view = view;
        customerModel = new ReportApi();
        // Read once at construction, so the view must already be able to return a Context before
        // the presenter is built.
        context = view.getViewContext();
    }

    @Override
    public void loadCustomers(int pageNum) {
        // With no view attached the method returns at once, without showing a dialog or starting a
        // request.
        if(isViewAttached()) {
            // Declared final so the anonymous callback can hide it; the text comes from a string
            // resource rather than a literal.
            final LoadingDialog loadingDialog = new LoadingDialog(context,
                    context.getResources().getString(R.string.dialog_wait_ing));
                    loadingDialog.show();
            customerModel.loadCustomerList(context, pageNum, new DataCallback<List<CustomerListEntity>>() {
                @Override
                public void onFailure(String message) {
                    // Each of the three branches hides the dialog first, so the dialog is hidden
                    // however the request ends.
                    loadingDialog.hide();
                    view.showMessage(message);
                }

                @Override
                public void onSuccess(List<CustomerListEntity> data) {
                    loadingDialog.hide();
                    view.showCustomers(data);
                }

                @Override
                public void onError(String message) {
                    loadingDialog.hide();
                    view.showMessage(message);
                }
            });
        }
    }

    @Override
    public void loadSalesAnalysis(int scanType, int search,
                    String startTime, String endTime, String searchText) {
        if(isViewAttached()) {
            final LoadingDialog loadingDialog = new LoadingDialog(context,
                    context.getResources().getString(R.string.dialog_loading_ing));
            loadingDialog.show();
            // All five filter values go to the API unchanged; the presenter neither validates nor
            // fills in the time range or the search text.
            customerModel.loadSalesAnalysis(context, scanType, search, startTime, endTime, searchText,
                    new DataCallback<List<SalesAnalysisBean>>() {
                @Override
                public void onFailure(String message) {
                    loadingDialog.hide();
                    view.showMessage(message);
                }

                @Override
                public void onSuccess(List<SalesAnalysisBean> data) {
                    loadingDialog.hide();
                    view.showAnalysis(data);
                }

                @Override
                public void onError(String message) {
                    loadingDialog.hide();
                    view.showMessage(message);
                }
            });
        }
    }

    @Override
    public void loadCheckData(int pageNum) {
        if(isViewAttached()) {
            final LoadingDialog loadingDialog = new LoadingDialog(context,
                    context.getResources().getString(R.string.dialog_wait_ing));
            loadingDialog.show();
            customerModel.loadCheckData(context, pageNum, new DataCallback<List<CheckDataModelBean>>() {
                @Override
                public void onFailure(String message) {
                    loadingDialog.hide();
                    view.showMessage(message);
                }

                @Override
                public void onSuccess(List<CheckDataModelBean> data) {
                    loadingDialog.hide();
                    view.showCheckModels(data);
                }

                @Override
                public void onError(String message) {
                    loadingDialog.hide();
                    view.showMessage(message);
                }
            });
        }
    }
}

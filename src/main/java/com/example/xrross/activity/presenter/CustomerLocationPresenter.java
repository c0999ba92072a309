/*
 * Feeds the customer distribution screens from CustomerRegionRequests: provinces, customers,
 * locations and two single-number lists. Each of the five methods builds a LoadingDialog, starts
 * one request and, in every callback, hides the dialog before calling one view method. The view
 * field and the context come from the view at construction and are shared by all methods. Beyond
 * these, nothing is stored, so requests may overlap and each closes its own dialog. Paging lives
 * with the caller, which passes page and isLoading in and gets isLoading back on success.
 */
package com.example.xrross.activity.presenter;

import android.content.Context;

import com.example.xrross.activity.api.CustomerRegionRequests;
import com.example.xrross.activity.contract.CustomerLocationContract;
import com.example.xrross.bean.CustomerListEntity;
import com.example.xrross.bean.LocationModelBean;
import com.example.xrross.bean.ProvinceEntity;
import com.example.xrross.bean.SingleNumBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

/**
 * 客户分布的P层
 */

public class CustomerLocationPresenter extends BasePresenter<CustomerLocationContract.View2> implements CustomerLocationContract.Presenter{

    /**
     * Presenter for the customer distribution screens. Every request shows a loading dialog and
     * hides it on success, failure and error. Failures always go to showMessage and errors to
     * showError.
     */
    private CustomerLocationContract.View2 view;
    /**
     * Built once in the constructor; every request method calls through this instance.
     */
    private CustomerRegionRequests model;
    /**
     * Taken from view.getViewContext() at construction. The dialogs and all requests except the
     * province list use it.
     */
    private Context context;


    /**
     * The view is passed to BasePresenter and also kept in the field the callbacks read directly.
     * No callback checks whether the view is still attached.
     */
    public CustomerLocationPresenter(CustomerLocationContract.View2 view) {
        super(view);
        this.view = view;
        model = new CustomerRegionRequests();
        context = view.getViewContext();
    }

    @Override
    public void loadProvinces() {
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // Only this method reads view.getViewContext() again for the request, not the stored
        // context, while its dialog still uses the stored one.
        model.getProvinceList(view.getViewContext(), new DataCallback<List<ProvinceEntity>>() {
            @Override
            public void onSuccess(List<ProvinceEntity> data) {
                loadingDialog.hide();
                view.showProvinces(data);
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

    @Override
    public void loadCustomers(int key) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // The key goes to getCustomerList unchanged, with no range check in the presenter.
        model.getCustomerList(context, key, new DataCallback<List<CustomerListEntity>>() {
            @Override
            public void onSuccess(List<CustomerListEntity> data) {
                loadingDialog.hide();
                view.showCustomers(data);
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

    /**
     * This and loadSingleNumsForLocation send the same getSingleNumList request. They differ only
     * in the view method that receives the list, so results from each stay on their own path.
     */
    @Override
    public void loadSingleNums(int id, int page, final boolean isLoading) {
        // isLoading has no effect before the request; it is only carried into the success
        // callback.
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        model.getSingleNumList(context, id, page, new DataCallback<List<SingleNumBean>>() {
            @Override
            public void onSuccess(List<SingleNumBean> data) {
                loadingDialog.hide();
                // isLoading is handed back with the list unchanged; the presenter keeps no paging
                // state of its own.
                view.showNums(data, isLoading);
            }

            // On failure or error, isLoading is not passed back. The view gets only the message,
            // and its loading state is not changed by this presenter.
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

    @Override
    public void loadLocations(int key) {
        final LoadingDialog loadingDialog = new LoadingDialog(context,"加载中...");
        loadingDialog.show();
        // The key goes to getLocationList unchanged, and the list reaches showLocations exactly as
        // returned.
        model.getLocationList(context, key, new DataCallback<List<LocationModelBean>>() {
            @Override
            public void onSuccess(List<LocationModelBean> data) {
                loadingDialog.hide();
                view.showLocations(data);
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

    /**
     * Same request as loadSingleNums, but the results go to showSecondNums instead of showNums.
     */
    @Override
    public void loadSingleNumsForLocation(int id, int page, final boolean isLoading) {
        // A separate dialog from loadSingleNums, so both lists can load at the same time without
        // one closing the other's dialog.
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        model.getSingleNumList(context, id, page, new DataCallback<List<SingleNumBean>>() {
            @Override
            public void onSuccess(List<SingleNumBean> data) {
                loadingDialog.hide();
                view.showSecondNums(data, isLoading);
            }

            // As in loadSingleNums, failure and error drop isLoading and report only the message.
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

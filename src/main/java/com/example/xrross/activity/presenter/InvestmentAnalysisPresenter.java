/*
 * Backs an investment analysis screen by fetching four kinds of data: a supplier's customer list,
 * the analysis itself, a check-model list and order counts. Every method does nothing when the
 * view is not attached. Otherwise it shows its own loading dialog, calls InvestmentAnalysisApi,
 * hides the dialog in whichever callback fires and passes the result to a matching show method.
 * Failure and error text both go to showMessage, so the view treats the two callback paths the
 * same way.
 */
package com.example.xrross.activity.presenter;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.activity.api.InvestmentAnalysisApi;
import com.example.xrross.activity.contract.InvestmentAnalysisContract;
import com.example.xrross.bean.CheckDataModelBean;
import com.example.xrross.bean.CustomerListEntity;
import com.example.xrross.bean.InvestmentAnalysisBean;
import com.example.xrross.bean.OrderNumBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

public class InvestmentAnalysisPresenter extends BasePresenter<InvestmentAnalysisContract.View2> implements InvestmentAnalysisContract.Presenter{
    private InvestmentAnalysisContract.View2 view;
    private InvestmentAnalysisApi api;
    private Context context;

    /**
     * The context is taken once from the view and reused for dialogs and string lookups, so
     * getViewContext must work at construction.
     */
    public InvestmentAnalysisPresenter(InvestmentAnalysisContract.View2 view) {
        super(view);
        this.view=view;
        api=new InvestmentAnalysisApi();
        context=view.getViewContext();
    }

    @Override
    public void loadCustomers(int supplierId) {
        // When the view is detached, no dialog is created and no request is sent; the check is not
        // repeated when the reply arrives.
        if (isViewAttached()) {
            final LoadingDialog dialog = new LoadingDialog(context, context.getResources().getString(R.string.dialog_wait_ing));
            dialog.show();
            // The supplier id selects the customers, and the resulting list goes unchanged to
            // showCustomers.
            api.loadCustomerList(context, supplierId, new DataCallback<List<CustomerListEntity>>() {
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
    public void loadInvestmentAnalysis(int id, int type, String start, String end, String trim, String filter) {
        if (isViewAttached()) {
            // The analysis shows the loading text, while the three list requests show the wait
            // text.
            final LoadingDialog dialog = new LoadingDialog(context, context.getResources().getString(R.string.dialog_loading_ing));
            dialog.show();
            api.loadInvestmentAnalysis(context, id, type, start, end, trim, filter, new DataCallback<InvestmentAnalysisBean>() {
                @Override
                public void onSuccess(InvestmentAnalysisBean data) {
                    dialog.hide();
                    view.showAnalysis(data);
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

    @Override
    public void loadCheckDataList(int id) {
        if (isViewAttached()) {
            final LoadingDialog dialog = new LoadingDialog(context, context.getResources().getString(R.string.dialog_wait_ing));
            dialog.show();
            // The id selects which check models load, and the list is handed to showCheckModels
            // without filtering or reordering.
            api.loadModelList(context, id, new DataCallback<List<CheckDataModelBean>>() {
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
    public void loadOrderNums(int id) {
        if (isViewAttached()) {
            final LoadingDialog dialog = new LoadingDialog(context, context.getResources().getString(R.string.dialog_wait_ing));
            dialog.show();
            // Order counts arrive as a list of OrderNumBean and are shown as received.
            api.loadOrderNums(context, id, new DataCallback<List<OrderNumBean>>() {
                @Override
                public void onFailure(String error) {
                    dialog.hide();
                    view.showMessage(error);
                }

                @Override
                public void onSuccess(List<OrderNumBean> data) {
                    dialog.hide();
                    view.showOrderNums(data);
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

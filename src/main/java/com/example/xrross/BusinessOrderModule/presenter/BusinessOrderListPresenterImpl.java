/*
 * Presenter for the business order list screen, turning list loads and the investment-order
 * request into BusinessOrderListApi calls and the results into view callbacks. Both calls run only
 * while the view is attached. The list load shows no dialog and returns the list with the caller's
 * forceRefresh flag. The investment request runs under a loading dialog and, on success, only
 * signals completion, since its result carries no data.
 */
package com.example.xrross.BusinessOrderModule.presenter;

import com.example.xrross.BusinessOrderModule.contract.BusinessOrderListContract;
import com.example.xrross.BusinessOrderModule.model.BusinessOrderListApi;
import com.example.xrross.bean.BusinessOrderBean;
import com.example.xrross.bean.InvestmentOrderBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

public class BusinessOrderListPresenterImpl extends BasePresenter<BusinessOrderListContract.BusinessOrderListView> implements BusinessOrderListContract.BusinessOrderListPresenter {

    private BusinessOrderListApi api = new BusinessOrderListApi();
    private BusinessOrderListContract.BusinessOrderListView view;

    public BusinessOrderListPresenterImpl(BusinessOrderListContract.BusinessOrderListView v) {
        super(v);
        this.view = v;
    }

    /**
     * Loads the business order list of the partner
     *
     * @param forceRefresh handed back to the view together with the loaded list
     */
    public void loadBusinessOrders(int accountId, final boolean forceRefresh) {
        if (isViewAttached()) {
            // accountId is sent to the API as its partnerId parameter.
            api.fetchBusinessOrders(view.getViewContext(), accountId, new DataCallback<List<BusinessOrderBean>>() {
                @Override
                public void onSuccess(List<BusinessOrderBean> allData) {
                    // forceRefresh is captured when the request starts and returned unchanged with
                    // the list when it arrives.
                    view.onBusinessOrdersLoaded(allData, forceRefresh);
                }

                @Override
                public void onFailure(String msg) {
                    view.onLoadError(msg);
                }

                @Override
                public void onError(String msg) {
                    view.onError(msg);
                }
            });
        }
    }

    public void loadInvestmentOrders(int partnerId) {
        if (isViewAttached()) {
            // A new dialog is made for each request and hidden in each of the three callbacks
            // before the view is told.
            final LoadingDialog dialog = new LoadingDialog(view.getViewContext(), "请稍等...");
            dialog.show();

            // fetchInvestmentOrders posts to clearOrder; the declared List<InvestmentOrderBean>
            // result is null on success, so the view gets no data.
            api.fetchInvestmentOrders(view.getViewContext(),partnerId, new DataCallback<List<InvestmentOrderBean>>() {
                @Override
                public void onSuccess(List<InvestmentOrderBean> data) {
                    dialog.hide();

                    view.onInvestmentOrdersLoaded();
                }

                @Override
                public void onFailure(String msg) {
                    dialog.hide();

                    view.onLoadError(msg);
                }

                @Override
                public void onError(String msg) {
                    dialog.hide();

                    view.onError(msg);
                }
            });
        }
    }
}

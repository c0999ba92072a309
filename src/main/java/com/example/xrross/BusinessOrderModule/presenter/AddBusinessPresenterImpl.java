/*
 * Presenter for the add-business screen, turning view requests into AddBusinessApi calls and the
 * results into view callbacks. Each request runs only while the view is attached and uses the
 * view's context for the request and any loading dialog. Loading partner message data reports
 * through onAddBusinessSuccess, submitting the order body through onMerchantsLoaded, and failures
 * from either reach the view as onLoadError.
 */
package com.example.xrross.BusinessOrderModule.presenter;

import com.example.xrross.BusinessOrderModule.contract.AddBusinessContract;
import com.example.xrross.BusinessOrderModule.model.AddBusinessApi;
import com.example.xrross.bean.AddBusinessMsgBean;
import com.example.xrross.bean.MerChartBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

public class AddBusinessPresenterImpl extends BasePresenter<AddBusinessContract.AddBusinessView> implements AddBusinessContract.AddBusinessPresenter {
    /**
     * Held alongside the view passed to super and read inside the async callbacks.
     */
    private AddBusinessContract.AddBusinessView view;
    private AddBusinessApi api = new AddBusinessApi();


    public AddBusinessPresenterImpl(AddBusinessContract.AddBusinessView view) {
        super(view);
        this.view = view;

    }

    /**
     * Shows no loading dialog; the message bean is forwarded to onAddBusinessSuccess as received.
     */
    public void addBusiness(final int partnerId) {
        if (isViewAttached()) {
            api.fetchAddBusinessMsg(view.getViewContext(), partnerId, new DataCallback<AddBusinessMsgBean>() {
                @Override
                public void onSuccess(AddBusinessMsgBean data) {
                    view.onAddBusinessSuccess(data);

                }

                @Override
                public void onFailure(String msg) {
                    view.onLoadError(msg);
                }

                @Override
                public void onError(String msg) {

                    view.onSubmitError(msg);
                }
            });
        }
    }

    /**
     * Submits the body through submitAddBusiness while a loading dialog shows; that API passes
     * null on success, so the view just gets onMerchantsLoaded with no payload.
     */
    public void loadMerchantChart(String requestBody) {
        if (isViewAttached()) {
            final LoadingDialog dialog = new LoadingDialog(view.getViewContext(), "请稍等...");
            dialog.show();

            api.submitAddBusiness(view.getViewContext(), requestBody, new DataCallback<List<MerChartBean>>() {
                @Override
                public void onFailure(String msg) {
                    // Every callback hides the dialog before notifying the view.
                    dialog.hide();
                    view.onLoadError(msg);
                }

                @Override
                public void onSuccess(List<MerChartBean> data) {
                    dialog.hide();

                    view.onMerchantsLoaded();

                }

                @Override
                public void onError(String msg) {
                    dialog.hide();

                    view.onSubmitError(msg);
                }
            });
        }
    }
}

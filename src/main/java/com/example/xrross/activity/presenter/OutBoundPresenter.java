/*
 * Drives outbound management through OutboundRequests: loading an order's detail, two serial
 * lookups by box, confirming an outbound and binding serial numbers. Each of the five methods
 * opens a LoadingDialog on the context captured from the view at construction. It sends one
 * request with its arguments unchanged and reports the outcome to a single view method. Nothing is
 * kept between calls, so a detail load and a serial lookup can run together, each closing its own
 * dialog.
 */
package com.example.xrross.activity.presenter;

import android.content.Context;

import com.example.xrross.activity.api.OutboundRequests;
import com.example.xrross.activity.contract.OutBoundContract;
import com.example.xrross.bean.OutBoundDetailBean;
import com.example.xrross.bean.OutBoundedSeriaBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

/**
 * 出库管理的P层
 */

public class OutBoundPresenter extends BasePresenter<OutBoundContract.View2> implements OutBoundContract.Presenter {

    /**
     * Presenter for outbound management. Every method shows a loading dialog and hides it on every
     * outcome, sending failures to showMessage and errors to showError.
     */
    private OutBoundContract.View2 view;
    /**
     * Created once in the constructor; every request in this class goes through it.
     */
    private OutboundRequests model;
    /**
     * Read from the view once; dialogs and requests keep using this context for the presenter's
     * life.
     */
    private Context context;

    /**
     * The view is given to BasePresenter and kept in the field the callbacks call directly,
     * without checking attachment.
     */
    public OutBoundPresenter(OutBoundContract.View2 view) {
        super(view);
        this.view = view;
        model = new OutboundRequests();
        context = view.getViewContext();
    }

    @Override
    public void loadOutBoundDetail(String code, int status) {
        // A final local, so the anonymous callback closes the dialog this call opened, even when
        // calls overlap.
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // code and status reach getOutboundDetail unchanged; the presenter does not read or check
        // status.
        model.getOutboundDetail(context, code, status, new DataCallback<OutBoundDetailBean>() {
            @Override
            public void onSuccess(OutBoundDetailBean data) {
                loadingDialog.hide();
                // The bean is passed on exactly as received, with no null check.
                view.showDetail(data);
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
     * The result goes to showSerial. loadOutBoundSerialByType returns the same bean type but to
     * showSecondSerial, so the two results reach the view separately.
     */
    @Override
    public void loadOutBoundSerial(int partnerId, String boxNumber, String orderNum) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // partnerId, boxNumber and orderNum are passed in that order, unchanged.
        model.getOutboundSerial(context, partnerId, boxNumber, orderNum, new DataCallback<OutBoundedSeriaBean>() {
            @Override
            public void onSuccess(OutBoundedSeriaBean data) {
                loadingDialog.hide();
                view.showSerial(data);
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
    public void confirmOutBound(int id, String orderCode, int status) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // The arguments go as id, orderCode, status. submitOutBound puts status first, so check
        // the order when editing either call.
        model.confirmOutbound(context, id, orderCode, status, new DataCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                loadingDialog.hide();
                // The payload is ignored. Confirming ends with onReset, while submitOutBound ends
                // with onComplete, so the view gets a different signal for each.
                view.onReset();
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
    public void submitOutBound(int status, String orderCode, String serialNumber, List<String> listSerial) {
        // Every method here uses the same loading text, so the user cannot tell from the dialog
        // which outbound step is running.
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // The single serialNumber and listSerial are forwarded together without merging or checks,
        // so empty or null values reach the request as given.
        model.bindSerialNumbers(context, status, orderCode, serialNumber, listSerial, new DataCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                loadingDialog.hide();
                view.onComplete();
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
    public void loadOutBoundSerialByType(int partnerId, String boxCode, String orderNum) {
        // A new dialog per call, like the other methods, so this lookup and loadOutBoundSerial can
        // be in flight together.
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // partnerId, boxCode and orderNum are forwarded as given.
        model.getBoxSerial(context, partnerId, boxCode, orderNum, new DataCallback<OutBoundedSeriaBean>() {
            @Override
            public void onSuccess(OutBoundedSeriaBean data) {
                loadingDialog.hide();
                view.showSecondSerial(data);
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
}

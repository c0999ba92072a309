/*
 * Serves an out-bound serial screen through one OutBoundApi created in the constructor, using the
 * Context taken from the view at that time. There are two serial lookups that return the same bean
 * type but feed different view methods, a detail load for an order number, and a submit that sends
 * a box number, sales number, weight and serial list. Each method shows its own loading dialog.
 * Each of the three DataCallback branches hides that dialog before passing on the result: data to
 * a view display method, failure to showMessage, and error to showError.
 */
package com.example.xrross.activity.presenter;

import android.content.Context;

import com.example.xrross.activity.api.OutBoundApi;
import com.example.xrross.activity.contract.OutBoundSerialContract;
import com.example.xrross.bean.OutBoundDetailBean;
import com.example.xrross.bean.OutBoundedSeriaBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

public class OutBoundPresenter2 extends BasePresenter<OutBoundSerialContract.View2> implements
        OutBoundSerialContract.Presenter {

    private OutBoundSerialContract.View2 view;
    private OutBoundApi outBoundModel;
    private Context context;
    /**
     * Same view as the base class holds, kept so the callbacks can call View2 methods directly.
     */
    public OutBoundPresenter2(OutBoundSerialContract.View2 view) {
        super(view);
        this.view = view;
        outBoundModel = new OutBoundApi();
        // Read once here; the dialogs and requests of every later call share this Context.
        context = view.getViewContext();
    }

    @Override
    public void loadOutBound(int giftId, int fromWhich, String saleOrder) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // The result goes to showSecondSerial, while loadSerial below delivers the same bean type
        // to showSerial, so the view can tell which lookup answered.
        outBoundModel.loadOutBoundSerial(context, giftId, fromWhich, saleOrder, new DataCallback<OutBoundedSeriaBean>() {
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

    @Override
    public void loadOutBoundDetail(String orderNum, int fromWhich) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // orderNum and fromWhich go to the API as given; this presenter does not interpret
        // fromWhich.
        outBoundModel.loadOutBoundDetail(context, orderNum, fromWhich, new DataCallback<OutBoundDetailBean>() {
            @Override
            public void onSuccess(OutBoundDetailBean data) {
                loadingDialog.hide();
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

    @Override
    public void submitOutBound(final int originType, String boxNum, String salesNum, long weight,
                               List<String> serialList) {
        // Every argument, including the serial list, goes to createOutBound as it arrives; the
        // presenter checks none of them, so an empty or null list reaches the API unchanged.
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        outBoundModel.createOutBound(context, originType, boxNum, salesNum, weight, serialList, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.hide();
                // After a successful submit the view is only told to reset; the response data is
                // not used.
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
    public void loadSerial(int giftId, String saleOrderId, String toGetBillSerial) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.show();
        // The three values are forwarded in order, and the returned serial bean goes to showSerial
        // rather than showSecondSerial.
        outBoundModel.loadOutBoundSerialByBox(context, giftId, saleOrderId, toGetBillSerial, new DataCallback<OutBoundedSeriaBean>() {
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
}

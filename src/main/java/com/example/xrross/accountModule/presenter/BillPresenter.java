package com.example.xrross.accountModule.presenter;

import android.content.Context;

import com.example.xrross.accountModule.callback.ResultCallback;
import com.example.xrross.accountModule.contract.SubAccountContract;
import com.example.xrross.accountModule.partner.SubAccountApi;
import com.example.xrross.util.ToastUtils;
import com.zenritia.commonmodule.base.BasePresenter;

import java.util.List;

public class BillPresenter extends BasePresenter<SubAccountContract.SubAccountView> implements SubAccountContract.SubAccountPresenter {

    private SubAccountContract.SubAccountView view;
    private SubAccountApi model;
    /**
     * Captured once from the view at construction. Toasts use its application context, not the
     * context passed to each call.
     */
    private Context context;

    public BillPresenter(SubAccountContract.SubAccountView view) {
        super(view);
        this.view = view;
        model = new SubAccountApi();
        // view.getViewContext() must already return a usable context when the presenter is built.
        context = view.getViewContext();
    }

    /**
     * isLoadMore is final so the callback can hand it back. This tells the view which kind of load
     * the result belongs to.
     */
    @Override
    public void loadBillList(Context context, final boolean isLoadMore, int userType, int pageSize, int partnerType) {
        if (isViewAttached()) {
            model.listSubAccounts(context, isLoadMore, userType, pageSize, partnerType, new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    // Raw List cast, so the element type is not checked here.
                    view.showSubAccounts((List) data, isLoadMore);
                }

                @Override
                public void onError(String message) {
                    // For this request, both errors and messages go to showSuccess.
                    view.showSuccess(message);
                }

                @Override
                public void onMessage(String message) {
                    view.showSuccess(message);
                }
            });
        }
    }

    @Override
    public void loadBills(Context context, int userType, int partType) {
        if (isViewAttached()) {
            // Result data must be a String for the showMessage cast.
            model.deleteSubAccount(context, userType, partType, new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    view.showMessage((String) data);
                }

                @Override
                public void onError(String message) {
                    // From here on, error and message text is toasted directly instead of going to
                    // the view.
                    ToastUtils.show(BillPresenter.this.context.getApplicationContext(), message);
                }

                @Override
                public void onMessage(String message) {
                    ToastUtils.show(BillPresenter.this.context.getApplicationContext(), message);
                }
            });
        }
    }

    @Override
    public void loadBillsByKey(Context context, int userType, String verifyCode, int partType) {
        if (isViewAttached()) {
            // verifyCode is passed to the model as given. Result data must be a String.
            model.bindSubAccount(context, userType, verifyCode, partType, new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    view.showWarning((String) data);
                }

                @Override
                public void onError(String message) {
                    ToastUtils.show(BillPresenter.this.context.getApplicationContext(), message);
                }

                @Override
                public void onMessage(String message) {
                    ToastUtils.show(BillPresenter.this.context.getApplicationContext(), message);
                }
            });
        }
    }

    @Override
    public void saveBill(Context context, int userType, String userName, String userPhone, String merchant, int partType) {
        if (isViewAttached()) {
            // The result must be a String, or the cast in onResult throws.
            model.createSubAccount(context, userType, userName, userPhone, merchant, partType, new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    view.showError((String) data);
                }

                @Override
                public void onError(String message) {
                    ToastUtils.show(BillPresenter.this.context.getApplicationContext(), message);
                }

                @Override
                public void onMessage(String message) {
                    ToastUtils.show(BillPresenter.this.context.getApplicationContext(), message);
                }
            });
        }
    }
}

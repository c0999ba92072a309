package com.example.xrross.accountModule.contract;

import com.example.xrross.accountModule.bean.SubAccountEntity;
import com.zenritia.commonmodule.base.MvpView;
import com.zenritia.commonmodule.base.Presenter;

import java.util.List;

public class SubAccountContract {
    public interface SubAccountPresenter extends Presenter {
    }
    public interface SubAccountView extends MvpView<androidx.appcompat.app.c> {
        void showError(String error);
        void showMessage(String msg);
        void showSuccess(String message);
        void showWarning(String message);

        /**
         * isHaveMore comes with each page, so the view can decide whether to offer loading more.
         */
        void showSubAccounts(List<SubAccountEntity> subAccounts,boolean isHaveMore);
    }
}

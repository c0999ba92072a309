package com.example.xrross.accountModule.contract;

import com.zenritia.commonmodule.base.MvpView;
import com.zenritia.commonmodule.base.Presenter;

public class AccountContract {
    public interface AccountPresenter extends Presenter {
    }

    /**
     * The view for this presenter can only report a message or an error.
     */
    public interface AccountView extends MvpView<androidx.appcompat.app.c> {
        void showMessage(String msg);

        void showError(String error);
    }
}

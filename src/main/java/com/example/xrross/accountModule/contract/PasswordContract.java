package com.example.xrross.accountModule.contract;

import com.zenritia.commonmodule.base.MvpView;
import com.zenritia.commonmodule.base.Presenter;

public class PasswordContract {
    public interface PasswordPresenter extends Presenter {
    }
    /**
     * Typed on androidx.f.a.e like PartnerView. showSuccess carries no text.
     */
    public interface PasswordView extends MvpView<androidx.f.a.e> {
        void showSuccess();
        void showMessage(String message);
        void showError(String error);
    }
}

/*
 * Couples a password screen's presenter, which runs checkout for a user type, with a view that is
 * told of success, a message or an error.
 */
package com.example.xrross.accountModule.contract;

import android.content.Context;

import com.zenritia.commonmodule.base.MvpView;
import com.zenritia.commonmodule.base.Presenter;

public class PasswordContract {
    public interface PasswordPresenter extends Presenter {
        void checkout(Context context, int userType);
    }
    /**
     * Typed on FragmentActivity like PartnerView. showSuccess carries no text.
     */
    public interface PasswordView extends MvpView<androidx.fragment.app.FragmentActivity> {
        void showSuccess();
        void showMessage(String message);
        void showError(String error);
    }
}

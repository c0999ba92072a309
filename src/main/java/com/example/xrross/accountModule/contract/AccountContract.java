/*
 * Pairs the presenter and view interfaces for one account screen: the presenter takes a context
 * and three password strings, and the view reports back through showMessage or showError.
 */
package com.example.xrross.accountModule.contract;

import android.content.Context;

import com.zenritia.commonmodule.base.MvpView;
import com.zenritia.commonmodule.base.Presenter;

public class AccountContract {
    public interface AccountPresenter extends Presenter {
        void searchAccount(Context context, String mStr_oldPassword, String mStr_newPassword, String mStr_surepassword);
    }

    public interface AccountView extends MvpView<androidx.appcompat.app.AppCompatActivity> {
        void showMessage(String msg);

        void showError(String error);
    }
}

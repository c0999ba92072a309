/*
 * Declares how a bind-account screen and its presenter talk. The presenter loads accounts by user
 * type, by partner type or by username, and saves a sub-account with a verify code. The view
 * receives codes, messages, an AccountBean or PartnerEntity, and a finish signal.
 */
package com.example.xrross.accountModule.contract;

import android.content.Context;

import com.example.xrross.accountModule.bean.PartnerEntity;
import com.example.xrross.bean.AccountBean;
import com.zenritia.commonmodule.base.MvpView;
import com.zenritia.commonmodule.base.Presenter;

public final class BindAccountContract {
    public interface BindAccountPresenter extends Presenter {
        void loadSubAccount(Context context, int userType);

        void loadSubPartner(Context context, int userType, int partnerType);

        void loadSubAccountByName(Context context, String username);

        void saveSubAccount(Context context, String verifycode, int userType, int partnerType, String account);
    }
    public interface BindAccountView extends MvpView<androidx.appcompat.app.AppCompatActivity> {
        void showCode(String code);
        void showMessage(String message);
        void showReviewSent(String message);
        void showAccount(AccountBean accountBean);
        void showPartner(PartnerEntity partnerEntity);
        void finishBinding();
    }
}

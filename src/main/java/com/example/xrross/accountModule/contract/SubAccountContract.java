/*
 * Contract for managing a partner's sub-accounts: the presenter pages through, adds and deletes
 * sub-accounts and resets their passwords, and the view hears back with a message for each action
 * or a failure text.
 */
package com.example.xrross.accountModule.contract;

import android.content.Context;

import com.example.xrross.accountModule.bean.SubAccountEntity;
import com.zenritia.commonmodule.base.MvpView;
import com.zenritia.commonmodule.base.Presenter;

import java.util.List;

public class SubAccountContract {
    public interface SubAccountPresenter extends Presenter {
        /**
         * Takes a page number and limit for paging, and the view's showSubAccounts receives each
         * page with a flag saying whether more remain.
         */
        void loadSubAccounts(Context context, boolean loadMore, int partnerId, int page, int limit);

        void deleteSubAccount(Context context, int id, int partnerId);

        void resetSubAccountPassword(Context context, int id, String phone, int userid);

        void addSubAccount(Context context, int id, String phone, String name, String password, int partnerId);
    }
    public interface SubAccountView extends MvpView<androidx.appcompat.app.AppCompatActivity> {
        void showAccountAdded(String message);
        void showAccountDeleted(String message);
        void showLoadFailure(String message);
        void showPasswordReset(String message);

        void showSubAccounts(List<SubAccountEntity> subAccounts,boolean isHaveMore);
    }
}

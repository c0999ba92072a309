/*
 * Defines a partner screen's presenter and view: the presenter loads account, partner or account
 * detail data keyed by user type, and the view gets back an AccountBean, a PartnerEntity, message
 * or error text, and a hideLoading call.
 */
package com.example.xrross.accountModule.contract;

import android.content.Context;

import com.example.xrross.accountModule.bean.PartnerEntity;
import com.example.xrross.bean.AccountBean;
import com.zenritia.commonmodule.base.MvpView;
import com.zenritia.commonmodule.base.Presenter;

public class PartnerContract {
    public interface PartnerPresenter extends Presenter {
        void loadAccount(Context context, int userType);

        /**
         * Takes a partner type in addition to the user type, unlike the other two loads.
         */
        void loadPartner(Context context, int userType, int partnerType);

        void loadAccountDetail(Context context, int userType);
    }
    /**
     * This view is typed on FragmentActivity, not AppCompatActivity like most contracts here.
     * Only this view declares hideLoading.
     */
    public interface PartnerView extends MvpView<androidx.fragment.app.FragmentActivity> {
        void hideLoading();

        void showMessage(String message);

        void showError(String error);

        void showAccount(AccountBean accountBean);

        void showPartner(PartnerEntity partnerEntity);
    }
}

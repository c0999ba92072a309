/*
 * Contract for a partner detail screen: the presenter loads partners by user type and partner type
 * and saves one partner's fields, and the view shows the resulting PartnerEntity or message and
 * error text.
 */
package com.example.xrross.accountModule.contract;

import android.content.Context;

import com.example.xrross.accountModule.bean.PartnerEntity;
import com.zenritia.commonmodule.base.MvpView;
import com.zenritia.commonmodule.base.Presenter;

public class PartnerDetailContract {
    public interface PartnerDetailPresenter extends Presenter {
        void loadPartnerList(Context context, int userType, int partnerType);

        void savePartner(Context context, String corporation, String name, String Email, String phone, String remarks, int id);
    }

    public interface PartnerDetailView extends MvpView<androidx.appcompat.app.AppCompatActivity> {
        void showMessage(String message);
        void showError(String error);
        void showPartner(PartnerEntity partnerEntity);
    }
}

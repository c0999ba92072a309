/*
 * MVP contract for a partner profile screen: the presenter loads and updates a partner, and the
 * view shows a PartnerEntity, an empty state or a message.
 */
package com.example.xrross.clientmodule.contract;

import android.content.Context;

import com.example.xrross.accountModule.bean.PartnerEntity;
import com.zenritia.commonmodule.base.MvpView;

public final class PartnerContract {
    public interface View2 extends MvpView<androidx.appcompat.app.AppCompatActivity>{
        void showPartner(PartnerEntity partner);
        void showEmpty();
        void showWarning(String warning)  ;
        void showError(String error);
    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        /**
         * Takes a Context explicitly, while updatePartner does not.
         */
        void loadPartner(Context context, int id, int partnerId);

        void updatePartner(int partnerId, String name, String address, String mobile, String contact);
    }

}

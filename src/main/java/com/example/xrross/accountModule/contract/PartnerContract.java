package com.example.xrross.accountModule.contract;

import com.example.xrross.accountModule.bean.PartnerEntity;
import com.example.xrross.bean.AccountBean;
import com.zenritia.commonmodule.base.MvpView;
import com.zenritia.commonmodule.base.Presenter;

public class PartnerContract {
    public interface PartnerPresenter extends Presenter {
    }
    /**
     * This view is typed on androidx.f.a.e, not androidx.appcompat.app.c like most contracts here.
     * Only this view declares hideLoading.
     */
    public interface PartnerView extends MvpView<androidx.f.a.e> {
        void hideLoading();

        void showMessage(String message);

        void showError(String error);

        void showAccount(AccountBean accountBean);

        void showPartner(PartnerEntity partnerEntity);
    }
}

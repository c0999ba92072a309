package com.example.xrross.accountModule.contract;

import com.example.xrross.accountModule.bean.PartnerEntity;
import com.zenritia.commonmodule.base.MvpView;
import com.zenritia.commonmodule.base.Presenter;

public class PartnerDetailContract {
    public interface PartnerDetailPresenter extends Presenter {
    }

    /**
     * Detail view for one partner. It receives a single PartnerEntity plus message and error text.
     */
    public interface PartnerDetailView extends MvpView<androidx.appcompat.app.c> {
        void showMessage(String message);
        void showError(String error);
        void showPartner(PartnerEntity partnerEntity);
    }
}

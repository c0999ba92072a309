/*
 * Loads a partner profile for a manager and saves edits to it through PartnerProfileApi. Both
 * requests start only while the view is attached and report back through the manage module's
 * onSuccess/onError callback. Failures of either request reach the view through showMessage.
 */
package com.example.xrross.accountModule.presenter;

import android.content.Context;

import com.example.xrross.accountModule.bean.PartnerEntity;
import com.example.xrross.accountModule.contract.PartnerDetailContract;
import com.example.xrross.accountModule.partner.PartnerProfileApi;
import com.example.xrross.managemodule.callback.ResultCallback;
import com.zenritia.commonmodule.base.BasePresenter;

/**
 * ResultCallback has only success and error paths, so no message callback is handled here.
 */
public class PartnerListPresenter extends BasePresenter<PartnerDetailContract.PartnerDetailView> implements PartnerDetailContract.PartnerDetailPresenter {

    private PartnerDetailContract.PartnerDetailView view;
    private final PartnerProfileApi model;

    public PartnerListPresenter(PartnerDetailContract.PartnerDetailView view) {
        super(view);
        this.view = view;
        model = new PartnerProfileApi();
    }


    /**
     * The success payload is cast to PartnerEntity before showPartner, so the API must return that
     * type here.
     */
    @Override
    public void loadPartnerList(Context context, int userType, int partnerType) {
        if (isViewAttached()) {
            model.loadPartnerForManager(context, userType, partnerType, new ResultCallback() {

                @Override
                public void onSuccess(Object data) {
                    view.showPartner((PartnerEntity) data);
                }

                @Override
                public void onError(String message) {
                    view.showMessage(message);
                }
            });
        }
    }

    /**
     * Passes every edited field plus the partner id to updatePartnerProfile. The success payload
     * is cast to String and passed to showError, while an error message is passed to showMessage.
     */
    @Override
    public void savePartner(Context context, String corporation, String name, String Email, String phone, String remarks, int id) {
        if (isViewAttached()) {
            model.updatePartnerProfile(context, corporation, name, Email, phone, remarks, id, new ResultCallback() {

                @Override
                public void onSuccess(Object data) {
                    view.showError((String) data);
                }

                @Override
                public void onError(String message) {
                    view.showMessage(message);
                }
            });
        }
    }
}

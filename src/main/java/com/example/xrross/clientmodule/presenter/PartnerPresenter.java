/*
 * Fetches a partner record and updates a client through ManagerApi for a partner screen. Neither
 * request shows a loading dialog. The view gets showPartner with the fetched record and showEmpty
 * after an update, plus showWarning on failure and showError on error.
 */
package com.example.xrross.clientmodule.presenter;

import android.content.Context;

import com.example.xrross.accountModule.bean.PartnerEntity;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.clientmodule.contract.PartnerContract;
import com.example.xrross.clientmodule.api.ManagerApi;
import com.zenritia.commonmodule.base.BasePresenter;

public class PartnerPresenter extends BasePresenter<PartnerContract.View2> implements PartnerContract.Presenter {

    private PartnerContract.View2 view;
    private ManagerApi model;

    public PartnerPresenter(PartnerContract.View2 view) {
        super(view);
        this.view = view;
        model = new ManagerApi();
    }

    @Override
    public void loadPartner(Context context, int id, int partnerId) {
        if (!isViewAttached())
            return;
        // The raw DataCallback delivers an Object, which onSuccess casts to PartnerEntity. A
        // payload of another type would throw ClassCastException at that cast.
        model.fetchPartner(context, id, partnerId, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                view.showPartner((PartnerEntity) data);
            }

            @Override
            public void onFailure(String msg) {
                view.showWarning(msg);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * 更新客户
     *
     * @param partnerId 地区id
     * @param name          客户名称
     * @param address       地址
     * @param mobile        电话
     * @param contact       联系人
     */
    @Override
    public void updatePartner(int partnerId, String name, String address, String mobile, String contact) {
        // Takes the context from the view rather than from a parameter, and has no attached-view
        // check, so the view field must be usable when this runs. The update response is ignored
        // and only showEmpty is called.
        model.updateClient(view.getViewContext(), partnerId, name, address, mobile, contact, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                view.showEmpty();
            }

            @Override
            public void onFailure(String msg) {
                view.showWarning(msg);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }
}

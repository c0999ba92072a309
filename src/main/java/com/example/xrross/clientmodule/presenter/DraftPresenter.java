/*
 * Drives a draft screen through PartnerApi in three ways: loading a saved draft for a client,
 * saving the form fields through addPartner, and loading an area list for a picker. All three
 * share one loading dialog created in the constructor. Each request shows it only if it is not
 * already showing, and every callback branch hides it before calling the view. Success results go
 * to showDraft, showEmpty or showAreas. Failure messages go to showWarning and error messages to
 * showError.
 */
package com.example.xrross.clientmodule.presenter;

import com.example.xrross.bean.AreaBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.clientmodule.contract.DraftContract;
import com.example.xrross.clientmodule.bean.DraftBean;
import com.example.xrross.clientmodule.api.PartnerApi;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

public class DraftPresenter extends BasePresenter<DraftContract.View2> implements DraftContract.Presenter {
    private DraftContract.View2 view;
    /**
     * Shared by every request, so when calls overlap the first response to arrive hides the dialog
     * for all of them.
     */
    private LoadingDialog loadingDialog = null;
    private PartnerApi model;

    public DraftPresenter(DraftContract.View2 view) {
        super(view);
        this.view = view;
        model = new PartnerApi();
        // The field always starts as null here, so the dialog is built exactly once per presenter,
        // using the view's context at construction time.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this.view.getViewContext(), "加载中...");
        }
    }

    /**
     * 加载草稿客户或者合同信息
     *
     * @param clientId 客户id
     */
    @Override
    public void loadDraft(int clientId) {
        // Shows the dialog only when no other request already has it open, so a repeated show is
        // avoided.
        if (!loadingDialog.isShowing())
            loadingDialog.show();
        // The DraftBean returned on success is handed to showDraft as it is, for the view to fill
        // its form.
        model.loadDraft(view.getViewContext(), clientId, new DataCallback<DraftBean>() {
            @Override
            public void onSuccess(DraftBean data) {
                loadingDialog.hide();
                view.showDraft(data);
            }

            @Override
            public void onFailure(String msg) {
                loadingDialog.hide();
                view.showWarning(msg);
            }

            @Override
            public void onError(String msg) {
                loadingDialog.hide();
                view.showError(msg);
            }
        });
    }

    /**
     * 保存为草稿
     *
     * @param storeId      城市商家id
     * @param clientId     客户id
     * @param applyType    申请类型
     * @param name         业务员名称
     * @param time         预交货时间
     * @param address      送货地址
     * @param contact      联系人
     * @param contactPhone 联系人电话
     * @param accountId    二级客户账号
     * @param upperId      一级客户id
     * @param lowerId      下游客户id
     */
    @Override
    public void saveDraft(int storeId, int clientId, String applyType, String name, String time, String address, String contact, int contactPhone, String accountId, String upperId, String lowerId, String desc,int state) {
        if (!loadingDialog.isShowing())
            loadingDialog.show();
        // All thirteen form values go to addPartner in the same order they arrive, with state
        // passed through unchanged. The success payload is a raw Object and is discarded; the view
        // is only told through showEmpty.
        model.addPartner(view.getViewContext(), storeId, clientId, applyType, name, time, address, contact, contactPhone, accountId, upperId, lowerId, desc, state, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.hide();
                view.showEmpty();
            }

            @Override
            public void onFailure(String msg) {
                loadingDialog.hide();
                view.showWarning(msg);
            }

            @Override
            public void onError(String msg) {
                loadingDialog.hide();
                view.showError(msg);
            }
        });
    }

    /**
     * 加载行政区域列表
     *
     * @param areaId 行政区id
     */
    @Override
    public void loadAreaList(int areaId) {
        // Returns before touching the dialog or the API when no view is attached.
        if (!isViewAttached()) {
            return;
        }
        if (!loadingDialog.isShowing())
            loadingDialog.show();
        // The areas for areaId are fetched with loadPartnerAreas and passed as a list to
        // showAreas.
        model.loadPartnerAreas(view.getViewContext(), areaId, new DataCallback<List<AreaBean>>() {
            @Override
            public void onSuccess(List<AreaBean> data) {
                loadingDialog.hide();
                view.showAreas(data);
            }

            @Override
            public void onFailure(String msg) {
                loadingDialog.hide();
                view.showWarning(msg);
            }

            @Override
            public void onError(String msg) {
                loadingDialog.hide();
                view.showError(msg);
            }
        });
    }
}

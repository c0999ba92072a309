/*
 * Connects an area-picker and client-submission screen to ClientApi. Each request shows one shared
 * loading dialog and calls the API with the view's context. When the callback returns, it hides
 * the dialog and hands the view the data, a warning on failure or an error on error. The dialog
 * and API object are built once in the constructor, so the view must already provide a context
 * when the presenter is created.
 */
package com.example.xrross.clientmodule.presenter;

import com.example.xrross.bean.AreaBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.clientmodule.contract.AreaContract;
import com.example.xrross.clientmodule.api.ClientApi;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

public class AreaPresenter extends BasePresenter<AreaContract.View2> implements AreaContract.Presenter {
    /**
     * Holds the view passed to the constructor, and the anonymous callbacks below call it
     * directly.
     */
    private AreaContract.View2 view;
    private ClientApi areaModel = null;
    private LoadingDialog loadingDialog = null;
    public AreaPresenter(AreaContract.View2 view) {
        super(view);
        this.view = view;
        areaModel = new ClientApi();
        // The field always starts as null, so this check passes and one dialog is created per
        // presenter and reused by both requests.
        if (loadingDialog == null){
            loadingDialog = new LoadingDialog(this.view.getViewContext(),"加载中...");
        }
    }

    /**
     * 加载行政区域的下级行政区域列表
     * @param areaId 行政区域的id
     */
    @Override
    public void loadAreas(int areaId) {
        // Returns before showing the dialog or calling the API when no view is attached, so
        // nothing is requested for a detached view.
        if (!isViewAttached()){
            return;
        }
        // Checking isShowing avoids a second show while an earlier request still holds the dialog
        // open; with two requests in flight the first callback to arrive hides it for both.
        if (!loadingDialog.isShowing())
            loadingDialog.show();
        areaModel.loadAreas(view.getViewContext(), areaId, new DataCallback<List<AreaBean>>() {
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

    /**
     * 提交客户
     *
     * @param areaId   区域id
     * @param name     客户名称
     * @param mobile   电话
     * @param address  地址
     * @param contact  联系人
     * @param remark   备注
     */
    @Override
    public void submitClient(int areaId, String name, int industry, String mobile, String address, String contact, String remark) {
        if (!loadingDialog.isShowing())
            loadingDialog.show();
        // The raw DataCallback gives onSuccess an Object, which is ignored; a successful submit
        // only tells the view to clear its area selection.
        areaModel.addClient(view.getViewContext(), areaId, name, industry, mobile, address, contact, remark, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.hide();
                view.clearAreas();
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

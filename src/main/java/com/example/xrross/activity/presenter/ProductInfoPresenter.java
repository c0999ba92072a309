/*
 * Presenter for product information: loadProductInfo fetches one ProductInfoBean by code and hands
 * it to the view. Unlike its sibling presenters it stores no context and reads it from getView()
 * on each call. The whole request runs only while the view is attached.
 */
package com.example.xrross.activity.presenter;

import com.example.xrross.activity.api.ProductRequests;
import com.example.xrross.activity.contract.ProductInfoContract;
import com.example.xrross.bean.ProductInfoBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

/**
 * 商品信息的P层
 */

public class ProductInfoPresenter extends BasePresenter<ProductInfoContract.View2> implements ProductInfoContract.Presenter{

    private ProductInfoContract.View2 view;
    private ProductRequests model;

    public ProductInfoPresenter(ProductInfoContract.View2 view) {
        super(view);
        this.view = view;
        model = new ProductRequests();
    }

    @Override
    public void loadProductInfo(String code) {
        // When the view is detached the call does nothing at all: no dialog, no request and no
        // callback.
        if(isViewAttached()) {
            final LoadingDialog loadingDialog = new LoadingDialog(getView().getViewContext(), "加载中...");
            loadingDialog.show();
            // The code selects which product the model fetches.
            model.getProductInfo(getView().getViewContext(), code, new DataCallback<ProductInfoBean>() {
                @Override
                public void onSuccess(ProductInfoBean data) {
                    // The callbacks use the view field captured in the constructor rather than
                    // getView(), and do not recheck attachment.
                    loadingDialog.hide();
                    view.showProductInfo(data);
                }

                @Override
                public void onFailure(String message) {
                    loadingDialog.hide();
                    view.showMessage(message);
                }

                @Override
                public void onError(String message) {
                    loadingDialog.hide();
                    view.showError(message);
                }
            });
        }
    }
}

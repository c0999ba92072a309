/*
 * Loads a page of products for an id through ProductApi, wrapping the request in a loading dialog
 * created for that call. The callback hides the dialog and passes the product list, or the
 * message, to the view.
 */
package com.example.xrross.clientmodule.presenter;

import com.example.xrross.bean.ProductEntity;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.clientmodule.contract.ProductContract;
import com.example.xrross.clientmodule.api.ProductApi;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

public class ProductPresenter extends BasePresenter<ProductContract.View2> implements ProductContract.Presenter {
    private ProductContract.View2 view;
    private ProductApi model;
    public ProductPresenter(ProductContract.View2 view) {
        super(view);
        this.view = view;
        model = new ProductApi();
    }

    @Override
    public void loadProducts(long id, String page, String pageSize) {
        if (!isViewAttached()){
            return;
        }
        // A fresh dialog per call, captured by the callback, so each request shows and hides only
        // its own dialog.
        final LoadingDialog loadingDialog = new LoadingDialog(view.getViewContext(),"加载中...");
        loadingDialog.show();
        // page and pageSize are passed as strings exactly as received, and the ProductEntity list
        // goes to showProducts on success.
        model.loadProducts(view.getViewContext(), id, page, pageSize, new DataCallback<List<ProductEntity>>() {
            @Override
            public void onSuccess(List<ProductEntity> data) {
                loadingDialog.hide();
                view.showProducts(data);
            }

            @Override
            public void onFailure(String msg) {
                loadingDialog.hide();
                view.showWarning(msg);
            }

            @Override
            public void onError(String msg) {
                loadingDialog.hide();
                view.showWarning(msg);
            }
        });
    }
}

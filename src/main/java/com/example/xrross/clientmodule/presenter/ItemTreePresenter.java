/*
 * Loads one page of a customer tree through CustomerTreeApi and shows no loading dialog. It hands
 * the items to the view together with the page number and filter flag the caller passed, so the
 * view can decide how to place or filter them.
 */
package com.example.xrross.clientmodule.presenter;

import com.example.xrross.clientmodule.callback.DataCallback;
import com.example.xrross.clientmodule.contract.TreeContract;
import com.example.xrross.clientmodule.api.CustomerTreeApi;
import com.example.xrross.view.treeRecyclerView.model.ItemData;
import com.zenritia.commonmodule.base.BasePresenter;

import java.util.List;

public class ItemTreePresenter extends BasePresenter<TreeContract.View2> implements TreeContract.Presenter {

    private TreeContract.View2 view;
    /**
     * Initialised with the field declaration, so the API object exists before the constructor body
     * runs.
     */
    private CustomerTreeApi model = new CustomerTreeApi();

    public ItemTreePresenter(TreeContract.View2 view) {
        super(view);
        this.view = view;
    }

    @Override
    public void loadItems(int id, int customerId, final int pageNo, final boolean filterItem) {
        if (!isViewAttached()) {
            return;
        }
        // Takes the context from getView(), while the callbacks use the view field. pageNo and
        // filterItem are final so the anonymous callback can capture them and echo them back
        // unchanged to showItems.
        model.loadCustomerTree(getView().getViewContext(), id, customerId, pageNo, new DataCallback<List<ItemData>>() {
            @Override
            public void onSuccess(List<ItemData> data) {
                view.showItems(data, pageNo, filterItem);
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

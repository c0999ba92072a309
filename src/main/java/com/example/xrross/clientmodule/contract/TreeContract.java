/*
 * MVP contract for the customer tree: the presenter loads tree items for a customer page, and the
 * view renders ItemData nodes or a message.
 */
package com.example.xrross.clientmodule.contract;

import com.example.xrross.view.treeRecyclerView.model.ItemData;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

/**
 * 客户树形展示的契约类
 */
public final class TreeContract {
    /**
     * Unlike the other contracts here, this view is typed on FragmentActivity.
     */
    public interface View2 extends MvpView<androidx.fragment.app.FragmentActivity>{
        /**
         * The level arrives separately from the items, each of which also carries its own level
         * field.
         */
        void showItems(List<ItemData> itemDatas, int level, boolean show);
        void showError(String msg);
        void showWarning(String msg);
    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        void loadItems(int id, int customerId, int pageNo, boolean filterItem);
    }
}

package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.ConfirmPurchaseBean;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

public final class ConfirmPurchaseContract {
    /**
     * The View receives the purchase list plus separate error and reset callbacks. The Presenter
     * loads the purchases and submits the confirmed address.
     */
    public interface View2 extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showPurchases(List<ConfirmPurchaseBean> list);

        void showError(String message);

        void onReset();
    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        void loadConfirmPurchase(String orderId);

        void submitConfirmPurchase(String id, String address, String consignee, String telephone);
    }
}

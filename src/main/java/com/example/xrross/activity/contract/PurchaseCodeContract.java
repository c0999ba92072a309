package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.AmountResultBean;
import com.example.xrross.bean.PurchaseCodeAndAddressBean;
import com.zenritia.commonmodule.base.MvpView;

/**
 * The View gets the amount result and the purchase code with its address. The Presenter declares
 * what its presenter implements.
 */
public final class PurchaseCodeContract {
    public interface View2 extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showAmountResult(AmountResultBean amountResultBean);

        void showAddress(PurchaseCodeAndAddressBean purchaseCodeAndAddressBean);

        void onReset();

    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        void calculateAmount(double weixin, int number, double price);

        void loadPurchaseCode(int id);

        void submitPurchase(String code);
    }
}

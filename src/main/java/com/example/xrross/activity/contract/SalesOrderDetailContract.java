package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.AmountResultBean;
import com.example.xrross.bean.SalesOrderDetailBean;
import com.zenritia.commonmodule.base.MvpView;

public final class SalesOrderDetailContract {

    public interface View extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showDetail(SalesOrderDetailBean salesOrderDetailBean);

        /**
         * showComplete and showFinishComplete are separate signals. onOrderChanged is another
         * distinct callback, and none of them carries data.
         */
        void showComplete();

        void showFinishComplete();

        /**
         * The count arrives as a plain int.
         */
        void showCount(int num);

        void showAmountResult(AmountResultBean amountResultBean);

        void showError(String message);

        void onReset();

        void onOrderChanged();

    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
    }
}

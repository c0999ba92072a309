/*
 * Declares View2 and Presenter for an outbound serial screen. The view has the same showSerial,
 * showSecondSerial and showDetail callbacks as OutBoundContract, but no onComplete.
 */
package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.OutBoundDetailBean;
import com.example.xrross.bean.OutBoundedSeriaBean;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

public final class OutBoundSerialContract {
    public interface View2 extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showSecondSerial(OutBoundedSeriaBean outBoundedSeriaBean);

        void showDetail(OutBoundDetailBean outBoundDetailBean);

        void showSerial(OutBoundedSeriaBean outBoundedSeriaBean);

        void showError(String message);

        void onReset();

    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        /**
         * fromWhich is an int selector passed to both loadOutBound and loadOutBoundDetail.
         */
        void loadOutBound(int giftId, int fromWhich, String saleOrder);

        void loadOutBoundDetail(String orderNum, int fromWhich);

        /**
         * weight is a long and serialList a List<String>; originType, boxNum and salesNum come
         * first, in that order.
         */
        void submitOutBound(int originType, String boxNum, String salesNum, long weight, List<String> serialList);

        void loadSerial(int giftId, String saleOrderId, String toGetBillSerial);
    }
}

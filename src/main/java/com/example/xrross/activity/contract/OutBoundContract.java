/*
 * Declares View2 and Presenter for an outbound screen keyed by order code and status. The
 * presenter loads the detail, loads serials, confirms the outbound and submits it. The view
 * receives the detail, serials, text, completion and reset signals.
 */
package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.OutBoundDetailBean;
import com.example.xrross.bean.OutBoundedSeriaBean;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

public final class OutBoundContract {
    /**
     * Serial results come through two calls, showSerial and showSecondSerial, both with
     * OutBoundedSeriaBean. onComplete signals completion and carries no data.
     */
    public interface View2 extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showSecondSerial(OutBoundedSeriaBean serialBean);

        void onComplete();

        void showDetail(OutBoundDetailBean detailBean);

        void showSerial(OutBoundedSeriaBean serialBean);

        void showError(String message);

        void onReset();

    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        void loadOutBoundDetail(String code, int status);

        /**
         * loadOutBoundSerial and loadOutBoundSerialByType have identical parameter types, so the
         * method chosen, not the arguments, decides which request is made.
         */
        void loadOutBoundSerial(int partnerId, String boxNumber, String orderNum);

        void confirmOutBound(int id, String orderCode, int status);

        /**
         * Takes both a single serialNumber and a listSerial list, after status and orderCode.
         */
        void submitOutBound(int status, String orderCode, String serialNumber, List<String> listSerial);

        void loadOutBoundSerialByType(int partnerId, String boxCode, String orderNum);
    }
}

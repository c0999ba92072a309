package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.OutBoundDetailBean;
import com.example.xrross.bean.OutBoundedSeriaBean;
import com.zenritia.commonmodule.base.MvpView;

public final class OutBoundSerialContract {
    /**
     * Same serial and detail callbacks as OutBoundContract's View, but without showComplete.
     */
    public interface View extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showSecondSerial(OutBoundedSeriaBean outBoundedSeriaBean);

        void showDetail(OutBoundDetailBean outBoundDetailBean);

        void showSerial(OutBoundedSeriaBean outBoundedSeriaBean);

        void showError(String message);

        void onReset();

    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
    }
}

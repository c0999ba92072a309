package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.OutBoundDetailBean;
import com.example.xrross.bean.OutBoundedSeriaBean;
import com.zenritia.commonmodule.base.MvpView;

public final class OutBoundContract {
    /**
     * Serial results come through two calls, showSerial and showSecondSerial, both with
     * OutBoundedSeriaBean. showComplete signals completion and carries no data.
     */
    public interface View extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showSecondSerial(OutBoundedSeriaBean serialBean);

        void showComplete();

        void showDetail(OutBoundDetailBean detailBean);

        void showSerial(OutBoundedSeriaBean serialBean);

        void showError(String message);

        void onReset();

    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
    }
}

package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.InvestmentNumBean;
import com.example.xrross.bean.MerChartBean;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

/**
 * Contract for the investment screen. The View gets counts, chart data and messages. The Presenter
 * adds nothing to the base.
 */
public final class InvestmentContract {
    public interface View extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showInvestmentNum(InvestmentNumBean investmentNumBean);

        /**
         * The chart list arrives together with an int trend value.
         */
        void showChart(List<MerChartBean> list, int trend);

        void showError(String message);

        void onReset();
    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
    }
}

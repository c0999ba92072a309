package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.InvestmentNumBean;
import com.example.xrross.bean.MerChartBean;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

/**
 * Contract for the investment screen. The View gets counts, chart data and messages. The Presenter
 * declares what its presenter implements.
 */
public final class InvestmentContract {
    public interface View2 extends MvpView<AppCompatActivity> {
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
        void loadInvestmentNum(int partnerId);

        void loadMerChart(int partnerId, int type, int position);

        void loadMerChartByOrder(String orderId);
    }
}

/*
 * Backs an investment chart screen in three ways: it loads a partner's investment totals, loads
 * chart data for a partner and chart type, and confirms a chart by order id. Each method shows a
 * fresh loading dialog, calls InvestmentChartApi and hides the dialog in whichever callback fires
 * before updating the view. Failures go to showMessage. Errors go to showMessage for the totals
 * and to showError for the two chart calls.
 */
package com.example.xrross.activity.presenter;

import android.content.Context;

import com.example.xrross.activity.api.InvestmentChartApi;
import com.example.xrross.activity.contract.InvestmentContract;
import com.example.xrross.bean.InvestmentNumBean;
import com.example.xrross.bean.MerChartBean;
import com.example.xrross.clientmodule.callback.DataCallback;
import com.zenritia.commonmodule.base.BasePresenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.List;

public class InvestmentPresenter extends BasePresenter<InvestmentContract.View2> implements InvestmentContract.Presenter{
    private InvestmentContract.View2 view;
    private InvestmentChartApi api;
    private Context context;
    /**
     * The view and context fields are set once here; the context is reused for every dialog and
     * request.
     */
    public InvestmentPresenter(InvestmentContract.View2 view) {
        super(view);
        this.view=view;
        api=new InvestmentChartApi();
        context=view.getViewContext();
    }

    @Override
    public void loadInvestmentNum(int partnerId) {
        final LoadingDialog dialog1=new LoadingDialog(context,"加载中...");
        dialog1.show();
        api.loadInvestmentNum(context, partnerId, new DataCallback<InvestmentNumBean>() {
            @Override
            public void onSuccess(InvestmentNumBean data) {
                dialog1.hide();
                view.showInvestmentNum(data);
            }

            @Override
            public void onFailure(String error) {
                dialog1.hide();
                view.showMessage(error);
            }

            @Override
            public void onError(String error) {
                dialog1.hide();
                view.showMessage(error);
            }
        });
    }

    @Override
    public void loadMerChart(int partnerId, int type, final int position) {
        final LoadingDialog dialog1=new LoadingDialog(context,"加载中...");
        dialog1.show();
        api.loadMerCharts(context, partnerId, type, new DataCallback<List<MerChartBean>>() {
            @Override
            public void onFailure(String error) {
                dialog1.hide();
                view.showMessage(error);
            }

            @Override
            public void onSuccess(List<MerChartBean> data) {
                dialog1.hide();
                view.showChart(data,position);
            }

            @Override
            public void onError(String error) {
                dialog1.hide();
                view.showError(error);
            }
        });
    }

    @Override
    public void loadMerChartByOrder(String orderId) {
        final LoadingDialog dialog1=new LoadingDialog(context,"加载中...");
        dialog1.show();
        // Although the reply is typed as a chart list, the success path does not read it and only
        // resets the view.
        api.confirmChart(context, orderId, new DataCallback<List<MerChartBean>>() {
            @Override
            public void onFailure(String error) {
                dialog1.hide();
                view.showMessage(error);
            }

            @Override
            public void onSuccess(List<MerChartBean> data) {
                dialog1.hide();
                view.onReset();
            }

            @Override
            public void onError(String error) {
                dialog1.hide();
                view.showError(error);
            }
        });
    }
}

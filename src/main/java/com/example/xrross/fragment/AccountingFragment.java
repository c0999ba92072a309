/*
 * Accounting tab: inflates its layout, sets the title and routes taps on three entries to their
 * activities. The fragment itself is the click listener for all three, and onClick picks the
 * target activity by the tapped view's id. It holds no state and makes no requests, so there is no
 * presenter and nothing to load lazily.
 */
package com.example.xrross.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.xrross.R;
import com.example.xrross.activity.ui.CheckDataActivity;
import com.example.xrross.activity.ui.InvestmentAnalysisActivity;
import com.example.xrross.activity.ui.SalesAnalysisActivity;
import com.zenritia.commonmodule.base.BaseFragment;

/**
 * 记账页：查数据、销售分析、投资分析
 */
public class AccountingFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected com.zenritia.commonmodule.base.Presenter createPresenter() {
        // No presenter: this page makes no requests and only starts activities.
        return null;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view the base class returns is not used; the layout inflated here is what the
        // fragment shows.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_accounting_layout, container, false);
        TextView titleText = rootView.findViewById(R.id.tv_title);
        titleText.setText("记账");
        rootView.findViewById(R.id.tv_check_data).setOnClickListener(this);
        rootView.findViewById(R.id.tv_sales_analysis).setOnClickListener(this);
        rootView.findViewById(R.id.tv_investment_analysis).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each case starts one activity with a fresh Intent; an id not bound in onCreateView
        // matches no case and does nothing.
        switch (v.getId()) {
            case R.id.tv_check_data://查数据
                intent = new Intent(getContext(), CheckDataActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_sales_analysis://销售分析
                intent = new Intent(getContext(), SalesAnalysisActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_investment_analysis://投资分析
                intent = new Intent(getContext(), InvestmentAnalysisActivity.class);
                startActivity(intent);
                break;
        }
    }
}

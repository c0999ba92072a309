/*
 * Order tab: four entries that open their order lists, each with a badge of pending items. It
 * registers on EventBus in onCreate and unregisters in onDestroy, so it receives MessageCount
 * events for its whole life, not only while its view exists. Each MessageCount updates the four
 * badges once the view has been built and is always passed on as an OrderMessageEvent carrying the
 * total. The count views are the state that onCreateView sets up and onEvent reads.
 */
package com.example.xrross.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.xrross.BusinessOrderModule.ui.BusinessOrderListActivity;
import com.example.xrross.R;
import com.example.xrross.activity.ui.InvestmentOrderActivity;
import com.example.xrross.activity.ui.PurchaseOrderActivity;
import com.example.xrross.activity.ui.SalesOrderActivity;
import com.example.xrross.event.MessageCount;
import com.example.xrross.event.OrderMessageEvent;
import com.zenritia.commonmodule.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单页：出货单、采购单、业务单、投资单，各带待处理数量
 */
public class OrderFragment extends BaseFragment implements View.OnClickListener {
    /**
     * rootView is null until onCreateView runs, which tells onEvent whether the count views exist
     * yet.
     */
    private View rootView;
    private TextView salesNum, purchaseNum, businessNum, investNum;

    @Override
    protected com.zenritia.commonmodule.base.Presenter createPresenter() {
        return null;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before the view is built, means events can arrive with no views yet;
        // onEvent checks rootView for that case.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_order_layout, container, false);
        TextView titleText = rootView.findViewById(R.id.tv_title);
        titleText.setText("订单");
        rootView.findViewById(R.id.tv_sales_order).setOnClickListener(this);
        rootView.findViewById(R.id.tv_purchase_order).setOnClickListener(this);
        rootView.findViewById(R.id.tv_business_order).setOnClickListener(this);
        rootView.findViewById(R.id.tv_investment_order).setOnClickListener(this);
        salesNum = rootView.findViewById(R.id.tv_sales_order_num);
        purchaseNum = rootView.findViewById(R.id.tv_purchase_order_num);
        businessNum = rootView.findViewById(R.id.tv_business_order_num);
        investNum = rootView.findViewById(R.id.tv_investment_order_num);
        return rootView;
    }

    /**
     * 待处理数量：显示四个数量，并把总数交给主页的红点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageCount count) {
        // Counts that arrive before the view exists are not stored for the badges; only a later
        // event fills them.
        if (rootView != null) {
            showCount(salesNum, count.getSo());
            showCount(purchaseNum, count.getPr());
            showCount(businessNum, count.getBusiness());
            showCount(investNum, count.getInvest());
        }
        // Posted even without a view, so the main page's red dot follows the total whether or not
        // this tab has been shown.
        EventBus.getDefault().post(new OrderMessageEvent(count.getTotal()));
    }

    /**
     * The text is set even when the badge is hidden: 3 shows "3" and makes the badge visible, 0
     * sets "0" and hides it with GONE, which also frees its space.
     */
    private void showCount(TextView view, int num) {
        view.setText(String.valueOf(num));
        view.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Same id-based routing as the accounting tab; an unmatched id does nothing.
        switch (v.getId()) {
            case R.id.tv_sales_order://出货单
                intent = new Intent(getContext(), SalesOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_purchase_order://采购单
                intent = new Intent(getContext(), PurchaseOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_business_order://业务单
                intent = new Intent(getContext(), BusinessOrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_investment_order://投资单
                intent = new Intent(getContext(), InvestmentOrderActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; EventBus keeps registered subscribers reachable, so
        // without this the destroyed fragment would still receive events.
        EventBus.getDefault().unregister(this);
    }
}

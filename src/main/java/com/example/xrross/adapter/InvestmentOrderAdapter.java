/*
 * Shows investment orders in a paged list built on LoadMoreAdapter, each row filled from an
 * InvestmentOrderBean. An animated new badge appears while an order is unconfirmed or unpaid. The
 * footer's reload button resets the adapter and then calls the listener given to
 * setReloadListener. setOrders must be used to swap data, so that the list indexed in bindContent
 * and the superclass's item list stay the same.
 */
package com.example.xrross.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.xrross.R;
import com.example.xrross.bean.InvestmentOrderBean;
import com.zenritia.commonmodule.adapter.BaseViewHolder;
import com.zenritia.commonmodule.adapter.LoadMoreAdapter;

import java.util.List;

public class InvestmentOrderAdapter extends LoadMoreAdapter {
    private Context context;
    /**
     * Indexed by position in bindContent, so it must match the list held by the superclass.
     */
    private List<InvestmentOrderBean> orders;
    private OnReloadListener reloadListener;
    public InvestmentOrderAdapter(Context context, List<InvestmentOrderBean> orders) {
        super(orders);
        this.orders = orders;
        this.context = context;
    }

    public void setReloadListener(OnReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    @Override
    public void bindEmpty(BaseViewHolder holder, int position) {

    }

    /**
     * Updates this field and the superclass's items together, so bind positions refer to the same
     * orders.
     */
    public void setOrders(List<InvestmentOrderBean> orders){
        this.orders = orders;
        setItems(orders);
    }
    @Override
    public void bindHeader(BaseViewHolder holder, int position) {

    }

    /**
     * The listener is reattached on each footer bind. With no reload listener set, a click skips
     * both reset and reload.
     */
    @Override
    public void bindFooter(BaseViewHolder holder, int position) {
        ((TextView)holder.findView(R.id.reload)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reset runs before the callback, so the reload starts from the adapter's reset
                // state.
                if (reloadListener != null) {
                    reset();
                    reloadListener.onReload();
                }
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.item_investment_order_layout;
    }

    @Override
    public void bindContent(BaseViewHolder holder, int position) {
        ((TextView)holder.findView(R.id.item_date)).setText(orders.get(position).getCreateTime());
        ((TextView)holder.findView(R.id.item_code_et)).setText(orders.get(position).getNum());
        ((TextView)holder.findView(R.id.item_model_et)).setText(orders.get(position).getModelName());
        ((TextView)holder.findView(R.id.item_num_et)).setText(String.valueOf(orders.get(position).getAmount()));
        ((TextView)holder.findView(R.id.item_status_et)).setText(orders.get(position).getStatus() == 0 ? "未确认" : "已确认");
        ((TextView)holder.findView(R.id.item_payment)).setText(orders.get(position).getIsPayment() == 1 ? "已付" : "未付");
        ((TextView)holder.findView(R.id.item_cost_et)).setText(orders.get(position).getCost());
        ((TextView)holder.findView(R.id.item_retail_et)).setText(orders.get(position).getRetail());
        ImageView newOrderIV = (ImageView)holder.findView(R.id.new_order_iv);
        // Status 0 means unconfirmed and isPayment 0 means unpaid; either one shows the badge.
        if(orders.get(position).getStatus() == 0 || orders.get(position).getIsPayment() == 0){
            Glide.with(context)
                    .load(R.drawable.icon_new)
                    .asGif()
                    .into(newOrderIV);
            newOrderIV.setVisibility(View.VISIBLE);
        }
        else{
            // Recycled rows can carry a badge from an earlier order, so it is hidden explicitly.
            // INVISIBLE keeps its space in the layout.
            newOrderIV.setVisibility(View.INVISIBLE);
        }
    }

    public interface OnReloadListener {
        void onReload();
    }
}

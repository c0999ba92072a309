/*
 * Shows business orders in a paged list built on LoadMoreAdapter. Each row is filled from a
 * BusinessOrderBean and gets a vertical chain of step views, one for each entry in the order's
 * partner list. The partner id read from preferences at construction marks which step belongs to
 * the current user. bindContent shows a delivery trace of StepProgressView nodes when every
 * partner has paid, and an audit trace of TraceStepView nodes otherwise. The footer's reload
 * button resets the adapter and then calls the listener given to setReloadListener.
 */
package com.example.xrross.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.xrross.R;
import com.example.xrross.bean.BusinessOrderBean;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.view.StepProgressView;
import com.example.xrross.view.TraceStepView;
import com.zenritia.commonmodule.adapter.BaseViewHolder;
import com.zenritia.commonmodule.adapter.LoadMoreAdapter;

import java.util.List;

public class BusinessOrderAdapter extends LoadMoreAdapter {
    private Context context;
    /**
     * bindContent indexes this list directly by position, so it must stay the same list the
     * superclass holds. setOrders updates both together.
     */
    private List<BusinessOrderBean> orders;
    private OnReloadListener reloadListener;
    private int partnerId;
    public BusinessOrderAdapter(Context context, List<BusinessOrderBean> orders) {
        super(orders);
        this.orders = orders;
        this.context = context;
        // Read once with a default of 0, so a partner id saved after construction is not seen by
        // this adapter.
        partnerId = ConfigPrefs.loadInt(context, "partner_id", 0);
    }

    /**
     * Turns a partner type code into the label shown under its step. A code not matched by a case
     * gives an empty label.
     */
    private String getPartnerTypeName(int type){
        String name = "";
        switch (type) {
            case 2:
                name = "品牌商";
                break;
            case 3:
                name = "一级代理";
                break;
            case 6:
                name = "二级代理";
                break;
            case 4:
                name = "零售商";
                break;
        }
        return name;
    }

    /**
     * Turns the order's isSell code (0 to 4) into a status label. Any other code gives an empty
     * string.
     */
    private String getOrderStatusName(int status){
        String name = "";
        switch (status){
            case 0:
                name = "订单未全部确认";
                break;
            case 1:
                name = "订单已全部确认";
                break;
            case 2:
                name = "未销售";
                break;
            case 3:
                name = "部分销售";
                break;
            case 4:
                name = "销售完成";
                break;
        }
        return name;
    }

    /**
     * Builds one audit-trace node. stepCounts is the total number of nodes in the chain, not this
     * node's index, and the first and last flags tell the view where this node sits.
     */
    public TraceStepView createAuditStep(int stepCounts, boolean mIsMySelf, boolean mIsToBeConfirmed, boolean mIsPendingPayment, boolean isFirstStep, boolean isLastStep, String showMsg) {
        TraceStepView mNodeStepView = new TraceStepView(context);
        mNodeStepView.setStepCount(stepCounts);
        mNodeStepView.setmIsMySelf(mIsMySelf);
        mNodeStepView.setmIsToBeConfirmed(mIsToBeConfirmed);
        mNodeStepView.setmIsPendingPayment(mIsPendingPayment);
        mNodeStepView.setIsFirstStep(isFirstStep);          //是否是第一步
        mNodeStepView.setIsLastStep(isLastStep);//是否是最后一步
        mNodeStepView.setText(showMsg);
        return mNodeStepView;
    }

    /**
     * Builds one delivery-trace node. mIsReceipt marks a partner whose delivery has been taken.
     */
    public StepProgressView createTraceStep(int stepCounts, boolean mIsMySelf, boolean mIsReceipt, boolean isFirstStep, boolean isLastStep, String showMsg) {
        StepProgressView mNodeStepView = new StepProgressView(context);
        mNodeStepView.setStepCount(stepCounts);
        mNodeStepView.setmIsMySelf(mIsMySelf);
        mNodeStepView.setmIsReceipt(mIsReceipt);
        mNodeStepView.setIsFirstStep(isFirstStep);          //是否是第一步
        mNodeStepView.setIsLastStep(isLastStep);//是否是最后一步
        mNodeStepView.setText(showMsg);
        return mNodeStepView;
    }

    public void setReloadListener(OnReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    @Override
    public void bindEmpty(BaseViewHolder holder, int position) {

    }

    /**
     * Replaces the list used for binding and the superclass's item list together, so positions
     * stay in step.
     */
    public void setOrders(List<BusinessOrderBean> orders){
        this.orders = orders;
        setItems(orders);
    }
    @Override
    public void bindHeader(BaseViewHolder holder, int position) {

    }

    /**
     * The listener is reattached on every footer bind. A click does nothing at all, not even
     * reset, while no reload listener is set.
     */
    @Override
    public void bindFooter(BaseViewHolder holder, int position) {
        ((TextView)holder.findView(R.id.reload)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reloadListener != null) {
                    reset();
                    reloadListener.onReload();
                }
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.item_business_order_layout;
    }

    @Override
    public void bindContent(BaseViewHolder holder, int position) {
        ((TextView)holder.findView(R.id.item_date)).setText(orders.get(position).getCreateTime());
        ((TextView)holder.findView(R.id.item_code_et)).setText(orders.get(position).getNum());
        ((TextView)holder.findView(R.id.item_model_et)).setText(orders.get(position).getModelName());
        ((TextView)holder.findView(R.id.item_num_et)).setText(String.valueOf(orders.get(position).getAmount()));
        ((TextView)holder.findView(R.id.item_status_et)).setText(orders.get(position).getStatus() == 0 ? "未确认" : "已确认");
        ((TextView)holder.findView(R.id.item_payment)).setText(orders.get(position).getPayment() == 1 ? "已付" : "未付");
        ((TextView)holder.findView(R.id.item_cost_et)).setText(orders.get(position).getCostPrice());
        ((TextView)holder.findView(R.id.item_retail_et)).setText(orders.get(position).getRetailPrice());
        // Set visible on every bind, so a recycled row never keeps a hidden status block.
        holder.findView(R.id.order_status_ll).setVisibility(View.VISIBLE);
        TextView topStatusTV = (TextView)holder.findView(R.id.order_status_tv);
        TextView orderStatusTV = (TextView)holder.findView(R.id.item_order_status_tv);
        ImageView newOrderIV = (ImageView)holder.findView(R.id.new_order_iv);

        // The badge appears when the order is unconfirmed (status 0) or unpaid (payment 0). The
        // else branch is needed because recycled holders may still show the badge from an earlier
        // row. INVISIBLE keeps the badge's space in the layout.
        if(orders.get(position).getStatus() == 0 || orders.get(position).getPayment() == 0){
            Glide.with(context)
                    .load(R.drawable.icon_new)
                    .asGif()
                    .into(newOrderIV);
            newOrderIV.setVisibility(View.VISIBLE);
        }
        else{
            newOrderIV.setVisibility(View.INVISIBLE);
        }

        // Starts true and turns false when any partner has payment 0. An empty partner list leaves
        // it true, which gives a delivery trace with no steps. getPartner must not return null.
        boolean isAllPayed = true;
        List<BusinessOrderBean.OrderStatus> orderStatusList = orders.get(position).getPartner();
        for(int i = 0 ; i < orderStatusList.size() ; i++ ){
            int payment = orderStatusList.get(i).getPayment();
            if(payment == 0){
                isAllPayed = false;
            }
            int status = orderStatusList.get(i).getStatus();
        }
        orderStatusTV.setText(getOrderStatusName(orders.get(position).getIsSell()));
        LinearLayout contentLinearLayout = (LinearLayout) holder.findView(R.id.ll_audit_content);
        // Recycled holders still carry step views from their last row, so they are cleared before
        // new steps are added.
        contentLinearLayout.removeAllViews();
        if(isAllPayed) {
            topStatusTV.setText("货物追踪");
            for (int i = 0; i < orderStatusList.size(); i++) {
                // Every delivery step gets a count of 4 whatever its position; the branches differ
                // only in the first and last flags. With 3 partners the flags are (first),
                // (middle), (last). With one partner the i == 0 branch wins, so that single node
                // is first but not last.
                int step = 0;
                boolean isReceipt = orderStatusList.get(i).getTakeDelivery() == 1;
                boolean mIsMySelf = orderStatusList.get(i).getPartnerId() == partnerId;
                boolean isFirstStep = false;
                boolean isLastStep = false;
                if (i == 0) {
                    step = 4;
                    isFirstStep = true;
                    isLastStep = false;
                } else if (i == orderStatusList.size() - 1) {
                    step = 4;
                    isFirstStep = false;
                    isLastStep = true;
                } else {
                    step = 4;
                    isFirstStep = false;
                    isLastStep = false;
                }
                contentLinearLayout.addView(createTraceStep(step, mIsMySelf, isReceipt, isFirstStep, isLastStep, getPartnerTypeName(orderStatusList.get(i).getType())));
            }
        }
        else {
            topStatusTV.setText("订单追踪");
            // Each audit step gets the partner count as its step count. For example, 3 partners
            // give three nodes, each with a count of 3.
            for (int i = 0; i < orderStatusList.size(); i++) {
                int step = 0;
                // Each node's flags come from its own partner entry: status 0 means not yet
                // confirmed, and payment 0 means awaiting payment.
                boolean mIsToBeConfirmed = orderStatusList.get(i).getStatus() == 0;
                boolean mIsPendingPayment = orderStatusList.get(i).getPayment() == 0;
                boolean mIsMySelf = orderStatusList.get(i).getPartnerId() == partnerId;
                boolean isFirstStep = false;
                boolean isLastStep = false;
                if (i == 0) {
                    step = orderStatusList.size();
                    isFirstStep = true;
                    isLastStep = false;
                } else if (i == orderStatusList.size() - 1) {
                    step = orderStatusList.size();
                    isFirstStep = false;
                    isLastStep = true;
                } else {
                    step = orderStatusList.size();
                    isFirstStep = false;
                    isLastStep = false;
                }
                contentLinearLayout.addView(createAuditStep(step, mIsMySelf, mIsToBeConfirmed, mIsPendingPayment, isFirstStep, isLastStep, getPartnerTypeName(orderStatusList.get(i).getType())));
            }
        }
    }

    public interface OnReloadListener {
        void onReload();
    }
}

/*
 * Binds a list of sales orders into the rows of a load-more list, reading every row's data from
 * the orders field by position. Each row shows the order's fields and a type label, plus an
 * animated marker for orders that are still pending or unpaid. It also has four action buttons
 * whose clicks all go to one OnOrderActionListener with the tapped view and the order, so the
 * receiver tells the actions apart by the view. Button enabled state and colour depend on status,
 * the payment flag, the order type and two integer settings read through ConfigPrefs. Tapping the
 * footer's reload text resets the base adapter and then asks OnReloadListener to reload.
 */
package com.example.xrross.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.xrross.R;
import com.example.xrross.bean.SalesOrderBean;
import com.example.xrross.util.ConfigPrefs;
import com.zenritia.commonmodule.adapter.BaseViewHolder;
import com.zenritia.commonmodule.adapter.LoadMoreAdapter;

import java.util.List;

public class SalesOrderAdapter extends LoadMoreAdapter {
    /**
     * The same list object is handed to the base class in the constructor and in setOrders, and
     * bindContent indexes it by position, so the two must stay in step.
     */
    private List<SalesOrderBean> orders;
    private Context context;
    private OnReloadListener reloadListener;
    /**
     * Receives the reject, confirm, scan-ship and batch-ship clicks alike; set through
     * setItemClickListener.
     */
    private OnOrderActionListener itemClickListener2;

    public SalesOrderAdapter(Context context, List<SalesOrderBean> orders) {
        super(orders);
        this.orders = orders;
        this.context = context;
    }

    public interface OnOrderActionListener{
        void onOrderAction(View v, SalesOrderBean orderBean);
    }


    public interface OnReloadListener {
        void onReload();
    }

    public void setReloadListener(OnReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public void setItemClickListener(OnOrderActionListener itemClickListener) {
        this.itemClickListener2 = itemClickListener;
    }

    @Override
    public void bindEmpty(BaseViewHolder holder, int position) {

    }

    /**
     * Replacing data here rather than through setItems alone keeps this field and the base class's
     * items pointing at the same list.
     */
    public void setOrders(List<SalesOrderBean> orders) {
        this.orders = orders;
        setItems(orders);
    }

    @Override
    public void bindHeader(BaseViewHolder holder, int position) {
    }

    @Override
    public void bindFooter(BaseViewHolder holder, int position) {
        // The footer row carries the reload trigger used when loading more fails or ends.
        TextView reloadTxt = holder.findView(R.id.reload);
        reloadTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens without a listener. When one is set, reset() on the base adapter
                // runs first, and then onReload asks the owner to fetch again.
                if (reloadListener != null) {
                    reset();
                    reloadListener.onReload();
                }
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.item_sales_order_layout;
    }

    /**
     * Fills one order row, then sets the new-order marker and the four buttons. A button or label
     * is left untouched when no branch applies, so it keeps whatever state its view already had.
     */
    @Override
    public void bindContent(BaseViewHolder holder, final int position) {
        ((TextView) holder.findView(R.id.item_sales_date)).setText(orders.get(position).getCreateTime());
        ((TextView) holder.findView(R.id.item_sales_code_et)).setText(orders.get(position).getNum());
        ((TextView) holder.findView(R.id.item_sales_buyer_et)).setText(orders.get(position).getPurchasingName());
        ((TextView) holder.findView(R.id.item_sales_model_et)).setText(orders.get(position).getModelName());
        ((TextView) holder.findView(R.id.item_sales_num_et)).setText(String.valueOf(orders.get(position).getAmount()));
        ((TextView) holder.findView(R.id.item_sales_status_et)).setText(getStatusText(orders.get(position).getStatus()));
        ((TextView) holder.findView(R.id.item_sales_payment)).setText(orders.get(position).getIsPayment() == 1 ? "已付" : "未付");

        TextView supperOrderTX = holder.findView(R.id.item_supper_order);
        // Type 1 clears the label, and types 2 to 4 get fixed labels. Any other type leaves the
        // previous text in place.
        if(orders.get(position).getType() == 1 ){
            supperOrderTX.setText("");
        }else if(orders.get(position).getType() == 2){
            supperOrderTX.setText("超级订单");
        }else if(orders.get(position).getType() == 3){
            supperOrderTX.setText("投资单");
        }else if(orders.get(position).getType() == 4){
            supperOrderTX.setText("业务单");
        }

        Button rejectBtn = holder.findView(R.id.item_sales_reject);
        Button confirmBtn = holder.findView(R.id.item_sales_confirm);
        Button scanShipBtn = holder.findView(R.id.item_sales_scan_ship);
        Button batchShipBtn = holder.findView(R.id.item_sales_batch_ship);

        ImageView isNew=holder.findView(R.id.new_order_iv);
        // The GIF is loaded on every bind, and only the visibility below decides whether it shows.
        Glide.with(context)
                .load(R.drawable.icon_new)
                .asGif()
                .into(isNew);
        // The marker shows for status 0, 1 or 5, or whenever the order is unpaid. For example,
        // status 3 with isPayment 1 hides it, while status 3 with isPayment 0 shows it.
        if (orders.get(position).getStatus() == 0||  orders.get(position).getStatus() == 1||orders.get(position).getStatus() == 5||orders.get(position).getIsPayment()==0) {
            isNew.setVisibility(View.VISIBLE);
        } else {
            isNew.setVisibility(View.INVISIBLE);
        }


        // Each click handler passes the order at the position captured when this row was bound.
        rejectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener2 != null) {
                    itemClickListener2.onOrderAction(v, orders.get(position));
                }
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener2 != null) {
                    itemClickListener2.onOrderAction(v, orders.get(position));
                }
            }
        });

        scanShipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener2 != null) {
                    itemClickListener2.onOrderAction(v, orders.get(position));
                }
            }
        });

        batchShipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener2 != null) {
                    itemClickListener2.onOrderAction(v, orders.get(position));
                }
            }
        });

        // Only when the "primary" setting is 1 are reject and confirm touched. Status 0 or lower
        // (such as -1) enables both, and anything higher greys them out.
        if (ConfigPrefs.loadInt(context, "primary", 0) == 1) {

            if (orders.get(position).getStatus() <= 0) {
                rejectBtn.setEnabled(true);
                rejectBtn.setBackgroundResource(R.color.btn_red);

                confirmBtn.setEnabled(true);
                confirmBtn.setBackgroundResource(R.color.btn_blue);
            } else {
                rejectBtn.setEnabled(false);
                rejectBtn.setBackgroundResource(R.color.btn_normal);

                confirmBtn.setEnabled(false);
                confirmBtn.setBackgroundResource(R.color.btn_normal);
            }

        }
        // For type 2 orders, the ship buttons change only when the "user_type" setting is 2.
        // Otherwise they are left as they were.
        if(orders.get(position).getType() == 2){
            if(ConfigPrefs.loadInt(context,"user_type",0) == 2){
                if (orders.get(position).getStatus() >= 1 && orders.get(position).getStatus() <= 3&&orders.get(position).getIsPayment()==1 ) {
                    scanShipBtn.setEnabled(true);
                    scanShipBtn.setBackgroundResource(R.color.btn_pink);

                    batchShipBtn.setEnabled(true);
                    batchShipBtn.setBackgroundResource(R.color.btn_green);
                } else {
                    scanShipBtn.setEnabled(false);
                    scanShipBtn.setBackgroundResource(R.color.btn_normal);

                    batchShipBtn.setEnabled(false);
                    batchShipBtn.setBackgroundResource(R.color.btn_normal);
                }
            }
        }else{
            // Shipping is enabled only for status 1 to 3 on a paid order. For example, status 2
            // with isPayment 1 enables both buttons, while status 4 or an unpaid order disables
            // them.
            if (orders.get(position).getStatus() >= 1 && orders.get(position).getStatus() <= 3&&orders.get(position).getIsPayment()==1 ) {
                scanShipBtn.setEnabled(true);
                scanShipBtn.setBackgroundResource(R.color.btn_pink);

                batchShipBtn.setEnabled(true);
                batchShipBtn.setBackgroundResource(R.color.btn_green);
            } else {
                scanShipBtn.setEnabled(false);
                scanShipBtn.setBackgroundResource(R.color.btn_normal);

                batchShipBtn.setEnabled(false);
                batchShipBtn.setBackgroundResource(R.color.btn_normal);
            }
        }

    }

    /**
     * Maps status codes -1 to 6 to fixed labels. Any other code yields an empty string, because
     * res starts empty and no case replaces it.
     */
    private String getStatusText(int status) {
        StringBuilder builder = new StringBuilder();

        String res = "";
        switch (status) {
            case 0:
                res = "待审核";
                break;
            case -1:
                res = "拒收";
                break;
            case 1:
                res = "待出货";
                break;
            case 2:
                res = "正在出货";
                break;
            case 3:
                res = "出货完成";
                break;
            case 4:
                res = "待确认地址";
                break;
            case 5:
                res = "待买家收货";
                break;
            case 6:
                res = "买家收货完成";
                break;

        }
        builder.append(res);
        return builder.toString();
    }
}

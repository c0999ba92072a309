/*
 * Shows purchase orders in a paged list built on LoadMoreAdapter, which supplies header, content,
 * footer and empty rows and calls the matching bind method. bindContent fills one
 * item_purchase_order_layout row from the order at that position. It then decides which of four
 * action buttons are enabled and how they are colored, based on the order status, the payment flag
 * and the stored "primary" preference. Every button tap goes to the OrderActionListener together
 * with the order. The footer's reload control resets the adapter and asks the ReloadListener to
 * fetch again.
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
import com.example.xrross.status.SellerOrderStatus;
import com.example.xrross.util.ConfigPrefs;
import com.zenritia.commonmodule.adapter.BaseViewHolder;
import com.zenritia.commonmodule.adapter.LoadMoreAdapter;

import java.util.List;

public class PurchaseOrderAdapter extends LoadMoreAdapter {

    private Context context;

    /**
     * Kept alongside the list handed to LoadMoreAdapter; bindContent reads orders from here, and
     * setOrders replaces both together.
     */
    private List<SalesOrderBean> orders;

    public PurchaseOrderAdapter(Context context, List<SalesOrderBean> list) {
        super(list);
        this.orders = list;
        this.context = context;
    }

    public interface ReloadListener {
        void onReload();
    }

    private ReloadListener reloadListener;

    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public interface OrderActionListener{
        void onOrderAction(View v,SalesOrderBean order);
    }

    private OrderActionListener actionListener2;
    public void setActionListener(OrderActionListener actionListener) {
        this.actionListener2 = actionListener;
    }

    @Override
    public void bindHeader(BaseViewHolder holder, int position) {

    }

    @Override
    public void bindContent(BaseViewHolder holder, final int position) {

        ((TextView) holder.findView(R.id.item_purchase_date)).setText(orders.get(position).getCreateTime());
        ((TextView) holder.findView(R.id.item_purchase_code_et)).setText(orders.get(position).getNum());
        ((TextView) holder.findView(R.id.item_purchase_buyer_et)).setText(orders.get(position).getSupplierName());
        ((TextView) holder.findView(R.id.item_purchase_model_et)).setText(orders.get(position).getModelName());
        ((TextView) holder.findView(R.id.item_purchase_num_et)).setText(String.valueOf(orders.get(position).getAmount()));
        ((TextView) holder.findView(R.id.item_purchase_status_et)).setText(SellerOrderStatus.getLabelByCode(orders.get(position).getStatus()));
        ((TextView) holder.findView(R.id.item_purchase_payment)).setText(orders.get(position).getIsPayment() == 1 ? "已付" : "未付");

        // Type 1 clears the label, and types 2, 3 and 4 each set their own text. Any other type
        // leaves the text unchanged, which on a recycled row is the previous order's label.
        TextView supperOrderView = (TextView) holder.findView(R.id.item_supper_order);
        if (orders.get(position).getType() == 1) {
            supperOrderView.setText("");
        }else if (orders.get(position).getType() == 2){
            supperOrderView.setText("超级订单");
        }else if (orders.get(position).getType() == 3){
            supperOrderView.setText("投资单");
        }else if (orders.get(position).getType() == 4){
            supperOrderView.setText("业务单");
        }
        
        Button deleteButton = (Button) holder.findView(R.id.item_purchase_del);
        Button confirmButton = (Button) holder.findView(R.id.item_purchase_confirm);
        Button scanShipButton = (Button) holder.findView(R.id.item_purchase_scan_ship);
        Button batchChangeButton = (Button) holder.findView(R.id.item_purchase_batch_change);

        ImageView newOrderIcon = (ImageView) holder.findView(R.id.new_order_iv);
        // Glide loads the animated icon into the row on every bind; only its visibility depends on
        // the order, below.
        Glide.with(context).load(R.drawable.icon_new).asGif().into(newOrderIcon);

        // The icon shows when the status is 0, 3 or 4, or when the payment flag is 0. For example,
        // status 5 with payment flag 1 hides it, while status 5 with payment flag 0 shows it.
        if (orders.get(position).getStatus() == 0 || orders.get(position).getStatus() == 3 || orders.get(position).getStatus() == 4 || orders.get(position).getIsPayment() == 0){
            newOrderIcon.setVisibility(View.VISIBLE);
        }else {
            newOrderIcon.setVisibility(View.INVISIBLE);
        }

        // All four buttons call the same callback with the order at the bound position, so the
        // receiver must tell the actions apart from the view argument.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener2 != null) {
                    actionListener2.onOrderAction(v,orders.get(position));
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener2 != null) {
                    actionListener2.onOrderAction(v,orders.get(position));
                }
            }
        });
        scanShipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener2 != null) {
                    actionListener2.onOrderAction(v,orders.get(position));
                }
            }
        });
        batchChangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener2 != null) {
                    actionListener2.onOrderAction(v,orders.get(position));
                }
            }
        });

        // Deleting is enabled only for status-0 orders when the stored "primary" value is 1; a
        // missing value reads as 0 and disables the button.
        if (orders.get(position).getStatus() == 0 && ConfigPrefs.loadInt(context,"primary",0) == 1) {
            deleteButton.setEnabled(true);
            deleteButton.setBackgroundResource(R.color.btn_red);
        } else {
            deleteButton.setEnabled(false);
            deleteButton.setBackgroundResource(R.color.btn_normal);
        }

        // Status 0 with primary 1 shows the internal-confirm label. Status 3 enables the
        // address-confirm label whatever the preference. Every other case disables the button but
        // keeps the address-confirm text; status 0 with primary 0, for example, falls into that
        // last branch.
        if (orders.get(position).getStatus() == 0 && ConfigPrefs.loadInt(context,"primary",0) == 1) {
            confirmButton.setText("内部确认");
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.color.btn_blue);
        }else if (orders.get(position).getStatus() == 3) {
            confirmButton.setText("确认地址");
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.color.btn_blue);
        }else {
            confirmButton.setBackgroundResource(R.color.btn_normal);
            confirmButton.setEnabled(false);
            confirmButton.setText("确认地址");
        }

        // Scan-and-ship needs the payment flag to be 1 with status 4 or 5; for example, status 4
        // with flag 0 stays disabled.
        if ((orders.get(position).getStatus() == 4 && orders.get(position).getIsPayment() == 1) || (orders.get(position).getStatus() == 5 && orders.get(position).getIsPayment() == 1)) {
            scanShipButton.setEnabled(true);
            scanShipButton.setBackgroundResource(R.color.btn_pink);
        }else {
            scanShipButton.setEnabled(false);
            scanShipButton.setBackgroundResource(R.color.btn_normal);
        }

        // Batch change is open for any status below 2, that is 0, 1 and any negative code.
        if (orders.get(position).getStatus() < 2) {
            batchChangeButton.setEnabled(true);
            batchChangeButton.setBackgroundResource(R.color.btn_green);
        } else {
            batchChangeButton.setEnabled(false);
            batchChangeButton.setBackgroundResource(R.color.btn_normal);
        }
    }

    @Override
    public void bindFooter(BaseViewHolder holder, int position) {
        TextView reloadBtn = (TextView) holder.findView(R.id.reload);
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reloadListener != null) {
                    // Resets the adapter's load-more state before the owner starts reloading.
                    // Without a ReloadListener, the tap does nothing, not even the reset.
                    reset();
                    reloadListener.onReload();
                }

            }
        });
    }

    @Override
    public void bindEmpty(BaseViewHolder holder, int position) {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.item_purchase_order_layout;
    }

    /**
     * Replaces both references, so bindContent and LoadMoreAdapter index the same list.
     */
    public void setOrders(List<SalesOrderBean> list) {
        this.orders = list;
        setItems(list);
    }
}

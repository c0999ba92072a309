/*
 * Wires the add-purchase screen's views into fields of AddPurchaseActivity and sends clicks from
 * five views to its single onViewClicked handler. The constructor looks up each view by id under
 * the given root view, casts it to the field's declared type and assigns it. The description
 * strings are used only in the error raised when a required view is absent or has the wrong type.
 * The five clickable views are kept in fields so that unbind can detach their listeners and drop
 * the activity reference.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class AddPurchaseActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the bound views and the clicks; unbind clears it so the binding
     * no longer holds the activity.
     */
    private AddPurchaseActivity target;
    /**
     * These views are kept only so that unbind can remove the click listeners set on them; back
     * and cancel have no activity field of their own.
     */
    private View cancelView;
    private View merchantView;
    private View modelView;
    private View backView;
    private View confirmView;

    /**
     * All lookups run eagerly here, so a layout that lacks any of these ids fails at bind time
     * rather than at first use. Every listener passes the clicked view to onViewClicked, which has
     * to tell the views apart by id.
     */
    public AddPurchaseActivity_ViewBinding(final AddPurchaseActivity addPurchaseActivity, View view) {
        this.target = addPurchaseActivity;
        addPurchaseActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        addPurchaseActivity.addPurchaseTitleTv = Utils.findRequiredViewAsType(view, R.id.add_purchase_title_tv, "field 'addPurchaseTitleTv'", TextView.class);
        addPurchaseActivity.addPurchaseOrderCodeTv = Utils.findRequiredViewAsType(view, R.id.add_purchase_order_code_tv, "field 'addPurchaseOrderCodeTv'", TextView.class);
        // The merchant view is looked up once and then both cast into the field and given a
        // listener, so a single lookup serves both purposes; the cast is to TextView, so any
        // TextView subclass in the layout is accepted.
        View merchant = Utils.findRequiredView(view, R.id.add_purchase_merchant_et, "field 'addPurchaseMerchantEt' and method 'onViewClicked'");
        addPurchaseActivity.addPurchaseMerchantEt = Utils.castView(merchant, R.id.add_purchase_merchant_et, "field 'addPurchaseMerchantEt'", TextView.class);
        this.merchantView = merchant;
        // DebouncingOnClickListener ignores clicks that come in before the previous click has
        // finished being handled, so a fast double tap reaches onViewClicked only once.
        merchant.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addPurchaseActivity.onViewClicked(v);
            }
        });
        addPurchaseActivity.addPurchaseMerchantPutAccountEt = Utils.findRequiredViewAsType(view, R.id.add_purchase_merchant_merchant_put_account, "field 'addPurchaseMerchantPutAccountEt'", TextView.class);
        View model = Utils.findRequiredView(view, R.id.add_purchase_model_tv, "field 'addPurchaseModelTv' and method 'onViewClicked'");
        addPurchaseActivity.addPurchaseModelTv = Utils.castView(model, R.id.add_purchase_model_tv, "field 'addPurchaseModelTv'", TextView.class);
        this.modelView = model;
        model.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addPurchaseActivity.onViewClicked(v);
            }
        });
        addPurchaseActivity.addPurchasePriceTv = Utils.findRequiredViewAsType(view, R.id.add_purchase_price_tv, "field 'addPurchasePriceTv'", TextView.class);
        // Quantity, address, phone and receiver are bound as EditText; the other data fields are
        // bound as TextView.
        addPurchaseActivity.addPurchaseNumberTv = Utils.findRequiredViewAsType(view, R.id.add_purchase_number_tv, "field 'addPurchaseNumberTv'", EditText.class);
        addPurchaseActivity.addPurchaseStockTv = Utils.findRequiredViewAsType(view, R.id.add_purchase_stock_tv, "field 'addPurchaseStockTv'", TextView.class);
        addPurchaseActivity.addPurchaseDebitTotalPriceTv = Utils.findRequiredViewAsType(view, R.id.add_purchase_debit_total_price_tv, "field 'addPurchaseDebitTotalPriceTv'", TextView.class);
        addPurchaseActivity.addPurchaseDebitTv = Utils.findRequiredViewAsType(view, R.id.add_purchase_debit_tv, "field 'addPurchaseDebitTv'", TextView.class);
        addPurchaseActivity.addPurchaseBillingPeriodTv = Utils.findRequiredViewAsType(view, R.id.add_purchase_billing_period_tv, "field 'addPurchaseBillingPeriodTv'", TextView.class);
        addPurchaseActivity.addPurchaseDebitPriceTv = Utils.findRequiredViewAsType(view, R.id.add_purchase_debit_price_tv, "field 'addPurchaseDebitPriceTv'", TextView.class);
        addPurchaseActivity.addPurchaseCashTv = Utils.findRequiredViewAsType(view, R.id.add_purchase_cash_tv, "field 'addPurchaseCashTv'", TextView.class);
        addPurchaseActivity.addPurchaseDebitAddressTv = Utils.findRequiredViewAsType(view, R.id.add_purchase_debit_address_tv, "field 'addPurchaseDebitAddressTv'", EditText.class);
        addPurchaseActivity.addPurchaseDebitPhoneTv = Utils.findRequiredViewAsType(view, R.id.add_purchase_debit_phone_tv, "field 'addPurchaseDebitPhoneTv'", EditText.class);
        addPurchaseActivity.addPurchaseDebitReceiverTv = Utils.findRequiredViewAsType(view, R.id.add_purchase_debit_receiver_tv, "field 'addPurchaseDebitReceiverTv'", EditText.class);
        // The confirm view must be a Button because mSaveBtn is declared that way; a view of
        // another type fails the cast here.
        View confirm = Utils.findRequiredView(view, R.id.add_purchase_confirm, "field 'mSaveBtn' and method 'onViewClicked'");
        addPurchaseActivity.mSaveBtn = Utils.castView(confirm, R.id.add_purchase_confirm, "field 'mSaveBtn'", Button.class);
        this.confirmView = confirm;
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addPurchaseActivity.onViewClicked(v);
            }
        });
        // Back and cancel need only a listener, so the view returned by the lookup is kept solely
        // for unbind.
        View back = Utils.findRequiredView(view, R.id.ll_back, "method 'onViewClicked'");
        this.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addPurchaseActivity.onViewClicked(v);
            }
        });
        View cancel = Utils.findRequiredView(view, R.id.add_purchase_cancel, "method 'onViewClicked'");
        this.cancelView = cancel;
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addPurchaseActivity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The listeners are detached before target is cleared, so a late click on a view that is
        // still attached can no longer call into the activity; the view fields themselves keep
        // their references.
        this.merchantView.setOnClickListener(null);
        this.modelView.setOnClickListener(null);
        this.confirmView.setOnClickListener(null);
        this.backView.setOnClickListener(null);
        this.cancelView.setOnClickListener(null);
        this.target = null;
    }
}

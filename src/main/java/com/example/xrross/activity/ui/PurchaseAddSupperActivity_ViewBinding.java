/*
 * Connects the views of a PurchaseAddSupperActivity layout to the activity's fields and sends taps
 * on three of them to the activity's onViewClicked method, following Butter Knife's Unbinder
 * contract. The constructor looks up each view under the given source view by resource id and
 * casts it to the widget type the field expects. Of those views, the binding keeps its own
 * references only to the three clickable ones. unbind reverses this work: it clears every bound
 * field on the activity and detaches the three click listeners. It may succeed only once per
 * binding, because it relies on the target and listener views that the constructor stored.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class PurchaseAddSupperActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. It stays non-null until unbind, which uses null as its
     * marker that the bindings were already cleared.
     */
    private PurchaseAddSupperActivity target;

    /**
     * These three references exist so that unbind can remove the listeners later. ll_back and
     * bottom_comfirm have no field on the activity, so this object is the only place their views
     * are held.
     */
    private View salesDetailMerchantTvView;
    private View llBackView;
    private View bottomComfirmView;

    /**
     * source is the root view searched for every id. The required-view lookups throw
     * IllegalStateException, with the quoted field description in the message, if an id is absent
     * or has the wrong widget type. Every id listed here must therefore exist in the layout passed
     * in.
     */
    public PurchaseAddSupperActivity_ViewBinding(final PurchaseAddSupperActivity target, View source) {
        this.target = target;

        // A scratch variable reused for each of the three clickable views, in turn.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.salesDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_title_tv, "field 'salesDetailTitleTv'", TextView.class);
        target.salesDetailOrderCodeView = Utils.findRequiredViewAsType(source, R.id.sales_detail_order_code_view, "field 'salesDetailOrderCodeView'", TextView.class);
        target.salesDetailOrderCodeTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_order_code_tv, "field 'salesDetailOrderCodeTv'", TextView.class);
        target.salesDetailMerchantView = Utils.findRequiredViewAsType(source, R.id.sales_detail_merchant_view, "field 'salesDetailMerchantView'", TextView.class);
        // The view is fetched untyped first so that the same instance can be cast into the field
        // and also given a listener. The description string names both the field and the method,
        // so a lookup failure reports both uses.
        view = Utils.findRequiredView(source, R.id.sales_detail_merchant_tv, "field 'salesDetailMerchantTv' and method 'onViewClicked'");
        target.salesDetailMerchantTv = Utils.castView(view, R.id.sales_detail_merchant_tv, "field 'salesDetailMerchantTv'", TextView.class);
        salesDetailMerchantTvView = view;
        // DebouncingOnClickListener ignores a further click on any debounced view until the first
        // click has been handled on the main thread, so a fast double tap triggers onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views share this single handler, so the activity has to tell
                // them apart by the id of the view passed in.
                target.onViewClicked(p0);
            }
        });
        target.salesDetailModelView = Utils.findRequiredViewAsType(source, R.id.sales_detail_model_view, "field 'salesDetailModelView'", TextView.class);
        target.salesDetailModelTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_model_tv, "field 'salesDetailModelTv'", TextView.class);
        target.salesDetailPriceView = Utils.findRequiredViewAsType(source, R.id.sales_detail_price_view, "field 'salesDetailPriceView'", TextView.class);
        target.salesDetailPriceTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_price_tv, "field 'salesDetailPriceTv'", TextView.class);
        target.salesDetailNumberView = Utils.findRequiredViewAsType(source, R.id.sales_detail_number_view, "field 'salesDetailNumberView'", TextView.class);
        // The number, debit and billing-period values are bound as EditText, while the
        // neighbouring value views are TextView. If the layout declares a different widget type
        // for any of these ids, the cast fails at bind time.
        target.salesDetailNumberTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_number_tv, "field 'salesDetailNumberTv'", EditText.class);
        target.salesDetailNumberLl = Utils.findRequiredViewAsType(source, R.id.sales_detail_number_ll, "field 'salesDetailNumberLl'", LinearLayout.class);
        target.salesDetailStockView = Utils.findRequiredViewAsType(source, R.id.sales_detail_stock_view, "field 'salesDetailStockView'", TextView.class);
        target.salesDetailStockTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_stock_tv, "field 'salesDetailStockTv'", TextView.class);
        target.salesDetailStockLl = Utils.findRequiredViewAsType(source, R.id.sales_detail_stock_ll, "field 'salesDetailStockLl'", LinearLayout.class);
        target.salesDetailDebitView = Utils.findRequiredViewAsType(source, R.id.sales_detail_debit_view, "field 'salesDetailDebitView'", TextView.class);
        target.salesDetailDebitTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_debit_tv, "field 'salesDetailDebitTv'", EditText.class);
        target.salesDetailDebitLl = Utils.findRequiredViewAsType(source, R.id.sales_detail_debit_ll, "field 'salesDetailDebitLl'", LinearLayout.class);
        target.salesDetailBillingPeriodView = Utils.findRequiredViewAsType(source, R.id.sales_detail_billing_period_view, "field 'salesDetailBillingPeriodView'", TextView.class);
        target.salesDetailBillingPeriodTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_billing_period_tv, "field 'salesDetailBillingPeriodTv'", EditText.class);
        target.salesDetailBillingPeriodLl = Utils.findRequiredViewAsType(source, R.id.sales_detail_billing_period_ll, "field 'salesDetailBillingPeriodLl'", LinearLayout.class);
        target.salesDetailCashView = Utils.findRequiredViewAsType(source, R.id.sales_detail_cash_view, "field 'salesDetailCashView'", TextView.class);
        target.salesDetailCashTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_cash_tv, "field 'salesDetailCashTv'", TextView.class);
        target.salesDetailDebitPriceView = Utils.findRequiredViewAsType(source, R.id.sales_detail_debit_price_view, "field 'salesDetailDebitPriceView'", TextView.class);
        target.salesDetailDebitPriceTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_debit_price_tv, "field 'salesDetailDebitPriceTv'", TextView.class);
        target.salesDetailDebitTotalPriceView = Utils.findRequiredViewAsType(source, R.id.sales_detail_debit_total_price_view, "field 'salesDetailDebitTotalPriceView'", TextView.class);
        target.salesDetailDebitTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_debit_total_price_tv, "field 'salesDetailDebitTotalPriceTv'", TextView.class);
        target.salesDetailDebitAddressView = Utils.findRequiredViewAsType(source, R.id.sales_detail_debit_address_view, "field 'salesDetailDebitAddressView'", TextView.class);
        target.salesDetailDebitAddressTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_debit_address_tv, "field 'salesDetailDebitAddressTv'", TextView.class);
        target.salesDetailDebitPhoneView = Utils.findRequiredViewAsType(source, R.id.sales_detail_debit_phone_view, "field 'salesDetailDebitPhoneView'", TextView.class);
        target.salesDetailDebitPhoneTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_debit_phone_tv, "field 'salesDetailDebitPhoneTv'", TextView.class);
        target.salesDetailDebitReceiverView = Utils.findRequiredViewAsType(source, R.id.sales_detail_debit_receiver_view, "field 'salesDetailDebitReceiverView'", TextView.class);
        target.salesDetailDebitReceiverTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_debit_receiver_tv, "field 'salesDetailDebitReceiverTv'", TextView.class);
        // ll_back is bound only for its click handler, so no field on the activity is assigned
        // here.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // bottom_comfirm is also click-only. The id must keep this exact spelling to match the
        // layout resource.
        view = Utils.findRequiredView(source, R.id.bottom_comfirm, "method 'onViewClicked'");
        bottomComfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local first so that the field can be cleared before the
        // activity's views are released.
        PurchaseAddSupperActivity target = this.target;
        // A second call throws instead of returning quietly, so double unbinding shows up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null stops the activity from holding views of a layout that is
        // being torn down. Code that reads these fields after unbind gets null.
        target.tvTitle = null;
        target.salesDetailTitleTv = null;
        target.salesDetailOrderCodeView = null;
        target.salesDetailOrderCodeTv = null;
        target.salesDetailMerchantView = null;
        target.salesDetailMerchantTv = null;
        target.salesDetailModelView = null;
        target.salesDetailModelTv = null;
        target.salesDetailPriceView = null;
        target.salesDetailPriceTv = null;
        target.salesDetailNumberView = null;
        target.salesDetailNumberTv = null;
        target.salesDetailNumberLl = null;
        target.salesDetailStockView = null;
        target.salesDetailStockTv = null;
        target.salesDetailStockLl = null;
        target.salesDetailDebitView = null;
        target.salesDetailDebitTv = null;
        target.salesDetailDebitLl = null;
        target.salesDetailBillingPeriodView = null;
        target.salesDetailBillingPeriodTv = null;
        target.salesDetailBillingPeriodLl = null;
        target.salesDetailCashView = null;
        target.salesDetailCashTv = null;
        target.salesDetailDebitPriceView = null;
        target.salesDetailDebitPriceTv = null;
        target.salesDetailDebitTotalPriceView = null;
        target.salesDetailDebitTotalPriceTv = null;
        target.salesDetailDebitAddressView = null;
        target.salesDetailDebitAddressTv = null;
        target.salesDetailDebitPhoneView = null;
        target.salesDetailDebitPhoneTv = null;
        target.salesDetailDebitReceiverView = null;
        target.salesDetailDebitReceiverTv = null;

        // Each listener captures target, so clearing it removes the path from the view back to the
        // activity. This step needs the constructor to have run fully, since it dereferences the
        // stored view without a null check.
        salesDetailMerchantTvView.setOnClickListener(null);
        salesDetailMerchantTvView = null;

        // The back view has no activity field, so this stored reference is the only way to reach
        // it and detach its listener.
        llBackView.setOnClickListener(null);
        llBackView = null;

        // The confirm view is detached the same way. Its reference is then dropped so this binding
        // object no longer keeps it alive.
        bottomComfirmView.setOnClickListener(null);
        bottomComfirmView = null;
    }
}

/*
 * Connects AddSalesOrderActivity's view fields to the views of its inflated layout and routes
 * clicks from eight of those views to the activity's single onViewClicked handler, which tells
 * them apart by id. The constructor looks up each view by id in source, casts it to the field's
 * declared type and stores it on the target. Views that also take clicks are kept in this object's
 * private View fields so that unbind can later detach their listeners. unbind runs after the
 * constructor and may run only once; it empties the target's fields and the stored views.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class AddSalesOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private AddSalesOrderActivity target;

    /**
     * Click-bound views, kept only so unbind can remove their listeners; back and cancel have no
     * activity field, so these are the only references this class holds to them.
     */
    private View merchantTvView;
    private View modelTvView;
    private View changeView;
    private View confirmPaymentView;
    private View bottomChangeView;
    private View saveView;
    private View backView;
    private View cancelView;

    /**
     * Every lookup is required: findRequiredView throws when the id is absent from source, and
     * findRequiredViewAsType or castView also throws when the view is not of the expected class. A
     * layout change that drops or retypes any of these views therefore fails here, at bind time,
     * instead of later as a null or cast error. The quoted description strings only feed those
     * exception messages.
     */
    public AddSalesOrderActivity_ViewBinding(final AddSalesOrderActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, which needs the raw View both for the cast into the
        // field and for attaching the listener.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.salesDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_title_tv, "field 'salesDetailTitleTv'", TextView.class);
        target.salesDetailOrderCodeView = Utils.findRequiredViewAsType(source, R.id.sales_detail_order_code_view, "field 'salesDetailOrderCodeView'", TextView.class);
        target.salesDetailOrderCodeTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_order_code_tv, "field 'salesDetailOrderCodeTv'", TextView.class);
        target.salesDetailMerchantView = Utils.findRequiredViewAsType(source, R.id.sales_detail_merchant_view, "field 'salesDetailMerchantView'", TextView.class);
        // The merchant text view is both a field and a click target: it is found once as a plain
        // View and then cast, so the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.sales_detail_merchant_tv, "field 'salesDetailMerchantTv' and method 'onViewClicked'");
        target.salesDetailMerchantTv = Utils.castView(view, R.id.sales_detail_merchant_tv, "field 'salesDetailMerchantTv'", TextView.class);
        merchantTvView = view;
        // DebouncingOnClickListener drops further clicks on any view using it until a reset it
        // posts to the main thread has run, so a quick double tap does not call onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.salesDetailMerchantPutAccountTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_merchant_put_account, "field 'salesDetailMerchantPutAccountTv'", TextView.class);
        target.salesDetailModelView = Utils.findRequiredViewAsType(source, R.id.sales_detail_model_view, "field 'salesDetailModelView'", TextView.class);
        // The model text view is bound the same way as the merchant view: one lookup serves the
        // field, the stored reference and the listener.
        view = Utils.findRequiredView(source, R.id.sales_detail_model_tv, "field 'salesDetailModelTv' and method 'onViewClicked'");
        target.salesDetailModelTv = Utils.castView(view, R.id.sales_detail_model_tv, "field 'salesDetailModelTv'", TextView.class);
        modelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.salesDetailPriceView = Utils.findRequiredViewAsType(source, R.id.sales_detail_price_view, "field 'salesDetailPriceView'", TextView.class);
        target.salesDetailPriceTv = Utils.findRequiredViewAsType(source, R.id.sales_detail_price_tv, "field 'salesDetailPriceTv'", TextView.class);
        target.salesDetailNumberView = Utils.findRequiredViewAsType(source, R.id.sales_detail_number_view, "field 'salesDetailNumberView'", TextView.class);
        // The number, debit and billing-period inputs are EditText, unlike the TextView labels
        // beside them; the activity's field types must match these classes or the cast check
        // throws.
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
        // The change and confirm-payment buttons both feed onViewClicked, so the handler must
        // switch on their ids to tell them apart.
        view = Utils.findRequiredView(source, R.id.sales_detail_change, "field 'salesDetailChange' and method 'onViewClicked'");
        target.salesDetailChange = Utils.castView(view, R.id.sales_detail_change, "field 'salesDetailChange'", Button.class);
        changeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sales_detail_confirm_payment, "field 'salesDetailConfirmPayment' and method 'onViewClicked'");
        target.salesDetailConfirmPayment = Utils.castView(view, R.id.sales_detail_confirm_payment, "field 'salesDetailConfirmPayment'", Button.class);
        confirmPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The whole bottom change row, a LinearLayout, takes clicks, not only a button inside it.
        view = Utils.findRequiredView(source, R.id.sales_bottom_change_ll, "field 'salesBottomChangeLl' and method 'onViewClicked'");
        target.salesBottomChangeLl = Utils.castView(view, R.id.sales_bottom_change_ll, "field 'salesBottomChangeLl'", LinearLayout.class);
        bottomChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The bottom add row is bound as a field only and gets no listener.
        target.salesBottomAddLl = Utils.findRequiredViewAsType(source, R.id.sales_bottom_add_ll, "field 'salesBottomAddLl'", LinearLayout.class);
        // Field mSaveBtn is bound to the sales_bottom_comfirm id; the id and the field name
        // differ, so search by either one when tracing the save button.
        view = Utils.findRequiredView(source, R.id.sales_bottom_comfirm, "field 'mSaveBtn' and method 'onViewClicked'");
        target.mSaveBtn = Utils.castView(view, R.id.sales_bottom_comfirm, "field 'mSaveBtn'", Button.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back and cancel only take clicks and have no activity field, so the View kept here is
        // the only reference to them.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sales_bottom_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local and nulls the field before clearing, so a second call finds
        // null and throws IllegalStateException instead of clearing twice.
        AddSalesOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree; any activity code
        // that runs after unbind and touches these fields gets null.
        target.tvTitle = null;
        target.salesDetailTitleTv = null;
        target.salesDetailOrderCodeView = null;
        target.salesDetailOrderCodeTv = null;
        target.salesDetailMerchantView = null;
        target.salesDetailMerchantTv = null;
        target.salesDetailMerchantPutAccountTv = null;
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
        target.salesDetailChange = null;
        target.salesDetailConfirmPayment = null;
        target.salesBottomChangeLl = null;
        target.salesBottomAddLl = null;
        target.mSaveBtn = null;

        // Listeners are removed as well, because each anonymous listener holds the activity;
        // without this step a view that is still retained would keep the activity reachable.
        merchantTvView.setOnClickListener(null);
        merchantTvView = null;
        modelTvView.setOnClickListener(null);
        modelTvView = null;
        changeView.setOnClickListener(null);
        changeView = null;
        confirmPaymentView.setOnClickListener(null);
        confirmPaymentView = null;
        bottomChangeView.setOnClickListener(null);
        bottomChangeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        backView.setOnClickListener(null);
        backView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}

/*
 * Binds the purchase order screen's views to its activity. The constructor finds each view by id
 * in the given root and stores the typed view in the activity's field. It gives every clickable
 * view a debouncing listener, and each one forwards to the activity's single onViewClicked method,
 * so that method has to tell clicks apart by view id. The binding also keeps its own reference to
 * each clicked view. Every lookup is required, so a layout missing any of these ids makes
 * construction fail.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 采购订单
 */
public class PurchaseOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in and whose onViewClicked receives every click registered
     * below.
     */
    private PurchaseOrderActivity target;

    /**
     * References to the views that got click listeners, one per listener, held by the binding
     * besides the activity's own fields.
     */
    private View llDateView;
    private View llSingleNumberView;
    private View llPaymentView;
    private View llModelView;
    private View llMerchantView;
    private View llResetView;
    private View fabAddView;
    private View searchTitleBackView; //返回

    public PurchaseOrderActivity_ViewBinding(final PurchaseOrderActivity target, View source) {
        this.target = target;

        // The quoted description only names the field in the error raised when the id is absent or
        // the view has the wrong type.
        target.searchTitleEt = Utils.findRequiredViewAsType(source, R.id.search_title_et, "field 'searchTitleEt'", EditText.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'mLoadView'", ProgressBar.class);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);

        // Each clickable view is found once as a plain View, then cast with a checked cast for the
        // field, and the same instance gets the listener. The description names both the field and
        // the handler because one lookup serves both.
        View view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
        target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        llDateView = view;
        // The debouncing listener suppresses rapid repeated clicks, so one quick double tap calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_single_number, "field 'llSingleNumber' and method 'onViewClicked'");
        target.llSingleNumber = Utils.castView(view, R.id.ll_single_number, "field 'llSingleNumber'", LinearLayout.class);
        llSingleNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_payment, "field 'llPayment' and method 'onViewClicked'");
        target.llPayment = Utils.castView(view, R.id.ll_payment, "field 'llPayment'", LinearLayout.class);
        llPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_model, "field 'llModel' and method 'onViewClicked'");
        target.llModel = Utils.castView(view, R.id.ll_model, "field 'llModel'", LinearLayout.class);
        llModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_merchant, "field 'llMerChant' and method 'onViewClicked'");
        target.llMerChant = Utils.castView(view, R.id.ll_merchant, "field 'llMerChant'", LinearLayout.class);
        llMerchantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_reset, "field 'llReset' and method 'onViewClicked'");
        target.llReset = Utils.castView(view, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
        llResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The floating add button is routed to the same onViewClicked as the filter rows.
        view = Utils.findRequiredView(source, R.id.fab_add, "field 'fab_add' and method 'onViewClicked'");
        target.fab_add = Utils.castView(view, R.id.fab_add, "field 'fab_add'", FloatingActionButton.class);
        fabAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The back icon has no field on the activity, so only the click is wired and the
        // description names only the method.
        view = Utils.findRequiredView(source, R.id.search_title_back_iv, "method 'onViewClicked'");
        searchTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}

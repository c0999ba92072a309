/*
 * Connects OutBoundActivity's fields to views found under a given root view, and routes clicks on
 * three views to the activity's onViewClicked. These three views are the save button, the cancel
 * button and the back area. The constructor does every lookup and listener setup in one pass.
 * unbind reverses it by nulling the activity's fields and detaching the three listeners, and it
 * may run only once. The binding keeps the target and the three clickable views so that unbind can
 * reach them later.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class OutBoundActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private OutBoundActivity target;

    /**
     * Kept, like the two view fields below, only so unbind can detach the click listeners set in
     * the constructor.
     */
    private View saveButtonView;

    private View cancelButtonView;

    private View backView;

    /**
     * Each lookup searches the subtree of source. A missing id or a view of the wrong type throws
     * at once, and the error names the quoted description, so the layout and the activity's fields
     * must agree before the screen can open.
     */
    public OutBoundActivity_ViewBinding(final OutBoundActivity target, View source) {
        this.target = target;
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleName'", TextView.class);
        target.mOrderFinishNumTv = Utils.findRequiredViewAsType(source, R.id.tv_order_finish_num, "field 'mOrderFinishNumTv'", TextView.class);
        target.mOrderNoFinishNumTv = Utils.findRequiredViewAsType(source, R.id.tv_order_no_finish_num, "field 'mOrderNoFinishNumTv'", TextView.class);
        target.mOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mOrderStatusTv'", TextView.class);
        target.mOrderPutinNumTv = Utils.findRequiredViewAsType(source, R.id.tv_order_putin_num, "field 'mOrderPutinNumTv'", TextView.class);
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        // These views are looked up and cast as TextView, so the activity's matching fields must
        // accept a TextView.
        target.et_order_id = Utils.findRequiredViewAsType(source, R.id.et_order_id, "field 'et_order_id'", TextView.class);
        target.et_order_model = Utils.findRequiredViewAsType(source, R.id.et_order_model, "field 'et_order_model'", TextView.class);
        target.et_order_num = Utils.findRequiredViewAsType(source, R.id.et_order_num, "field 'et_order_num'", TextView.class);
        target.et_order_finish_num = Utils.findRequiredViewAsType(source, R.id.et_order_finish_num, "field 'et_order_finish_num'", TextView.class);
        target.et_order_no_finish_num = Utils.findRequiredViewAsType(source, R.id.et_order_no_finish_num, "field 'et_order_no_finish_num'", TextView.class);
        target.et_order_status = Utils.findRequiredViewAsType(source, R.id.et_order_status, "field 'et_order_status'", TextView.class);
        target.et_order_putin_num = Utils.findRequiredViewAsType(source, R.id.et_order_putin_num, "field 'et_order_putin_num'", TextView.class);
        target.mOrderDetailsBoxNumTv = Utils.findRequiredViewAsType(source, R.id.order_details_box_num, "field 'mOrderDetailsBoxNumTv'", TextView.class);
        // This view and the one bound to mOutBoundEtBoxNum are cast to EditText, so the layout
        // must provide editable views under those ids.
        target.mOutBoundFirstBoxTvView = Utils.findRequiredViewAsType(source, R.id.inbound_detail_et_first_box, "field 'mOutBoundFirstBoxTvView'", EditText.class);
        target.mOutBoundFirstBoxNumTvView = Utils.findRequiredViewAsType(source, R.id.inbound_detail_et_num, "field 'mOutBoundFirstBoxNumTvView'", TextView.class);
        target.mOutBoundedBoxNumView = Utils.findRequiredViewAsType(source, R.id.inbound_detail_et_query_boxnum, "field 'mOutBoundedBoxNumView'", TextView.class);
        target.mOutBoundEtBoxNum = Utils.findRequiredViewAsType(source, R.id.inbound_detail_et_boxnum, "field 'mOutBoundEtBoxNum'", EditText.class);
        // The view is found first without a type because it serves both as a field and as a click
        // source; castView then checks its type for the field.
        View view = Utils.findRequiredView(source, R.id.btn_order_code_save, "field 'mOutBoundGoodBtnView' and method 'onViewClicked'");
        target.mOutBoundGoodBtnView = Utils.castView(view, R.id.btn_order_code_save, "field 'mOutBoundGoodBtnView'", Button.class);
        saveButtonView = view;

        // The debouncing listener drops repeat clicks that arrive before the previous one is
        // handled. It passes the clicked view on, so onViewClicked can tell the three sources
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The local view variable is reused here. saveButtonView already holds the previous view,
        // so the listener set above stays reachable for unbind.
        view = Utils.findRequiredView(source, R.id.btn_order_code_cancel, "field 'mCancelGoodBtnView' and method 'onViewClicked'");
        target.mCancelGoodBtnView = Utils.castView(view, R.id.btn_order_code_cancel, "field 'mCancelGoodBtnView'", Button.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mUnOutBoundGoodLlView = Utils.findRequiredViewAsType(source, R.id.uninbound_good_Ll, "field 'mUnOutBoundGoodLlView'", LinearLayout.class);
        target.mOutBoundedGoodLlView = Utils.findRequiredViewAsType(source, R.id.inbounded_good_Ll, "field 'mOutBoundedGoodLlView'", LinearLayout.class);
        target.mInBoundSnImg = Utils.findRequiredViewAsType(source, R.id.item_scan_inbound_detail_sn_img, "field 'mInBoundSnImg'", ImageView.class);
        target.scanOutBoundRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'scanOutBoundRecyclerView'", RecyclerView.class);
        target.scanOutBoundedRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_outbound, "field 'scanOutBoundedRecyclerView'", RecyclerView.class);
        // source is overwritten with the back view, so any lookup added below this line would
        // search only inside that view. New bindings belong above it.
        source = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local and then cleared, so a second call finds null and reaches the
        // exception at the end.
        OutBoundActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mTitleName = null;
            target.mOrderFinishNumTv = null;
            target.mOrderNoFinishNumTv = null;
            target.mOrderStatusTv = null;
            target.mOrderPutinNumTv = null;
            target.tv_order_time = null;
            target.et_order_id = null;
            target.et_order_model = null;
            target.et_order_num = null;
            target.et_order_finish_num = null;
            target.et_order_no_finish_num = null;
            target.et_order_status = null;
            target.et_order_putin_num = null;
            target.mOrderDetailsBoxNumTv = null;
            target.mOutBoundFirstBoxTvView = null;
            target.mOutBoundFirstBoxNumTvView = null;
            target.mOutBoundedBoxNumView = null;
            target.mOutBoundEtBoxNum = null;
            target.mOutBoundGoodBtnView = null;
            target.mCancelGoodBtnView = null;
            target.mUnOutBoundGoodLlView = null;
            target.mOutBoundedGoodLlView = null;
            target.mInBoundSnImg = null;
            target.scanOutBoundRecyclerView = null;
            target.scanOutBoundedRecyclerView = null;
            // Each listener captures the activity, so detaching them stops the views from holding
            // it once the references are dropped.
            saveButtonView.setOnClickListener(null);
            saveButtonView = null;
            cancelButtonView.setOnClickListener(null);
            cancelButtonView = null;
            backView.setOnClickListener(null);
            backView = null;
            return;
        }
        // Reached only when unbind runs after an earlier call has already cleared the target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Binds each view of SanReceiptActivity by id into its matching field and routes clicks on the
 * save, cancel and back views to onViewClicked through debouncing listeners. The three clickable
 * views are also kept here, so that unbind can detach their listeners after it clears every field
 * on the activity.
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

public class SanReceiptActivity_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and cleared by unbind; a null value means the bindings were already
	 * released.
	 */
	private SanReceiptActivity target;

	/**
	 * Kept only so that unbind can remove the click listeners from these views.
	 */
	private View saveButtonView;
	private View cancelButtonView;
	private View backView;

	/**
	 * Each required lookup fails with the quoted field description when a view is missing or has a
	 * different type, so the layout must contain every id used here.
	 */
	public SanReceiptActivity_ViewBinding(final SanReceiptActivity target, View source) {
		this.target = target;

		View view;
		target.mTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleName'", TextView.class);
		target.mOrderFinishNumTv = Utils.findRequiredViewAsType(source, R.id.tv_order_finish_num, "field 'mOrderFinishNumTv'", TextView.class);
		target.mOrderNoFinishNumTv = Utils.findRequiredViewAsType(source, R.id.tv_order_no_finish_num, "field 'mOrderNoFinishNumTv'", TextView.class);
		target.mOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mOrderStatusTv'", TextView.class);
		target.mOrderPutinNumTv = Utils.findRequiredViewAsType(source, R.id.tv_order_putin_num, "field 'mOrderPutinNumTv'", TextView.class);
		target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
		target.et_order_id = Utils.findRequiredViewAsType(source, R.id.et_order_id, "field 'et_order_id'", TextView.class);
		target.et_order_model = Utils.findRequiredViewAsType(source, R.id.et_order_model, "field 'et_order_model'", TextView.class);
		target.et_order_num = Utils.findRequiredViewAsType(source, R.id.et_order_num, "field 'et_order_num'", TextView.class);
		target.et_order_finish_num = Utils.findRequiredViewAsType(source, R.id.et_order_finish_num, "field 'et_order_finish_num'", TextView.class);
		target.et_order_no_finish_num = Utils.findRequiredViewAsType(source, R.id.et_order_no_finish_num, "field 'et_order_no_finish_num'", TextView.class);
		target.et_order_status = Utils.findRequiredViewAsType(source, R.id.et_order_status, "field 'et_order_status'", TextView.class);
		target.et_order_putin_num = Utils.findRequiredViewAsType(source, R.id.et_order_putin_num, "field 'et_order_putin_num'", TextView.class);
		target.mOrderDetailsBoxNumTv = Utils.findRequiredViewAsType(source, R.id.order_details_box_num, "field 'mOrderDetailsBoxNumTv'", TextView.class);
		target.mReceiptFirstBoxTvView = Utils.findRequiredViewAsType(source, R.id.inbound_detail_et_first_box, "field 'mReceiptFirstBoxTvView'", EditText.class);
		target.mReceiptFirstBoxNumTvView = Utils.findRequiredViewAsType(source, R.id.inbound_detail_et_num, "field 'mReceiptFirstBoxNumTvView'", TextView.class);
		target.mReceiptEtBoxNum = Utils.findRequiredViewAsType(source, R.id.inbound_detail_et_boxnum, "field 'mReceiptEtBoxNum'", EditText.class);
		target.mReceiptedEtBoxNum = Utils.findRequiredViewAsType(source, R.id.inbound_detail_et_query_boxnum, "field 'mReceiptedEtBoxNum'", TextView.class);
		// Looked up as a plain View first so the same reference serves both the typed button field
		// and the click listener.
		view = Utils.findRequiredView(source, R.id.btn_order_code_save, "field 'mReceiptGoodBtnView' and method 'onViewClicked'");
		target.mReceiptGoodBtnView = Utils.castView(view, R.id.btn_order_code_save, "field 'mReceiptGoodBtnView'", Button.class);
		saveButtonView = view;
		// The debouncing listener ignores repeated clicks that arrive in quick succession, so a
		// double tap on save submits only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override 
			public void
			doClick(View clickedView) {
				target.onViewClicked(clickedView);
				
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_order_code_cancel, "field 'mCancelGoodBtnView' and method 'onViewClicked'");
		target.mCancelGoodBtnView = Utils.castView(view, R.id.btn_order_code_cancel, "field 'mCancelGoodBtnView'", Button.class);
		cancelButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override 
			public void
			doClick(View clickedView) {
				target.onViewClicked(clickedView);
				
			}
		});
		target.mUnOutBoundGoodLlView = Utils.findRequiredViewAsType(source, R.id.uninbound_good_Ll, "field 'mUnOutBoundGoodLlView'", LinearLayout.class);
		target.mOutBoundedGoodLlView = Utils.findRequiredViewAsType(source, R.id.inbounded_good_Ll, "field 'mOutBoundedGoodLlView'", LinearLayout.class);
		target.mInBoundSnImg = Utils.findRequiredViewAsType(source, R.id.item_scan_inbound_detail_sn_img, "field 'mInBoundSnImg'", ImageView.class);
		target.scanReceiptRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'scanReceiptRecyclerView'", RecyclerView.class);
		target.scanOutBoundedRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_outbound, "field 'scanOutBoundedRecyclerView'", RecyclerView.class);
		// The back view is bound only for its click and has no field on the activity.
		view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override 
			public void
			doClick(View clickedView) {
				target.onViewClicked(clickedView);
				
			}
		});
	}

	/**
	 * Releases the view references held by the activity and the click listeners that point back to
	 * it.
	 */
	@Override 
	public void unbind() {
		SanReceiptActivity target = this.target;
		if (target == null) {
			// A second call reaches this point after the target was cleared and throws.
			throw new IllegalStateException("Bindings already cleared.");
		}

		// Cleared before the fields, so that any later call fails the null check above.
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
		target.mReceiptFirstBoxTvView = null;
		target.mReceiptFirstBoxNumTvView = null;
		target.mReceiptEtBoxNum = null;
		target.mReceiptedEtBoxNum = null;
		target.mReceiptGoodBtnView = null;
		target.mCancelGoodBtnView = null;
		target.mUnOutBoundGoodLlView = null;
		target.mOutBoundedGoodLlView = null;
		target.mInBoundSnImg = null;
		target.scanReceiptRecyclerView = null;
		target.scanOutBoundedRecyclerView = null;

		// Removing the listeners drops their references to the activity.
		saveButtonView.setOnClickListener(null);
		saveButtonView = null;
		cancelButtonView.setOnClickListener(null);
		cancelButtonView = null;
		backView.setOnClickListener(null);
		backView = null;
	}
}

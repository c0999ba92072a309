/*
 * Binds the thirteen view fields of EditProductActivity to views in a source hierarchy and later
 * clears them. The constructor looks up each id with Utils.findRequiredViewAsType, which fails
 * when the id is absent or the view has another type. It writes each result straight into the
 * activity's package-visible fields. No click listeners are set. unbind nulls the same thirteen
 * fields and can succeed just once per binding.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class EditProductActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. A null here means the bindings are gone, and unbind uses
   * that to reject a second call.
   */
  private EditProductActivity target;

  /**
   * Field order does not matter, but every id must exist in source. A single missing view aborts
   * the constructor, and the fields set before it stay filled.
   */
  public EditProductActivity_ViewBinding(EditProductActivity target, View source) {
    this.target = target;

    target.level1InvestAmountEt = Utils.findRequiredViewAsType(source, R.id.level1_invest_amount_et, "field 'level1InvestAmountEt'", EditText.class);
    target.level1InvestScaleTv = Utils.findRequiredViewAsType(source, R.id.level1_invest_scale_tv, "field 'level1InvestScaleTv'", TextView.class);
    target.level1ProfitAmountEt = Utils.findRequiredViewAsType(source, R.id.level1_profit_amount_et, "field 'level1ProfitAmountEt'", EditText.class);
    target.level1ProfitScaleTv = Utils.findRequiredViewAsType(source, R.id.level1_profit_scale_tv, "field 'level1ProfitScaleTv'", TextView.class);
    target.level2InvestAmountEt = Utils.findRequiredViewAsType(source, R.id.level2_invest_amount_et, "field 'level2InvestAmountEt'", EditText.class);
    target.level2InvestScaleTv = Utils.findRequiredViewAsType(source, R.id.level2_invest_scale_tv, "field 'level2InvestScaleTv'", TextView.class);
    target.level2ProfitAmountEt = Utils.findRequiredViewAsType(source, R.id.level2_profit_amount_et, "field 'level2ProfitAmountEt'", EditText.class);
    target.level2ProfitScaleTv = Utils.findRequiredViewAsType(source, R.id.level2_profit_scale_tv, "field 'level2ProfitScaleTv'", TextView.class);
    target.level3InvestAmountEt = Utils.findRequiredViewAsType(source, R.id.level3_invest_amount_et, "field 'level3InvestAmountEt'", EditText.class);
    target.level3InvestScaleTv = Utils.findRequiredViewAsType(source, R.id.level3_invest_scale_tv, "field 'level3InvestScaleTv'", TextView.class);
    target.level3ProfitAmountEt = Utils.findRequiredViewAsType(source, R.id.level3_profit_amount_et, "field 'level3ProfitAmountEt'", EditText.class);
    target.level3ProfitScaleTv = Utils.findRequiredViewAsType(source, R.id.level3_profit_scale_tv, "field 'level3ProfitScaleTv'", TextView.class);
    target.businessLayout = Utils.findRequiredViewAsType(source, R.id.business_layout, "field 'businessLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local and then nulls the field. A repeated unbind therefore finds null
    // and throws instead of clearing the fields twice.
    EditProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views, so the old view
    // hierarchy is no longer reachable through it.
    target.level1InvestAmountEt = null;
    target.level1InvestScaleTv = null;
    target.level1ProfitAmountEt = null;
    target.level1ProfitScaleTv = null;
    target.level2InvestAmountEt = null;
    target.level2InvestScaleTv = null;
    target.level2ProfitAmountEt = null;
    target.level2ProfitScaleTv = null;
    target.level3InvestAmountEt = null;
    target.level3InvestScaleTv = null;
    target.level3ProfitAmountEt = null;
    target.level3ProfitScaleTv = null;
    target.businessLayout = null;
  }
}

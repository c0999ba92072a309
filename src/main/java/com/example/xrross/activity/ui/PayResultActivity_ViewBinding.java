/*
 * Connects PayResultActivity's four views to its fields and sends clicks on the back area to
 * onViewClicked through a debouncing listener. unbind nulls those fields and detaches the
 * listener, and a second call throws.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class PayResultActivity_ViewBinding
  implements Unbinder
{
  private PayResultActivity target;
  /**
   * Kept only so unbind can remove the click listener.
   */
  private View backView;
  
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source)
  {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.payResultIv = Utils.findRequiredViewAsType(source, R.id.pay_result_iv, "field 'payResultIv'", ImageView.class);
    target.payResultTv = Utils.findRequiredViewAsType(source, R.id.pay_result_tv, "field 'payResultTv'", TextView.class);
    target.countdownTv = Utils.findRequiredViewAsType(source, R.id.countdown_tv, "field 'countdownTv'", TextView.class);
    // source now points to the back view, so any lookup placed after this line would search only
    // inside it.
    source = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    this.backView = source;
    source.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onViewClicked(view);
      }
    });
  }
  
  public void unbind()
  {
    PayResultActivity target = this.target;
    // A null target means unbind already ran, and the call then ends in the exception below.
    if (target != null)
    {
      this.target = null;
      target.tvTitle = null;
      target.payResultIv = null;
      target.payResultTv = null;
      target.countdownTv = null;
      this.backView.setOnClickListener(null);
      this.backView = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}

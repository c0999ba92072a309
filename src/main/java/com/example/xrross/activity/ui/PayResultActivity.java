/*
 * Shows a payment outcome read from the intent extra "pay_result", then closes itself after a
 * five-second countdown. onCreate binds the views, initData reads the flag and sets the title, and
 * showResultAndCountdown chooses the failure visuals and starts the timer. Tapping back finishes
 * the screen early.
 */
package com.example.xrross.activity.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.activity.base.BaseActivity;

public class PayResultActivity
  extends BaseActivity
{
  @BindView(R.id.countdown_tv)
  TextView countdownTv;
  /**
   * False by default, so a missing extra is displayed as a failure.
   */
  private boolean paySuccess = false;
  @BindView(R.id.pay_result_iv)
  ImageView payResultIv;
  @BindView(R.id.pay_result_tv)
  TextView payResultTv;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  
  private void initData()
  {
    this.paySuccess = getIntent().getBooleanExtra("pay_result", false);
    this.tvTitle.setText("支付结果");
  }
  
  private void showResultAndCountdown()
  {
    // Only the failure case changes the image and the text; success keeps whatever the layout
    // declares.
    if (!this.paySuccess)
    {
      this.payResultIv.setImageResource(R.drawable.icon_pay_fails);
      this.payResultTv.setText("支付失败");
    }
    this.countdownTv.setText("5秒后返回");
    // The timer ticks every second for five seconds, and onFinish closes the activity when it runs
    // out.
    new CountDownTimer(5000L, 1000L)
    {
      public void onFinish()
      {
        PayResultActivity.this.finish();
      }
      
      public void onTick(long millisUntilFinished)
      {
        TextView localTextView = PayResultActivity.this.countdownTv;
        StringBuilder localStringBuilder = new StringBuilder();
        // Integer division truncates the remaining time, for example 4987 ms left is shown as 4.
        localStringBuilder.append(millisUntilFinished / 1000L);
        localStringBuilder.append("秒后返回");
        localTextView.setText(localStringBuilder.toString());
      }
    }.start();
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_result);
    ButterKnife.bind(this);
    initData();
    showResultAndCountdown();
  }
  
  @OnClick({R.id.ll_back})
  public void onViewClicked(View view)
  {
    if (view.getId() == R.id.ll_back) {
      finish();
    }
  }
}

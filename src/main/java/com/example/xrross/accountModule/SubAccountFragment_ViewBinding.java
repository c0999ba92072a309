/*
 * Wires a SubAccountFragment to its inflated layout. The constructor looks up six display views
 * and stores them in the fragment's fields, then attaches click listeners to three more views,
 * each forwarding the click to the fragment's onViewClicked. The three clickable views are kept in
 * this object's own fields only so that unbind can detach their listeners later. unbind runs once,
 * on teardown, and clears both the fragment's view fields and the listeners so nothing keeps the
 * old view tree reachable.
 */
package com.example.xrross.accountModule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class SubAccountFragment_ViewBinding implements Unbinder {
  private SubAccountFragment target;

  private View resetPasswordView;

  private View outAccountView;

  private View settingView;

  @UiThread
  public SubAccountFragment_ViewBinding(final SubAccountFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing from source or the view has
    // another type, and the quoted description names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.tvIsBindWechat = Utils.findRequiredViewAsType(source, R.id.tv_is_bind_wechat, "field 'tvIsBindWechat'", TextView.class);
    target.tvIsBindQq = Utils.findRequiredViewAsType(source, R.id.tv_is_bind_qq, "field 'tvIsBindQq'", TextView.class);
    target.llLoginOptions = Utils.findRequiredViewAsType(source, R.id.ll_login_options, "field 'llLoginOptions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_account_reset_password, "method 'onViewClicked'");
    resetPasswordView = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread has
    // re-enabled it, so a quick double tap reaches onViewClicked once; the handler captures
    // target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_account, "method 'onViewClicked'");
    outAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_tv, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubAccountFragment target = this.target;
    // A second unbind call finds target already null and throws, so it must be called exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvTelephone = null;
    target.tvIsBindWechat = null;
    target.tvIsBindQq = null;
    target.llLoginOptions = null;

    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
    outAccountView.setOnClickListener(null);
    outAccountView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}

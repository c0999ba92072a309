/*
 * Connects SettingActivity to its layout. It fills the title, status, image and lock-row fields
 * and sends taps on the lock row and the back view to onViewClicked. unbind clears the fields and
 * listeners again, and a second unbind throws.
 */
package com.example.xrross.accountModule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private SettingActivity target;

    private View viewSetLockRl;
    private View viewLlBack;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.setLockStatusTv = Utils.findRequiredViewAsType(source, R.id.set_lock_status_tv, "field 'setLockStatusTv'", TextView.class);
        target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
        // The lock row is both a field and a click target. It is found once, then cast to
        // RelativeLayout, and the cast throws if the view has another type.
        view = Utils.findRequiredView(source, R.id.set_lock_rl, "field 'setLockRl' and method 'onViewClicked'");
        target.setLockRl = Utils.castView(view, R.id.set_lock_rl, "field 'setLockRl'", RelativeLayout.class);
        viewSetLockRl = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not start two
        // gesture screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.setLockStatusTv = null;
        target.imgView = null;
        target.setLockRl = null;

        // Both click listeners are removed before the references are dropped, so the views no
        // longer call back into the activity.
        viewSetLockRl.setOnClickListener(null);
        viewSetLockRl = null;
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;

    }
}

/*
 * Finds the views of GesturePwdCheckActivity by id and stores them in its fields, and sends clicks
 * on password_login_tv to its onViewClicked; unbind undoes both.
 */
package com.example.xrross.accountModule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;
import com.zenritia.commonmodule.gesturelock.EasyGestureLockLayout;

public class GesturePwdCheckActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    private GesturePwdCheckActivity target;
    /**
     * This is kept only so unbind can remove the click listener set here.
     */
    private View passwordLoginView;

    public GesturePwdCheckActivity_ViewBinding(final GesturePwdCheckActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or one of another type makes this throw, and the quoted text names the
        // field in the error message.
        target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", EasyGestureLockLayout.class);
        view = Utils.findRequiredView(source, R.id.password_login_tv, "method 'onViewClicked'");
        passwordLoginView = view;
        // The debouncing listener drops further clicks until the current one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GesturePwdCheckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGo = null;
        target.tvTip = null;
        target.layoutParent = null;

        passwordLoginView.setOnClickListener(null);
        passwordLoginView = null;
    }
}

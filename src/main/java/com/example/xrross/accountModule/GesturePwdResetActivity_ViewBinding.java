/*
 * Binds five views of GesturePwdResetActivity to its fields by id and forwards clicks on ll_back
 * to its onViewClicked; unbind clears the fields and the listener again.
 */
package com.example.xrross.accountModule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;
import com.zenritia.commonmodule.gesturelock.EasyGestureLockLayout;

public class GesturePwdResetActivity_ViewBinding implements Unbinder {
    /**
     * This stays non-null from construction until unbind, which throws if it is already null, so
     * the bindings can be released only once.
     */
    private GesturePwdResetActivity target;
    /**
     * This holds the ll_back view only so that unbind can detach its listener.
     */
    private View backView;

    public GesturePwdResetActivity_ViewBinding(final GesturePwdResetActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is absent or the view has another type, so the layout must
        // contain tv_title, layout_small, tv_go, layout_parent and tv_redraw.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layoutSmall = Utils.findRequiredViewAsType(source, R.id.layout_small, "field 'layoutSmall'", EasyGestureLockLayout.class);
        target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", EasyGestureLockLayout.class);
        target.tvRedraw = Utils.findRequiredViewAsType(source, R.id.tv_redraw, "field 'tvRedraw'", TextView.class);
        // ll_back only has to exist here; no field stores it, so it stays a plain View.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GesturePwdResetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.layoutSmall = null;
        target.tvGo = null;
        target.layoutParent = null;
        target.tvRedraw = null;

        // Removing the listener drops the reference to target that the click handler captured.
        backView.setOnClickListener(null);
        backView = null;
    }
}

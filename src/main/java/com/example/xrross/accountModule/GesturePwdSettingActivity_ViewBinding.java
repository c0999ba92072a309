/*
 * Finds the four views of GesturePwdSettingActivity by id, stores them in its fields and sends
 * ll_back clicks to its onViewClicked; unbind undoes this, and only once.
 */
package com.example.xrross.accountModule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;
import com.zenritia.commonmodule.gesturelock.EasyGestureLockLayout;

public class GesturePwdSettingActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null first, so any later call throws.
     */
    private GesturePwdSettingActivity target;
    /**
     * This is kept only to remove the click listener in unbind.
     */
    private View backView;

    public GesturePwdSettingActivity_ViewBinding(final GesturePwdSettingActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes the lookup throw, and the message names
        // the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layoutSmall = Utils.findRequiredViewAsType(source, R.id.layout_small, "field 'layoutSmall'", EasyGestureLockLayout.class);
        target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", EasyGestureLockLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops clicks that arrive before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GesturePwdSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.layoutSmall = null;
        target.tvGo = null;
        target.layoutParent = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}

/*
 * Binds GesturePwdActivity's four view fields and its two click targets to the layout, and
 * releases them in unbind; ButterKnife.bind(this) in the activity's onCreate creates it. The
 * change-password text is both a field and a click target, while the back row has only a listener.
 * Both listeners are debounced and forward to onViewClicked. The two clickable views are kept here
 * so that unbind can detach their listeners.
 */
package com.example.xrross.accountModule;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class GesturePwdActivity_ViewBinding implements Unbinder {
    private GesturePwdActivity target;

    private View changeGesturePwdView;
    private View llBackView;

    public GesturePwdActivity_ViewBinding(final GesturePwdActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.setLockRl = Utils.findRequiredViewAsType(source, R.id.set_lock_rl, "field 'setLockRl'", RelativeLayout.class);
        target.isStartPwdSw = Utils.findRequiredViewAsType(source, R.id.is_start_gesture_pwd_sw, "field 'isStartPwdSw'", Switch.class);
        view = Utils.findRequiredView(source, R.id.change_gesture_pwd_tv, "field 'changeGesturePwdTv' and method 'onViewClicked'");
        target.changeGesturePwdTv = Utils.castView(view, R.id.change_gesture_pwd_tv, "field 'changeGesturePwdTv'", TextView.class);
        changeGesturePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_back has no field on the activity, so only the view reference needed by unbind is
        // stored.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GesturePwdActivity target = this.target;
        // A second unbind throws here, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.setLockRl = null;
        target.isStartPwdSw = null;
        target.changeGesturePwdTv = null;

        changeGesturePwdView.setOnClickListener(null);
        changeGesturePwdView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}

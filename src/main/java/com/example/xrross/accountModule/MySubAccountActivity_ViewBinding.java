/*
 * Connects MySubAccountActivity to its inflated layout. The constructor looks up the title, list
 * and refresh views and routes taps on the back and add views to onViewClicked. unbind clears
 * those fields and listeners again, and only one unbind is allowed per binding.
 */
package com.example.xrross.accountModule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MySubAccountActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private MySubAccountActivity target;

    private View viewLlBack;
    private View viewFabAdd;

    @UiThread
    public MySubAccountActivity_ViewBinding(final MySubAccountActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description appears in the exception thrown when the view is missing or has
        // the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rvRecycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        viewLlBack = view;
        // The debouncing listener drops rapid repeat taps, so a double tap cannot open two add
        // popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fab_add, "method 'onViewClicked'");
        viewFabAdd = view;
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
        MySubAccountActivity target = this.target;
        // A second call fails here instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvRecycler = null;
        target.refreshLayout = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back to the activity.
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewFabAdd.setOnClickListener(null);
        viewFabAdd = null;

    }
}

/*
 * Connects MachineLockActivity's view fields and click handling to an inflated layout. The
 * constructor looks up each id under source and stores the view in the activity field. For
 * clickable ids it also keeps the view locally and attaches a DebouncingOnClickListener that
 * forwards to onViewClicked, so every listed click ends in the same switch. unbind reverses this
 * by clearing the activity's fields and detaching each stored listener; a second call throws
 * because target is already null.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

/**
 * Holds the activity plus one View per clickable id, so unbind can remove the listeners after the
 * activity's own fields are cleared.
 */
public class MachineLockActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
     */
    private MachineLockActivity target;
    private View clientView;
    private View startShipDateView;
    private View endShipDateView;
    private View singleNumberView;
    private View modelNumberView;
    private View paymentView;
    private View startProduceDateView;
    private View endProduceDateView;
    private View activeStateView;
    private View startActiveDateView;
    private View endActiveDateView;
    private View hardwareView;
    private View provinceView;
    private View pointView;
    private View radiusView;
    /**
     * backView, cancelView and confirmView have no matching activity field; they are kept only so
     * their listeners can be removed.
     */
    private View backView;
    private View cancelView;
    private View confirmView;

    /**
     * Each lookup throws IllegalStateException with the quoted description if the id is missing
     * under source, and castView throws if the view has the wrong type. A layout lacking any of
     * these ids therefore fails here rather than later.
     */
    public MachineLockActivity_ViewBinding(final MachineLockActivity target, View source) {
        this.target = target;
        // The title is only looked up and cast; it gets no click listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The description names both the field and the method, so an error for a missing view
        // reports both.
        View view = Utils.findRequiredView(source, R.id.location_client_tv, "field 'locationClientTv' and method 'onViewClicked'");
        target.locationClientTv = Utils.castView(view, R.id.location_client_tv, "field 'locationClientTv'", TextView.class);
        this.clientView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, then doClick
        // passes the view on. onViewClicked tells the fields apart by view.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The same find, cast, store and listen steps repeat for each form field below.
        view = Utils.findRequiredView(source, R.id.location_start_ship_date_tv, "field 'locationStartShipDateTv' and method 'onViewClicked'");
        target.locationStartShipDateTv = Utils.castView(view, R.id.location_start_ship_date_tv, "field 'locationStartShipDateTv'", TextView.class);
        this.startShipDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.location_end_ship_date_tv, "field 'locationEndShipDateTv' and method 'onViewClicked'");
        target.locationEndShipDateTv = Utils.castView(view, R.id.location_end_ship_date_tv, "field 'locationEndShipDateTv'", TextView.class);
        this.endShipDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.location_single_number_tv, "field 'locationSingleNumberTv' and method 'onViewClicked'");
        target.locationSingleNumberTv = Utils.castView(view, R.id.location_single_number_tv, "field 'locationSingleNumberTv'", TextView.class);
        this.singleNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.location_model_number_tv, "field 'locationModelNumberTv' and method 'onViewClicked'");
        target.locationModelNumberTv = Utils.castView(view, R.id.location_model_number_tv, "field 'locationModelNumberTv'", TextView.class);
        this.modelNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Clicks here reach the location_payment_tv case, which opens the local payment dialog
        // instead of calling the presenter.
        view = Utils.findRequiredView(source, R.id.location_payment_tv, "field 'locationPaymentTv' and method 'onViewClicked'");
        target.locationPaymentTv = Utils.castView(view, R.id.location_payment_tv, "field 'locationPaymentTv'", TextView.class);
        this.paymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.location_start_produce_date_tv, "field 'locationStartProduceDateTv' and method 'onViewClicked'");
        target.locationStartProduceDateTv = Utils.castView(view, R.id.location_start_produce_date_tv, "field 'locationStartProduceDateTv'", TextView.class);
        this.startProduceDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.location_end_produce_date_tv, "field 'locationEndProduceDateTv' and method 'onViewClicked'");
        target.locationEndProduceDateTv = Utils.castView(view, R.id.location_end_produce_date_tv, "field 'locationEndProduceDateTv'", TextView.class);
        this.endProduceDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Clicks here reach the activation case, which also uses a local dialog with fixed
        // entries.
        view = Utils.findRequiredView(source, R.id.location_active_state_tv, "field 'locationActiveStateTv' and method 'onViewClicked'");
        target.locationActiveStateTv = Utils.castView(view, R.id.location_active_state_tv, "field 'locationActiveStateTv'", TextView.class);
        this.activeStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.location_start_active_date_tv, "field 'locationStartActiveDateTv' and method 'onViewClicked'");
        target.locationStartActiveDateTv = Utils.castView(view, R.id.location_start_active_date_tv, "field 'locationStartActiveDateTv'", TextView.class);
        this.startActiveDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.location_end_active_date_tv, "field 'locationEndActiveDateTv' and method 'onViewClicked'");
        target.locationEndActiveDateTv = Utils.castView(view, R.id.location_end_active_date_tv, "field 'locationEndActiveDateTv'", TextView.class);
        this.endActiveDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.location_hardware_tv, "field 'locationHardwareTv' and method 'onViewClicked'");
        target.locationHardwareTv = Utils.castView(view, R.id.location_hardware_tv, "field 'locationHardwareTv'", TextView.class);
        this.hardwareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.location_province_tv, "field 'locationProvinceTv' and method 'onViewClicked'");
        target.locationProvinceTv = Utils.castView(view, R.id.location_province_tv, "field 'locationProvinceTv'", TextView.class);
        this.provinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Clicks on the point field lead to the map screen started with request code 101.
        view = Utils.findRequiredView(source, R.id.location_point_tv, "field 'locationPointTv' and method 'onViewClicked'");
        target.locationPointTv = Utils.castView(view, R.id.location_point_tv, "field 'locationPointTv'", TextView.class);
        this.pointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The radius field is cast to EditText to match its type in the activity. Its clicks also
        // reach onViewClicked, whose switch has no matching case, so nothing else happens.
        view = Utils.findRequiredView(source, R.id.location_radius_tv, "field 'locationRadiusTv' and method 'onViewClicked'");
        target.locationRadiusTv = Utils.castView(view, R.id.location_radius_tv, "field 'locationRadiusTv'", EditText.class);
        this.radiusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back, cancel and confirm are looked up without a cast because the activity keeps no
        // field for them.
        this.backView = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        this.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        this.cancelView = Utils.findRequiredView(source, R.id.location_cancel_tv, "method 'onViewClicked'");
        this.cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        this.confirmView = Utils.findRequiredView(source, R.id.location_confirm_tv, "method 'onViewClicked'");
        this.confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called at most once per binding.
     */
    @Override
    public void unbind() {
        MachineLockActivity target = this.target;
        // Guards against a second unbind; the throw happens before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind reach the guard above.
        this.target = null;

        // Nulling the activity's fields drops its references to the views; using them after this
        // point would throw NullPointerException.
        target.tvTitle = null;
        target.locationClientTv = null;
        target.locationStartShipDateTv = null;
        target.locationEndShipDateTv = null;
        target.locationSingleNumberTv = null;
        target.locationModelNumberTv = null;
        target.locationPaymentTv = null;
        target.locationStartProduceDateTv = null;
        target.locationEndProduceDateTv = null;
        target.locationActiveStateTv = null;
        target.locationStartActiveDateTv = null;
        target.locationEndActiveDateTv = null;
        target.locationHardwareTv = null;
        target.locationProvinceTv = null;
        target.locationPointTv = null;
        target.locationRadiusTv = null;

        // Each listener is detached and the local reference dropped, so the views no longer hold
        // listeners that refer back to the activity.
        clientView.setOnClickListener(null);
        clientView = null;
        startShipDateView.setOnClickListener(null);
        startShipDateView = null;
        endShipDateView.setOnClickListener(null);
        endShipDateView = null;
        singleNumberView.setOnClickListener(null);
        singleNumberView = null;
        modelNumberView.setOnClickListener(null);
        modelNumberView = null;
        paymentView.setOnClickListener(null);
        paymentView = null;
        startProduceDateView.setOnClickListener(null);
        startProduceDateView = null;
        endProduceDateView.setOnClickListener(null);
        endProduceDateView = null;
        activeStateView.setOnClickListener(null);
        activeStateView = null;
        startActiveDateView.setOnClickListener(null);
        startActiveDateView = null;
        endActiveDateView.setOnClickListener(null);
        endActiveDateView = null;
        hardwareView.setOnClickListener(null);
        hardwareView = null;
        provinceView.setOnClickListener(null);
        provinceView = null;
        pointView.setOnClickListener(null);
        pointView = null;
        radiusView.setOnClickListener(null);
        radiusView = null;
        // The three views without activity fields are detached the same way.
        backView.setOnClickListener(null);
        backView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}

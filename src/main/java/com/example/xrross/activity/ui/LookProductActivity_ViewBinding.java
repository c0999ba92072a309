/*
 * Connects LookProductActivity's view fields to the views of its layout and later releases them.
 * The constructor looks up each field by id in the given root view with
 * Utils.findRequiredViewAsType and writes the result straight into the activity's package-visible
 * field. unbind clears every field and the target reference, so it works only once; a second call
 * throws IllegalStateException.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class LookProductActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled in. It is null after unbind, which is how unbind
     * detects a repeated call.
     */
    private LookProductActivity target;

    public LookProductActivity_ViewBinding(LookProductActivity target, View view) {
        this.target = target;
        // Each lookup passes a description such as "field 'llBack'", which is used in the error if
        // the view with that id is missing or has the wrong type.
        target.llBack = Utils.findRequiredViewAsType(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.tvModel = Utils.findRequiredViewAsType(view, R.id.tv_model, "field 'tvModel'", TextView.class);
        target.tvBrand = Utils.findRequiredViewAsType(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.tvImie = Utils.findRequiredViewAsType(view, R.id.tv_imie, "field 'tvImie'", TextView.class);
        target.tvEntryTime = Utils.findRequiredViewAsType(view, R.id.tv_entry_time, "field 'tvEntryTime'", TextView.class);
        target.tvDeliveryTime = Utils.findRequiredViewAsType(view, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
        target.tvDactivationTime = Utils.findRequiredViewAsType(view, R.id.tv_dactivation_time, "field 'tvDactivationTime'", TextView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.tvSolutionProvider = Utils.findRequiredViewAsType(view, R.id.tv_solutionProvider, "field 'tvSolutionProvider'", TextView.class);
        target.tvAndroid = Utils.findRequiredViewAsType(view, R.id.tv_android, "field 'tvAndroid'", TextView.class);
        target.tvRam = Utils.findRequiredViewAsType(view, R.id.tv_ram, "field 'tvRam'", TextView.class);
        target.etTypesOf = Utils.findRequiredViewAsType(view, R.id.et_typesOf, "field 'etTypesOf'", EditText.class);
        target.tvDisplay = Utils.findRequiredViewAsType(view, R.id.tv_display, "field 'tvDisplay'", TextView.class);
        target.etWire = Utils.findRequiredViewAsType(view, R.id.et_wire, "field 'etWire'", EditText.class);
        target.tvFrame = Utils.findRequiredViewAsType(view, R.id.tv_frame, "field 'tvFrame'", TextView.class);
        target.etInterface = Utils.findRequiredViewAsType(view, R.id.et_interface, "field 'etInterface'", EditText.class);
        target.tvVehicle = Utils.findRequiredViewAsType(view, R.id.tv_vehicle, "field 'tvVehicle'", TextView.class);
        target.tvProtocol = Utils.findRequiredViewAsType(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        target.tvBarCode = Utils.findRequiredViewAsType(view, R.id.tv_barCode, "field 'tvBarCode'", TextView.class);
        target.tvHardware = Utils.findRequiredViewAsType(view, R.id.tv_hardware, "field 'tvHardware'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field is cleared before the views are nulled. The
        // binding then counts as released while the fields can still be reached through the local.
        LookProductActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views, so they are no longer
        // held after unbinding.
        target.llBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.tvModel = null;
        target.tvBrand = null;
        target.tvImie = null;
        target.tvEntryTime = null;
        target.tvDeliveryTime = null;
        target.tvDactivationTime = null;
        target.ivPhoto = null;
        target.tvSolutionProvider = null;
        target.tvAndroid = null;
        target.tvRam = null;
        target.etTypesOf = null;
        target.tvDisplay = null;
        target.etWire = null;
        target.tvFrame = null;
        target.etInterface = null;
        target.tvVehicle = null;
        target.tvProtocol = null;
        target.tvBarCode = null;
        target.tvHardware = null;
    }

}

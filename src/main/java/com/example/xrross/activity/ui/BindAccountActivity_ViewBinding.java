/*
 * Connects BindAccountActivity's eight view fields to its layout and sends clicks on the get-code
 * view, the btn_forgot_password button and the back row to the activity's onViewClicked. The
 * constructor must finish before unbind, which may run only once and empties both the activity's
 * fields and the three click views kept here.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrross.R;

public class BindAccountActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind then throws.
     */
    private BindAccountActivity target;

    /**
     * Kept so unbind can detach their listeners; the back row has no activity field.
     */
    private View getCodeView;
    private View forgotPasswordView;
    private View backView;

    /**
     * Any missing id or wrong view class throws during binding. The types here must match the
     * activity's declarations, for example mContentView as RelativeLayout, which the role picker
     * uses as its anchor.
     */
    public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", RelativeLayout.class);
        target.etLoginUserName = Utils.findRequiredViewAsType(source, R.id.et_login_userName, "field 'etLoginUserName'", EditText.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
        target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
        getCodeView = view;
        // Debounced: repeat clicks are dropped until the listener's posted reset runs on the main
        // thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.loginPassordEt = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'loginPassordEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_forgot_password, "field 'btnForgotPassword' and method 'onViewClicked'");
        target.btnForgotPassword = Utils.castView(view, R.id.btn_forgot_password, "field 'btnForgotPassword'", Button.class);
        forgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.pwdLl = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'pwdLl'", LinearLayout.class);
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
        // Nulls target first so that a repeat call throws instead of clearing twice.
        BindAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mContentView = null;
        target.etLoginUserName = null;
        target.etVerificationCode = null;
        target.tvGetVerificationCode = null;
        target.loginPassordEt = null;
        target.btnForgotPassword = null;
        target.pwdLl = null;

        // Removing the listeners drops the references to the activity that the anonymous listeners
        // hold.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}

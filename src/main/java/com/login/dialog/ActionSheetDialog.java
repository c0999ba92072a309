/*
 * Shows a full-width dialog anchored to the bottom of the screen with the DialogBottomAnimation
 * window animation, holding either a caller-supplied view or a default layout. Every view id
 * passed to the constructor gets this dialog as its click listener, and clicks are forwarded to
 * the OnItemClickListener together with the dialog so the handler can dismiss it.
 */
package com.login.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.login.sdk.R;

/**
 * 本类是安卓的一个弹出框的定制——底部选择栏
 */
public class ActionSheetDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private OnItemClickListener listener;
    private View contentView;
    private int layoutId = R.layout.dialog_pay_type;
    private int[] ids;

    public ActionSheetDialog(Activity activity, View contentView, int[] ids) {
        super(activity, R.style.dialog_full);
        context = activity;
        this.contentView = contentView;
        this.ids = ids;
    }

    public void showIfNotShowing() {
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Must be set before any listed view is clicked, since onClick calls it without a null check.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(this, v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_type);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.DialogBottomAnimation);


        // A supplied contentView replaces the layout; otherwise layoutId is shown.
        if (contentView != null) {
            setContentView(contentView);
        } else {
            setContentView(layoutId);
        }

        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Each id must exist in the chosen content, or findViewById returns null and this line
        // throws.
        if (ids != null) {
            for (int i = 0; i < ids.length; i++) {
                findViewById(ids[i]).setOnClickListener(this);
            }
        }

    }

    public interface OnItemClickListener {
        void onItemClick(ActionSheetDialog dialog, View view);
    }

}

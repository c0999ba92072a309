/*
 * Wraps a PopupDialog as a centered confirmation popup with a title, a message and save and cancel
 * buttons. The constructor builds the dialog once from a fixed layout, and the layout callback
 * then looks up the four text views and routes both buttons to this object's onClick. Chained
 * setters fill in the text and the callback, and show(parent) displays the popup. A save tap
 * dismisses the popup and then calls the ActionCallback, while a cancel tap only dismisses.
 */
package com.example.xrross.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.xrross.R;
import com.example.xrross.callback.ActionCallback;
import com.example.xrross.util.PopupDialog;
import com.zenritia.commonmodule.util.ScreenUtils;

public class InboundTipPopup implements View.OnClickListener {

    private TextView titleView;
    private TextView messageView;
    private TextView saveButton;
    private TextView cancelButton;
    private PopupDialog popup;
    private PopupDialog.Builder builder;
    private Context context;
    private ActionCallback listener;

    public InboundTipPopup(Context context) {
        builder = new PopupDialog.Builder(context);
        this.context = context;
        buildPopup();
    }

    public static InboundTipPopup create(Context context) {
        return new InboundTipPopup(context);
    }

    private void buildPopup() {
        // The width is 80% of the screen width, truncated to an int, so a 1080 px screen gives 864
        // px. The height wraps the content, and the backdrop uses alpha 0.6.
        builder.setLayout(R.layout.popup_inbound_tip_layout)
                .setBackgroundAlpha(0.6f).setSize((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.pop_anim).setLayoutCallback(new PopupDialog.LayoutCallback() {
                    @Override
                    public void onViewCreated(View view, int layoutResId) {
                        titleView = view.findViewById(R.id.popup_title_tip_tv);
                        messageView = view.findViewById(R.id.popup_message_tip_tv);
                        saveButton = view.findViewById(R.id.popup_save_btn_tv);
                        cancelButton = view.findViewById(R.id.popup_cancel_btn_tv);
                        cancelButton.setOnClickListener(InboundTipPopup.this);
                        saveButton.setOnClickListener(InboundTipPopup.this);
                    }
                });
        // The views are assigned only inside onViewCreated, so until that callback has run the
        // text setters below find null views and skip their work without an error.
        popup = builder.create();
    }

    public InboundTipPopup showCancelButton() {
        // This only makes the button visible; nothing in this class hides it again.
        if (cancelButton != null) cancelButton.setVisibility(View.VISIBLE);
        return this;
    }

    public InboundTipPopup setListener(ActionCallback listener) {
        this.listener = listener;
        return this;
    }

    public InboundTipPopup setTitle(String title) {
        if (titleView != null) titleView.setText(title);
        return this;
    }

    public InboundTipPopup setCancelable(boolean cancelable){
        builder.setCancelable(cancelable);
        return this;
    }

    public void show(View parent) {
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public InboundTipPopup setMessage(String msg) {
        if (messageView != null) messageView.setText(msg);
        return this;
    }

    public InboundTipPopup setSaveText(String text) {
        if (saveButton != null) saveButton.setText(text);
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.popup_cancel_btn_tv: {
                popup.dismiss();
            }
            break;
            case R.id.popup_save_btn_tv: {
                // The popup is dismissed before onAction runs. With no listener set, save acts the
                // same as cancel.
                popup.dismiss();
                if (listener != null) listener.onAction();
            }
            break;
        }
    }
}

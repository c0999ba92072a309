/*
 * Fluent front for payments: create, optionally setCallback, then pay, which hands the activity,
 * payment string and stored callback to the PayManager singleton.
 */
package com.login.launcher;

import android.app.Activity;

import com.login.sdk.pay.PayManager;
import com.login.callback.PayCallback;

public class PayLauncher {
    private Activity activity;
    /**
     * Stays null unless setCallback is called, and is passed on unchanged.
     */
    private PayCallback callback = null;

    private PayLauncher(Activity activity) {
        this.activity = activity;
    }

    public static PayLauncher create(Activity activity) {
        return new PayLauncher(activity);
    }

    public PayLauncher setCallback(PayCallback callback) {
        this.callback = callback;
        return this;
    }

    public void pay(Activity activity, String payInfo) {
        PayManager.getInstance().pay(activity, payInfo, callback);
    }

}

/*
 * Three payment outcomes WxPayEntryActivity reports once a WeChat payment finishes.
 */
package com.login.callback;

public interface PayCallback2 {

    void onPaySuccess();

    void onPayFailure();

    void onPayCancel();
}

/*
 * One method per payment outcome: success, still processing, failure, cancel and network error.
 */
package com.login.callback;

public interface PayCallback {

    void onPaySuccess();

    void onPayProcessing();

    void onPayFailure();

    void onPayCancel();

    void onNetworkError();
}

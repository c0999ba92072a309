// Stand-in for com.login.sdk.pay.PayManager, the Alipay billing wrapper (Alipay's SDK is not
// served on Maven Central and paying runs in the Alipay app or Alipay's servers, none of which
// are here). pay() answers unpaid (onPayFailure), later on the main thread; only a test's own
// call of setTestPaid(true) makes it answer onPaySuccess.
package com.login.sdk.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.login.callback.PayCallback;

public class PayManager {

    private static final PayManager INSTANCE = new PayManager();

    private static boolean testPaid = false;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    /** Makes the next payments answer paid (true) or unpaid (false, the default); test hook. */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    public void pay(Activity activity, String payInfo, final PayCallback callback) {
        final boolean paid = testPaid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    callback.onPaySuccess();
                } else {
                    callback.onPayFailure();
                }
            }
        });
    }
}

// Stand-in for OkGo 3's com.lzy.okgo.callback.StringCallback (OkGo is not served): only what this app calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Called on the main thread: onStart before the request goes out, then onSuccess or onError, then
 * always onFinish.
 */
public abstract class StringCallback {

    public void onStart(Request<String, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }

    public void onFinish() {
    }
}

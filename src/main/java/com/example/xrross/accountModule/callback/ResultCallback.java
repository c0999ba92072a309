/*
 * Callback that reports an error text, a message text or a typed result.
 */
package com.example.xrross.accountModule.callback;

public interface ResultCallback<T> {
    void onError(String error);

    void onMessage(String message);

    void onResult(T result);

}

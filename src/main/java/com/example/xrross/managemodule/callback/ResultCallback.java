/*
 * Delivers an asynchronous request's outcome: a typed result or an error message.
 */
package com.example.xrross.managemodule.callback;

public interface ResultCallback<T> {
    void onSuccess(T result);
    void onError(String errorMessage);
}

/*
 * Reports one async outcome: parsed data, a server message, or a transport error.
 */
package com.example.xrross.clientmodule.callback;

public interface DataCallback<T> {
    void onSuccess(T data);
    void onFailure(String msg);
    void onError(String errorMsg);
}

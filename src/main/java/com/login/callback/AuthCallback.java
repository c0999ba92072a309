/*
 * Single hook through which WxEntryActivity delivers the WeChat login result.
 */
package com.login.callback;

public interface AuthCallback {

    void onAuthResult(String authCode);
}

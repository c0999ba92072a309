/*
 * Hooks QqLogin calls: openid after token parsing, profile, or error message.
 */
package com.login.callback;

import com.login.qq.UserInfo;

public interface LoginCallback {

    void onError(String token);
    void onSuccess(UserInfo userInfo);
    void onTokenReady(String token);
}

// Stand-in for the QQ SDK's com.tencent.connect.UserInfo (the QQ SDK is not served on Maven
// Central, and QQ's user-info server can't be reached). getUserInfo answers, later on the main
// thread, with a successful user-info JSON when the token carries an openid and access token,
// and with a UiError otherwise.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        final String openId = token.getOpenId();
        final String accessToken = token.getAccessToken();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (openId == null || accessToken == null) {
                    listener.onError(new UiError(-1, "token missing", null));
                    return;
                }
                // The reply holds only ret and msg; QQ's user-info reply also carries profile
                // fields such as nickname and figureurl.
                JSONObject response = new JSONObject();
                try {
                    response.put("ret", 0);
                    response.put("msg", "");
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage(), null));
                    return;
                }
                listener.onComplete(response);
            }
        });
    }
}

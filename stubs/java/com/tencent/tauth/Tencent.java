// Stand-in for the QQ SDK's com.tencent.tauth.Tencent (the QQ SDK is not served on Maven Central,
// and its sign-in runs in the QQ app, which is not here). login() answers as QQ does after the
// user agrees: the listener's onComplete gets the sign-in JSON (ret, openid, access_token,
// expires_in, pf, pfkey, pay_token), delivered later on the main thread. The openid is a test
// value (setTestOpenId); the tokens are made from it.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private static String testOpenId = "STANDIN_QQ_OPENID";

    private final QQToken qqToken;

    private Tencent(String appId) {
        qqToken = new QQToken(appId);
    }

    /** Sets the openid the next sign-ins hand back (test hook of this stand-in). */
    public static void setTestOpenId(String openId) {
        testOpenId = openId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Unlike the QQ SDK, which opens QQ and hands back the result through onActivityResultData,
     * this stub posts the answer straight to the listener, ignores activity and scope, and always
     * returns 0.
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        final String openId = testOpenId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject response = new JSONObject();
                try {
                    response.put("ret", 0);
                    response.put("openid", openId);
                    response.put("access_token", "AT_" + openId);
                    response.put("expires_in", "7776000");
                    response.put("pf", "desktop_m_qq-10000144-android-2002-");
                    response.put("pfkey", "PFKEY_" + openId);
                    response.put("pay_token", "PT_" + openId);
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage(), null));
                    return;
                }
                listener.onComplete(response);
            }
        });
        return 0;
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    /**
     * The QQ app's activity result would be handed on here; the stand-in delivers sign-ins
     * straight to the listener, so there is never a result to hand on.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}

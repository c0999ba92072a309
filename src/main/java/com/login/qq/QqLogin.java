/*
 * Drives QQ login through the Tencent SDK and turns its results into LoginCallback calls. login
 * creates the Tencent instance and a QqLoginListener; when the SDK completes, onLoginResult reads
 * the token JSON, stores openid and token on the Tencent instance, then fetchUserInfo requests the
 * profile with that token. setCallback must be called before login, because every listener path
 * dereferences callback. All state lives in the one shared instance, so a second login replaces
 * the activity, Tencent instance and listener of the first.
 */
package com.login.qq;

import android.app.Activity;
import android.widget.Toast;

import com.login.sdk.AppConfig;
import com.google.gson.Gson;
import com.login.callback.LoginCallback;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QqLogin {

    private Tencent tencent;
    private Activity activity;
    private LoginCallback callback;
    private QqLoginListener listener;


    /**
     * 获取QQ登录管理器实例
     */
    public static QqLogin getInstance() {
        return Holder.INSTANCE;
    }


    /**
     * Any missing key among those read throws JSONException, which is only printed, so no callback
     * method runs. setOpenId and setAccessToken must run before fetchUserInfo, since it builds its
     * request from tencent.getQQToken().
     */
    private void onLoginResult(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        try {
            String openid = jsonObject.getString("openid");
            String accessToken = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            jsonObject.getString("ret");
            String pf = jsonObject.getString("pf");
            String pfKey = jsonObject.getString("pfkey");
            String payToken = jsonObject.getString("pay_token");
            tencent.setOpenId(openid);
            tencent.setAccessToken(accessToken,expires);
            fetchUserInfo(openid,accessToken,expires,pf,pfKey,payToken);
            // Called once fetchUserInfo has issued the profile request; it passes the openid, not
            // the access token.
            callback.onTokenReady(openid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void fetchUserInfo(final String openid, final String accessToken,
                               final String expires,final String pf,final String pfKey,final String payToken) {
        QQToken qqToken = tencent.getQQToken();
        final com.tencent.connect.UserInfo info = new com.tencent.connect.UserInfo(activity, qqToken);
        info.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object response) {
                JSONObject jsonObject = (JSONObject) response;
                // The login-step values are set afterwards, so they override any same-named keys
                // Gson took from the profile JSON.
                UserInfo userInfo = new Gson().fromJson(jsonObject.toString(),UserInfo.class);
                userInfo.setOpenId(openid);
                userInfo.setAccessToken(accessToken);
                userInfo.setExpiresIn(expires);
                userInfo.setPf(pf);
                userInfo.setPfKey(pfKey);
                userInfo.setPayToken(payToken);
                callback.onSuccess(userInfo);
            }

            @Override
            public void onError(UiError uiError) {
                callback.onError(uiError.errorMessage);
            }
            // Cancelling the profile request only shows a toast; callback is not notified.
            @Override
            public void onCancel() {
                Toast.makeText(activity.getApplicationContext(), "\u53d6\u6d88\u767b\u5f55", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public QqLogin setCallback(LoginCallback loginCallback) {
        this.callback = loginCallback;
        return this;
    }

    /**
     * Creates a fresh Tencent instance on every call, so onLoginResult and fetchUserInfo always
     * use the one from the latest login.
     */
    public void login(Activity activity) {
        this.activity = activity;
        tencent = Tencent.createInstance(AppConfig.QQ_APP_ID,this.activity);
        listener = new QqLoginListener();
        tencent.login(this.activity,"all",listener);
    }


    /**
     * Null until login has run; returns the listener passed to tencent.login.
     */
    public QqLoginListener getListener() {
        return listener;
    }

    public class QqLoginListener implements IUiListener {

        private QqLoginListener() {}

        @Override
        public void onComplete(Object response) {
            onLoginResult(response);
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(activity.getApplicationContext(), "\u767b\u5f55\u5931\u8d25", Toast.LENGTH_SHORT).show();
            callback.onError(uiError.errorMessage);
        }

        /**
         * A cancelled login notifies neither callback nor the user.
         */
        @Override
        public void onCancel() {

        }
    }

    /**
     * Defers creating the singleton until getInstance first runs, relying on the thread safety of
     * class initialization.
     */
    private static final class Holder {
        private static final QqLogin INSTANCE = new QqLogin();
    }


}

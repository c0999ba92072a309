/*
 * Owns the single WeChat IWXAPI handle and the state shared between the SDK calls and the entry
 * activities. login sends an auth request tagged with a random state, which WxLoginActivity later
 * checks through checkAuthState; startPay sends a payment request built from server JSON. The
 * callbacks set here are read back by WxEntryActivity and WxPayEntryActivity, so they must be set
 * before login or startPay.
 */
package com.login.wechat;

import com.login.sdk.AppConfig;
import com.login.callback.AuthCallback;
import com.login.callback.PayCallback2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * 微信管理类
 */
public class WxApiManager {

    public static final String APP_ID = AppConfig.APP_ID;

    private AuthCallback authCallback = null;
    private PayCallback2 payCallback = null;
    /**
     * Created during class initialization from AppConfig's context, so that context must be
     * available before getInstance is first called.
     */
    private final IWXAPI api = WXAPIFactory.createWXAPI(AppConfig.getInstance().getContext(), APP_ID, true);
    private final SecureRandom random = new SecureRandom();
    private String authState = null;

    public static WxApiManager getInstance() {
        return Holder.INSTANCE;
    }

    private WxApiManager() {
        api.registerApp(APP_ID);
    }

    public final IWXAPI getApi() {
        return api;
    }

    public AuthCallback getAuthCallback() {
        return authCallback;
    }

    public PayCallback2 getPayCallback() {
        return payCallback;
    }

    public WxApiManager setPayCallback(PayCallback2 payCallback) {
        this.payCallback = payCallback;
        return this;
    }

    public WxApiManager setAuthCallback(AuthCallback authCallback) {
        this.authCallback = authCallback;
        return this;
    }

    public final void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // 130 random bits written in base 32 give at most 26 characters (130 / 5). The field is
        // written under the lock so checkAuthState sees it; a new login replaces the state of any
        // earlier one.
        String state = new BigInteger(130, random).toString(32);
        synchronized (this) {
            authState = state;
        }
        req.state = state;
        api.sendReq(req);
    }

    /**
     * Single use: the stored state is cleared before comparing, so a second call with the same
     * value returns false, as does any call when no login is pending.
     */
    synchronized boolean checkAuthState(String state) {
        String expected = authState;
        authState = null;
        return expected != null && expected.equals(state);
    }

    /**
     * A missing key throws JSONException, which is only printed; no request is sent and
     * payCallback is never invoked.
     */
    public void startPay(String service) {
        JSONObject result;
        try {
            result = new JSONObject(service);
            String prePayId = result.getString("prepayid");
            String appId = result.getString("partnerid");
            String packageId = result.getString("package");
            String ts = result.getString("timestamp");
            String ns = result.getString("noncestr");
            String sign = result.getString("sign");
            PayReq req = new PayReq();
            req.appId = AppConfig.APP_ID;
            req.prepayId = prePayId;
            req.partnerId = appId;
            req.packageValue = packageId;
            req.timeStamp = ts;
            req.nonceStr = ns;
            req.sign = sign;
            getApi().sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static final class Holder {
        private static final WxApiManager INSTANCE = new WxApiManager();
    }

}

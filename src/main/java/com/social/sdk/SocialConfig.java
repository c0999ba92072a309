/*
 * Fluent setup singleton: init stores the Application in AppConfig, and each setter writes one
 * static field there and returns this so calls chain, as in
 * getInstance().init(app).setWechatAppId(id). Values are not checked, and a later call overwrites
 * an earlier one.
 */
package com.social.sdk;

import android.app.Application;

import com.login.sdk.AppConfig;

/**
 * 在 Application 中配置 QQ / 微信 的应用信息，写入 com.login.sdk.AppConfig。
 */
public class SocialConfig {

    private static final SocialConfig INSTANCE = new SocialConfig();

    public static SocialConfig getInstance() {
        return INSTANCE;
    }

    public SocialConfig init(Application application) {
        AppConfig.getInstance().setContext(application);
        return this;
    }

    public SocialConfig setQqAppId(String qqAppId) {
        AppConfig.QQ_APP_ID = qqAppId;
        return this;
    }

    public SocialConfig setWechatAppId(String wechatAppId) {
        AppConfig.APP_ID = wechatAppId;
        return this;
    }

    public SocialConfig setWechatAppSecret(String wechatAppSecret) {
        AppConfig.APP_SECRET = wechatAppSecret;
        return this;
    }
}

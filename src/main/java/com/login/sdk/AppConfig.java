/*
 * Process-wide holder: SocialConfig writes the three static strings and the singleton's context,
 * and each stays null until then.
 */
package com.login.sdk;

import android.content.Context;

/**
 * QQ / 微信 的应用配置。由 com.social.sdk.SocialConfig 在 Application 中写入。
 */
public class AppConfig {

    public static String QQ_APP_ID;
    public static String APP_ID;
    public static String APP_SECRET;

    private static final AppConfig INSTANCE = new AppConfig();

    private Context context;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}

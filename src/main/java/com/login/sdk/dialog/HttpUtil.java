/*
 * Blocking GET through one shared OkHttpClient that returns the body text, or null on a
 * non-success status, a missing body, an I/O error or a malformed URL. Before the request, a URL
 * on the WeChat auth host may be rebased onto the host given by the system property.
 */
package com.login.sdk.dialog;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 同步 HTTP GET（在后台线程调用）。失败时返回 null。
 * 微信授权服务器 https://api.weixin.qq.com 可由系统属性 "wechat.auth.url" 改指到别的地址
 * （例如测试用的本地服务）；未设置时 URL 不变。
 */
public class HttpUtil {

    private static final String WECHAT_AUTH_HOST = "https://api.weixin.qq.com";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static String get(String url) {
        String authUrl = System.getProperty("wechat.auth.url");
        // Only URLs that start with the host followed by "/" are rebased; one trailing slash is
        // trimmed from the property value, so the kept path, which begins with "/", does not
        // double it.
        if (authUrl != null && !authUrl.isEmpty() && url.startsWith(WECHAT_AUTH_HOST + "/")) {
            if (authUrl.endsWith("/")) {
                authUrl = authUrl.substring(0, authUrl.length() - 1);
            }
            url = authUrl + url.substring(WECHAT_AUTH_HOST.length());
        }
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).get().build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return response.body().string();
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}

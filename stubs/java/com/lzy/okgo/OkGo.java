// Stand-in for OkGo 3's com.lzy.okgo.OkGo (OkGo is not served): the entry points HttpUtils uses.
package com.lzy.okgo;

import com.lzy.okgo.request.base.Request;

import okhttp3.OkHttpClient;

/**
 * Builds requests and holds the one OkHttp client they all go through.
 */
public class OkGo {

    private static OkHttpClient client;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * The base Request is returned here; OkGo 3 returns its GetRequest type.
     */
    public static Request<String, Request> get(String url) {
        return new Request<>("GET", url);
    }

    public static Request<String, Request> post(String url) {
        return new Request<>("POST", url);
    }
}

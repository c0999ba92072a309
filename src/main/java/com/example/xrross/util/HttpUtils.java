/*
 * Thin wrappers over OkGo: each rewrites the URL through resolve, attaches the caller's tag and
 * body, and runs the request asynchronously with the given callback. Only the body differs: query
 * or form params, a JSON string, or files under the field "file". The tag lets callers cancel
 * their own requests together through OkGo.
 */
package com.example.xrross.util;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.List;

/**
 * The request helpers HttpApi inherits. Each sends through OkGo, which calls onStart, then
 * onSuccess or onError, then onFinish on the main thread.
 */
public class HttpUtils {

    /**
     * Prefix matched by resolve; only URLs that begin with it are redirected.
     */
    private static final String HOST = "https://api.backend.example";

    /**
     * With the system property "backend.url" set (e.g. http://localhost:PORT), URLs on the
     * backend host go there instead; unset, they stay as written.
     */
    static String resolve(String url) {
        String base = System.getProperty("backend.url");
        // Returns early, so an unset or empty property, or a URL on another host, leaves the URL
        // untouched.
        if (base == null || base.isEmpty() || !url.startsWith(HOST)) {
            return url;
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + url.substring(HOST.length());
    }

    public static void get(Context context, Object tag, String url, HttpParams params, StringCallback callback) {
        // get sends params as query parameters on the URL; post below sends them as a form body.
        OkGo.get(resolve(url)).tag(tag).params(params).execute(callback);
    }

    public static void post(Context context, Object tag, String url, HttpParams params, StringCallback callback) {
        OkGo.post(resolve(url)).tag(tag).params(params).execute(callback);
    }

    public static void postJson(Context context, Object tag, String url, String json, StringCallback callback) {
        OkGo.post(resolve(url)).tag(tag).upJson(json).execute(callback);
    }

    /**
     * Sends the same request as postJson.
     */
    public static void postJsonRaw(Context context, Object tag, String url, String json, StringCallback callback) {
        OkGo.post(resolve(url)).tag(tag).upJson(json).execute(callback);
    }

    /**
     * Every file goes under the one field name "file", so the server receives them as repeated
     * parts of that field.
     */
    public static void postMultipart(Context context, Object tag, String url, List<File> files, StringCallback callback) {
        OkGo.post(resolve(url)).tag(tag).addFileParams("file", files).execute(callback);
    }
}

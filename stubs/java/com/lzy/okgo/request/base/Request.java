// Stand-in for OkGo 3's com.lzy.okgo.request.base.Request (OkGo is not served): one request,
// sent through OkHttp 3, with only what this app uses.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A GET sends its params as the query string; a POST sends a JSON body (upJson), files as a
 * multipart body (addFileParams, params as extra parts) or else its params as form fields.
 */
public class Request<T, R extends Request> {

    private final String method;
    private final String url;
    private Object tag;
    private final HttpParams params = new HttpParams();
    private String json;
    private String fileKey;
    private List<File> files;

    public Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Request<T, R> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Request<T, R> params(HttpParams httpParams) {
        if (httpParams != null) {
            params.urlParamsMap.putAll(httpParams.urlParamsMap);
        }
        return this;
    }

    public Request<T, R> upJson(String json) {
        this.json = json;
        return this;
    }

    public Request<T, R> addFileParams(String key, List<File> files) {
        this.fileKey = key;
        this.files = files;
        return this;
    }

    private okhttp3.Request build() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        // Any method other than GET is sent as a POST in this stub, whereas OkGo's request classes
        // each send their own method.
        if ("GET".equals(method)) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) {
                    urlBuilder.addQueryParameter(e.getKey(), value);
                }
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
        } else if (files != null) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) {
                    multipart.addFormDataPart(e.getKey(), value);
                }
            }
            for (File file : files) {
                multipart.addFormDataPart(fileKey, file.getName(),
                        RequestBody.create(MediaType.get("application/octet-stream"), file));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) {
                    form.add(e.getKey(), value);
                }
            }
            body = form.build();
        }
        return builder.url(url).post(body).build();
    }

    /**
     * Calls onStart at once, sends the request on OkHttp's threads and hands the outcome back on
     * the main thread: onSuccess for a 2xx reply, onError otherwise, then onFinish.
     */
    @SuppressWarnings("unchecked")
    public void execute(final StringCallback callback) {
        callback.onStart((Request<String, ? extends Request>) (Request) this);
        okhttp3.Request request;
        try {
            request = build();
        } catch (RuntimeException e) {
            deliver(callback, false, null, describe(e));
            return;
        }
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, false, null, describe(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                String text = null;
                String failure = null;
                try {
                    text = response.body() != null ? response.body().string() : null;
                } catch (IOException e) {
                    failure = describe(e);
                } finally {
                    response.close();
                }
                if (failure != null) {
                    deliver(callback, false, null, failure);
                } else {
                    deliver(callback, response.isSuccessful(), text, response.message());
                }
            }
        });
    }

    private static String describe(Exception e) {
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    private static void deliver(final StringCallback callback, final boolean success,
                                final String body, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    com.lzy.okgo.model.Response<String> result = new com.lzy.okgo.model.Response<>(body, message);
                    if (success) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                } finally {
                    callback.onFinish();
                }
            }
        });
    }
}

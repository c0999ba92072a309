// Stand-in for OkGo 3's com.lzy.okgo.model.Response (OkGo is not served): only what this app calls.
package com.lzy.okgo.model;

/**
 * The result handed to a callback: body() is the reply text, message() the HTTP reason phrase or,
 * when no reply came, the failure's message.
 */
public class Response<T> {

    private final T body;
    private final String message;

    public Response(T body, String message) {
        this.body = body;
        this.message = message;
    }

    public T body() {
        return body;
    }

    public String message() {
        return message;
    }
}

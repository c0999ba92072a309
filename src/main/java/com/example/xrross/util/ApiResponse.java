/*
 * Parses a reply body once, in the constructor, and exposes code, msg and data as plain values.
 * data keeps nested JSON as text, so callers can hand it to JsonUtils for a typed parse. No
 * parsing error escapes the constructor; a failure leaves whatever defaults are still in place.
 */
package com.example.xrross.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Reads the reply envelope {"code":int,"msg":string,"data":...}. A body that is not such an object
 * gives code -1 and no msg or data.
 */
public class ApiResponse {

    /**
     * -1 is the value for a body that fails to parse or has no code, and it differs from the
     * success value 0.
     */
    private int code = -1;
    private String msg;
    private String data;

    public ApiResponse(String body) {
        try {
            // A null body or bad syntax throws in parseString, and an array or primitive body
            // throws in getAsJsonObject; the catch below handles all of these.
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            JsonElement codeElement = json.get("code");
            if (codeElement != null && !codeElement.isJsonNull()) {
                // A code that is not an int, such as "ok" or an object, throws here, leaving code
                // at -1 and msg and data null, because they are read only after this step.
                code = codeElement.getAsInt();
            }
            msg = text(json.get("msg"));
            data = text(json.get("data"));
        } catch (RuntimeException e) {
            // Not a JSON object: code stays -1.
        }
    }

    /**
     * A string as its plain text, an object, array, number or boolean as its JSON text, null when
     * absent.
     */
    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        // For example "msg":"ok" gives ok without quotes, "data":{"id":3} gives the text {"id":3},
        // and "data":5 gives 5.
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return element.getAsString();
        }
        return element.toString();
    }

    public boolean isSuccess() {
        // Only 0 counts as success; the -1 of a failed parse never does.
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}

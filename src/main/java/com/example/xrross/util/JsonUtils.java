/*
 * Wraps one shared Gson instance for reading and writing. fromJson catches every runtime
 * exception, so callers check for null instead of handling errors. fromJsonArray builds on it and
 * turns that null into an empty list.
 */
package com.example.xrross.util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gson helpers. Parsing never throws: a null or malformed text gives null, or an empty list.
 */
public class JsonUtils {

    /**
     * Gson is thread-safe, so one instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            // Gson itself returns null for null input; a syntax error or type mismatch throws
            // JsonSyntaxException, which is caught below.
            return GSON.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Gives the same result as fromJson.
     */
    public static <T> T fromJson2(String json, Class<T> cls) {
        return fromJson(json, cls);
    }

    public static <T> List<T> fromJsonArray(String json, Class<T[]> cls) {
        T[] array = fromJson(json, cls);
        if (array == null) {
            return new ArrayList<>();
        }
        // Copied into an ArrayList because Arrays.asList is fixed-size; the returned list can be
        // added to and removed from. cls is the array type, for example ModelBean[].class.
        return new ArrayList<>(Arrays.asList(array));
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Gives the same result as toJson.
     */
    public static String toJson2(Object object) {
        return toJson(object);
    }
}

/*
 * Wraps one private SharedPreferences file named config for typed int, boolean and string reads
 * and writes. Each method reopens that file from the passed context into the shared static field
 * before using it, and every write is committed synchronously with commit.
 */
package com.example.xrross.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPrefs {
    /**
     * Holds only the handle fetched by the latest call; every method reassigns it before reading
     * it.
     */
    private static SharedPreferences prefs;

    public static void clearConfig(Context context) {
        // AppSession is given state 0 before the config file is opened and wiped.
        AppSession.setState(0, context);
        ConfigPrefs.prefs = context.getSharedPreferences("config", Activity.MODE_PRIVATE);
        ConfigPrefs.prefs.edit().clear().commit();
    }

    public static void saveInt(Context context, String key, int value) {
        ConfigPrefs.prefs = context.getSharedPreferences("config", Activity.MODE_PRIVATE);
        ConfigPrefs.prefs.edit().putInt(key, value).commit();
    }

    public static void saveBoolean(Context context, String key, Boolean value) {
        ConfigPrefs.prefs = context.getSharedPreferences("config", Activity.MODE_PRIVATE);
        // value is unboxed for putBoolean, so a null Boolean throws a NullPointerException.
        ConfigPrefs.prefs.edit().putBoolean(key, value).commit();
    }

    public static void saveString(Context context, String key, String value) {
        ConfigPrefs.prefs = context.getSharedPreferences("config", Activity.MODE_PRIVATE);
        ConfigPrefs.prefs.edit().putString(key, value).commit();
    }

    public static int loadInt(Context context, String key, int def) {
        ConfigPrefs.prefs = context.getSharedPreferences("config", Activity.MODE_PRIVATE);
        return ConfigPrefs.prefs.getInt(key, def);
    }

    public static Boolean loadBoolean(Context context, String key, Boolean def) {
        ConfigPrefs.prefs = context.getSharedPreferences("config", Activity.MODE_PRIVATE);
        // def is unboxed the same way, so it must not be null.
        return ConfigPrefs.prefs.getBoolean(key, def);
    }

    public static String loadString(Context context, String key, String def) {
        ConfigPrefs.prefs = context.getSharedPreferences("config", Activity.MODE_PRIVATE);
        return ConfigPrefs.prefs.getString(key, def);
    }
}

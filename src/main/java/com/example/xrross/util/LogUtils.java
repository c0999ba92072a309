/*
 * Debug logging; String.valueOf turns a null message into the text "null", so Log.d never receives
 * null.
 */
package com.example.xrross.util;

import android.util.Log;

public class LogUtils {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}

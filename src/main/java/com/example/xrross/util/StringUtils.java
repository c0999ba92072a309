/*
 * Two unrelated static helpers: one scans ActivityManager's running-service list for a class name,
 * the other builds a string of random decimal digits.
 */
package com.example.xrross.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;
import java.util.Random;

public class StringUtils {

    private static final Random RANDOM = new Random();

    /**
     * Whether a service of this app with the given fully qualified class name is running.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // The match is on the exact fully qualified name, so a simple class name never
            // matches.
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A random code of length digits (type 1, the only type the app asks for).
     */
    public static String generateCode(int type, int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Each pass appends one digit from 0 to 9, so leading zeros are kept and length 6
            // gives six characters; a length of 0 or less gives an empty string.
            code.append(RANDOM.nextInt(10));
        }
        return code.toString();
    }
}

/*
 * Static helpers over one private SharedPreferences file. The password is stored as a
 * comma-separated string of dot numbers and parsed back into a list, and a boolean flag, false by
 * default, says whether the lock is on. Several method names are aliases for that same flag.
 * Writes use apply, so the new values are readable at once while the disk write happens later.
 */
package com.zenritia.commonmodule.gesturelock;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the gesture password (the point numbers of EasyGestureLockLayout, in drawing order) and
 * the one on/off flag of the gesture lock, in their own preferences file.
 */
public class GestureLockHelper {

    private static final String PREFS_NAME = "gesture_lock";
    private static final String KEY_PASSWORD = "gesture_password";
    private static final String KEY_ENABLED = "gesture_enabled";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isLockEnabled(Context context) {
        return prefs(context).getBoolean(KEY_ENABLED, false);
    }

    public static boolean isGestureLockEnabled(Context context) {
        return isLockEnabled(context);
    }

    public static boolean isGesturePwdEnabled(Context context) {
        return isLockEnabled(context);
    }

    public static void setLockEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public static void setGestureEnabled(Context context, boolean enabled) {
        setLockEnabled(context, enabled);
    }

    public static boolean hasGesturePassword(Context context) {
        return !getPassword(context).isEmpty();
    }

    public static void savePassword(Context context, List<Integer> password) {
        // For example, [0, 1, 2, 5] is stored as "0,1,2,5"; an empty list stores an empty string,
        // which getPassword reads back as an empty list.
        prefs(context).edit().putString(KEY_PASSWORD, TextUtils.join(",", password)).apply();
    }

    public static List<Integer> getPassword(Context context) {
        List<Integer> password = new ArrayList<>();
        String saved = prefs(context).getString(KEY_PASSWORD, "");
        // A missing key also yields an empty list, which hasGesturePassword treats as having no
        // password.
        if (!TextUtils.isEmpty(saved)) {
            for (String point : saved.split(",")) {
                password.add(Integer.parseInt(point));
            }
        }
        return password;
    }

    /**
     * Without a password there is nothing to check against, so the lock is switched off too.
     */
    public static void clearPassword(Context context) {
        // Both keys are removed in one edit, so they change together.
        prefs(context).edit().remove(KEY_PASSWORD).remove(KEY_ENABLED).apply();
    }
}

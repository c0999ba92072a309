/*
 * Two static getters read the width and height in pixels from the system Resources' display
 * metrics on each call; nothing is cached.
 */
package com.zenritia.commonmodule.util;

import android.content.res.Resources;

/**
 * Screen size in pixels, read from the system display metrics (no Context needed).
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}

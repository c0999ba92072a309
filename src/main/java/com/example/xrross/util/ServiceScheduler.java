/*
 * Posts a delayed startService call on a Handler bound to the main looper, with the service class
 * as the message token, so a newer request for the same class drops the one still waiting. The
 * posted Runnable runs on the main thread; scheduleService only forwards to start.
 */
package com.example.xrross.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Starts a service after a delay. A later call for the same service replaces the pending start.
 */
public class ServiceScheduler {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void start(Context context, int delaySeconds, final Class<?> serviceClass, final String action) {
        final Context appContext = context.getApplicationContext();
        // Only callbacks posted with this class object as their token are removed, so pending
        // starts of other services are left alone.
        sHandler.removeCallbacksAndMessages(serviceClass);
        sHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                try {
                    appContext.startService(new Intent(appContext, serviceClass).setAction(action));
                } catch (IllegalStateException e) {
                    // Android 8+ refuses to start a service while the app is in the background;
                    // MainActivity.onResume starts it again.
                }
            }
        }, serviceClass, SystemClock.uptimeMillis() + delaySeconds * 1000L);
    }

    public static void scheduleService(Context context, int delaySeconds, Class<?> serviceClass, String action) {
        start(context, delaySeconds, serviceClass, action);
    }
}

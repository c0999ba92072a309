/*
 * Shows the pending-matter total outside the app: as a count on the launcher icon through
 * ShortcutBadger and as a notification. All methods are static and hold no state.
 */
package com.example.xrross.util;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.example.xrross.R;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Launcher badge and notification of the pending-matter total.
 */
public class AppSession {

    private static final int NOTIFICATION_ID = 1;

    /**
     * 0 ends the session (logout): the badge of the account that was signed in goes away.
     */
    public static void setState(int state, Context context) {
        // Any state other than 0 changes nothing here.
        if (state == 0) {
            updateBadge(0, context);
        }
    }

    /**
     * Shows total on the launcher icon; 0 or less removes it.
     */
    public static void updateBadge(int total, Context context) {
        // For example 5 shows 5 on the icon, while 0 or -2 removes the badge.
        if (total > 0) {
            ShortcutBadger.applyCount(context, total);
        } else {
            ShortcutBadger.removeCount(context);
        }
    }

    /**
     * Posts the pending-matter total on channel "myChannelId", which MessageService creates.
     */
    public static void showNotification(int total, Context context) {
        // On Android 8 and later the system shows nothing unless the channel already exists, so
        // MessageService must create it before this is called.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "myChannelId")
                .setSmallIcon(R.drawable.icon_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_pending_matters, total))
                .setAutoCancel(true);
        // The same id is used every time, so a new total replaces the shown notification instead
        // of adding a second one.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }
}

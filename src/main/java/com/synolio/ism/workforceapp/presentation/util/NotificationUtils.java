package com.synolio.ism.workforceapp.presentation.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.worker.SyncNowService;

public abstract class NotificationUtils {

    /**
     * Return job {@link NotificationChannel}
     *
     * @param cntxt {@link android.content.Context}
     * @return job {@link NotificationChannel}
     */
    public static NotificationChannel getJobChannel(Context cntxt) {
        // Create the NotificationChannel
        return new NotificationChannel(cntxt.getString(R.string.channel_job_id), cntxt.getString(R.string.channel_job_title), NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Return default {@link NotificationChannel}
     *
     * @param cntxt {@link android.content.Context}
     * @return default {@link NotificationChannel}
     */
    public static NotificationChannel getDefaultChannel(Context cntxt) {
        // Create the NotificationChannel
        return new NotificationChannel(cntxt.getString(R.string.channel_id), cntxt.getString(R.string.channel_title), NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Return notification action to sync now
     *
     * @param cntxt {@link android.content.Context}
     * @return notification action to sync now
     */
    private static NotificationCompat.Action getAction(Context cntxt) {
        Intent intent = new Intent(cntxt, SyncNowService.class);
        // Create a PendingIntent that starts the sync service
        PendingIntent pendingIntent = PendingIntent.getService(cntxt, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // Create the action
        return new NotificationCompat.Action(android.R.drawable.stat_notify_sync, cntxt.getString(R.string.msg_service_sync), pendingIntent);
    }

    /**
     * Create a service {@link Notification}
     *
     * @param context     {@link android.content.Context}
     * @param titleResId  {@link Notification} title
     * @param messageResId {@link Notification} message
     * @return service {@link Notification}
     */
    public static Notification createServiceNotification(Context context, int titleResId, int messageResId) {
        // Build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notification")
                .setSmallIcon(R.drawable.ico_notifications)
                .setContentTitle(context.getString(titleResId))
                .setContentText(context.getString(messageResId))
                .setAutoCancel(false);
        if (SystemUtils.deviceIsAtLeastO())
            builder.setChannelId(NotificationUtils.getJobChannel(context).getId());
        return builder.build();
    }

    /**
     * Create a job {@link Notification}
     *
     * @param context                 {@link android.content.Context}
     * @param ownerLetterIconResId    {@link Notification} app icon
     * @param ownerLetterIconColorResId {@link Notification} app icon color
     * @param titleResId              {@link Notification} title
     * @param messageResId             {@link Notification} message
     * @param priority                {@link Notification} priority
     * @param contentIntent           intent to attach
     * @param autoCancel              cancel {@link Notification} after click
     * @param hasAction               {@link Notification} has action to sync now
     * @return job {@link Notification}
     */
    public static Notification createJobNotification(Context context, int ownerLetterIconResId, int ownerLetterIconColorResId, int titleResId, int messageResId, int priority, PendingIntent contentIntent, boolean autoCancel, boolean hasAction) {
        // Build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notification")
                .setSmallIcon(ownerLetterIconResId)
                .setContentTitle(context.getString(titleResId))
                .setColor(ContextCompat.getColor(context, ownerLetterIconColorResId))
                .setContentText(context.getString(messageResId))
                .setPriority(priority)
                .setContentIntent(contentIntent)
                .setAutoCancel(autoCancel);
        if (SystemUtils.deviceIsAtLeastO())
            builder.setChannelId(NotificationUtils.getJobChannel(context).getId());
        if (hasAction)
            builder.addAction(NotificationUtils.getAction(context));
        return builder.build();
    }

}

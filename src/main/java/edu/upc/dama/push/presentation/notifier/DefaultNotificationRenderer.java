/*
 * Turns a validated RemoteNotificationDisplay into a system notification. It uses the client's
 * channel, icon and app name, and the server's title and content. A tap opens the first link in
 * the content when there is one, or else the client's target activity with the client's extras.
 * Each call posts a new notification under an id taken from the clock.
 */
package edu.upc.dama.push.presentation.notifier;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import edu.upc.dama.push.common.logging.Logger;
import edu.upc.dama.push.common.utils.SystemUtils;
import edu.upc.dama.push.core.model.RemoteNotificationClientProps;
import edu.upc.dama.push.core.model.RemoteNotificationDisplay;
import edu.upc.dama.push.core.model.RemoteNotificationServerProps;

/**
 * Shows the message on the client's channel. A tap opens the first link of the content, or else
 * the client's target activity with the client's extras.
 */
public class DefaultNotificationRenderer implements INotificationRenderer {

    private static final String TAG = DefaultNotificationRenderer.class.getSimpleName();

    @Override
    public void createAndRender(Context context, RemoteNotificationDisplay display) {
        // An invalid display is logged and dropped, so nothing is shown.
        if (!display.validate()) {
            Logger.logError(TAG, "invalid notification " + display, null);
            return;
        }
        RemoteNotificationClientProps client = display.getClientProps();
        RemoteNotificationServerProps server = display.getServerProps();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = context.getString(client.getResChannelId());
        // Channels exist only from Android O on. Creating a channel whose id already exists is
        // allowed, so this runs for every message.
        if (SystemUtils.deviceIsAtLeastO()) {
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(client.getResChannelTitle()), NotificationManager.IMPORTANCE_DEFAULT));
        }

        // The clock value cast to int serves as both the notification id and the PendingIntent
        // request code, so each message keeps its own entry and intent. Two messages in the same
        // millisecond share an id, and the second replaces the first.
        int id = (int) System.currentTimeMillis();
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching intent. FLAG_IMMUTABLE exists
        // only from Android M on, so it is left out on older releases.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (SystemUtils.deviceIsAtLeastM() ? PendingIntent.FLAG_IMMUTABLE : 0);
        // The title falls back to the client's app name when the server sends no valid title.
        // Big-text style shows the full content when the notification is expanded.
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(client.getResIcon())
                .setContentTitle(server.hasValidNotiTitle() ? server.getNotiTitle() : context.getString(client.getResAppName()))
                .setContentText(server.getNotiContent())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(server.getNotiContent()))
                .setContentIntent(PendingIntent.getActivity(context, id, buildTarget(context, display), flags))
                .setAutoCancel(true)
                .build();
        // Auto-cancel removes the notification once it is tapped.
        manager.notify(id, notification);
    }

    private Intent buildTarget(Context context, RemoteNotificationDisplay display) {
        // A link takes precedence over the client's target activity.
        if (display.containsLinks())
            return new Intent(Intent.ACTION_VIEW, Uri.parse(display.getServerProps().getFirstLink()));
        // Resolves the target by class-name string within the context's own package.
        Intent intent = new Intent().setClassName(context, display.getClientProps().getStrTarget());
        intent.putExtras(display.getClientProps().getExtras());
        // NEW_TASK is needed because the intent starts from a notification rather than an
        // activity. CLEAR_TOP reuses an existing instance of the target in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}

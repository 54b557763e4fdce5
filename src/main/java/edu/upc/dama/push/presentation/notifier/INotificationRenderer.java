package edu.upc.dama.push.presentation.notifier;

import android.content.Context;

import edu.upc.dama.push.core.model.RemoteNotificationDisplay;

/**
 * Builds and shows the system notification for a received message.
 */
public interface INotificationRenderer {
    void createAndRender(Context context, RemoteNotificationDisplay display);
}

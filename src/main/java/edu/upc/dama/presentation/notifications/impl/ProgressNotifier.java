/*
 * Shows a non-cancelable progress dialog whose message is the notification title, and holds the
 * Activity only weakly. Repeated notify calls update one dialog, and dismiss hides it. Calls made
 * once the Activity is gone or finishing are dropped.
 */
package edu.upc.dama.presentation.notifications.impl;

import android.app.Activity;
import android.app.ProgressDialog;

import edu.upc.dama.presentation.notifications.interfaces.INotifier;
import edu.upc.dama.presentation.notifications.model.NotificationData;

import java.lang.ref.WeakReference;

/**
 * Progress dialog showing the data title; one dialog per notifier.
 */
public class ProgressNotifier implements INotifier {

    private WeakReference<Activity> ref;
    private ProgressDialog dialog;

    public ProgressNotifier(Activity activity) {
        ref = new WeakReference<>(activity);
    }

    @Override
    public boolean hasValidRef() {
        // A finishing Activity counts as invalid too, so no dialog is created or shown on it.
        return ref.get() != null && !ref.get().isFinishing();
    }

    @Override
    public void notify(NotificationData data) {
        if (!hasValidRef())
            return;
        // The dialog is created on the first valid notify and then kept, so later calls change its
        // message instead of stacking new dialogs.
        if (dialog == null) {
            dialog = new ProgressDialog(ref.get());
            // The back key cannot close it, so only dismiss() does.
            dialog.setCancelable(false);
        }
        dialog.setMessage(data.getTitle());
        if (!dialog.isShowing())
            dialog.show();
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}

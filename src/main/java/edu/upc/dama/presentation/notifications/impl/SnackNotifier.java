/*
 * Shows the description in a Snackbar on the weakly held Activity. Each notify makes a new
 * Snackbar and replaces the field, so dismiss closes only the latest one.
 */
package edu.upc.dama.presentation.notifications.impl;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import edu.upc.dama.presentation.notifications.interfaces.INotifier;
import edu.upc.dama.presentation.notifications.model.NotificationData;

import java.lang.ref.WeakReference;

/**
 * Snackbar with the description; its OK action runs cmd. It stays until answered when a cmd is
 * set.
 */
public class SnackNotifier implements INotifier {

    private WeakReference<Activity> ref;
    private Snackbar snackbar;

    public SnackNotifier(Activity activity) {
        ref = new WeakReference<>(activity);
    }

    @Override
    public boolean hasValidRef() {
        // Unlike ProgressNotifier, a finishing Activity still counts as valid here.
        return ref.get() != null;
    }

    @Override
    public void notify(final NotificationData data) {
        if (!hasValidRef())
            return;
        final Activity activity = ref.get();
        // Anchors the Snackbar in the container view the data names, or else in the Activity's
        // content root.
        View parent = activity.findViewById(data.isValidContainerID() ? data.getContainerId() : android.R.id.content);
        // With a cmd it stays until the user answers; without one it lasts LENGTH_LONG and has no
        // action.
        snackbar = Snackbar.make(parent, data.getDescrip(),
                data.isValidCmd() ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG);
        if (data.isValidCmd()) {
            snackbar.setAction(android.R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs cmd with the Activity that was read when notify was called.
                    data.getCmd().performAction(activity);
                }
            });
        }
        // Only the action text color changes, so it has no visible effect when no cmd added an
        // action.
        if (data.isValidForeColor())
            snackbar.setActionTextColor(data.getForeColor());
        snackbar.show();
    }

    @Override
    public void dismiss() {
        if (snackbar != null)
            snackbar.dismiss();
    }
}

/*
 * Keeps the parent's notify and dismiss but builds the dialog without the Cancel button. OK, which
 * runs cmd when one is set, is then the only way to close it.
 */
package edu.upc.dama.presentation.notifications.impl;

import android.app.AlertDialog;
import android.content.Context;

import edu.upc.dama.presentation.notifications.model.NotificationData;

/**
 * Dialog with a single OK button that runs cmd.
 */
public class OneButtonDialogNotifier extends StandardConfirmNotifier {

    public OneButtonDialogNotifier(Context context) {
        super(context);
    }

    @Override
    protected AlertDialog buildCustomDialog(Context context, NotificationData data) {
        // Leaves out the negative button that the parent's buildCustomDialog adds, so negCmd is
        // never run here.
        return createBuilder(context, data).create();
    }
}

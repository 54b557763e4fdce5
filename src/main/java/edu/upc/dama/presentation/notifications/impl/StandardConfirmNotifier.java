/*
 * Builds and shows an AlertDialog from NotificationData on a weakly held Context. notify calls
 * buildCustomDialog, which subclasses may override, and that method starts from createBuilder's
 * title, message and OK button. Every notify builds a fresh dialog and overwrites the field, so
 * dismiss closes only the one shown last.
 */
package edu.upc.dama.presentation.notifications.impl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import edu.upc.dama.presentation.actions.interfaces.IActionCommand;
import edu.upc.dama.presentation.notifications.interfaces.INotifier;
import edu.upc.dama.presentation.notifications.model.NotificationData;

import java.lang.ref.WeakReference;

/**
 * Confirm dialog: OK runs cmd, Cancel runs negCmd. Subclasses may adapt the built dialog.
 */
public class StandardConfirmNotifier implements INotifier {

    protected WeakReference<Context> ref;
    protected AlertDialog dialog;

    public StandardConfirmNotifier(Context context) {
        ref = new WeakReference<>(context);
    }

    @Override
    public boolean hasValidRef() {
        return ref.get() != null;
    }

    @Override
    public void notify(NotificationData data) {
        if (hasValidRef()) {
            dialog = buildCustomDialog(ref.get(), data);
            dialog.show();
        }
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * The base version adds Cancel bound to negCmd on top of the shared builder.
     */
    protected AlertDialog buildCustomDialog(Context context, NotificationData data) {
        return createBuilder(context, data)
                .setNegativeButton(android.R.string.cancel, listener(context, data.getNegCmd()))
                .create();
    }

    /**
     * Shared by subclasses. Because setCancelable is false, the back key and outside taps do not
     * close the dialog, so the user must press a button.
     */
    protected AlertDialog.Builder createBuilder(Context context, NotificationData data) {
        return new AlertDialog.Builder(context)
                .setTitle(data.getTitle())
                .setMessage(data.getDescrip())
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener(context, data.getCmd()));
    }

    /**
     * A null cmd yields a listener that does nothing, yet the dialog still closes on the press as
     * AlertDialog buttons do.
     */
    private DialogInterface.OnClickListener listener(final Context context, final IActionCommand cmd) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (cmd != null)
                    cmd.performAction(context);
            }
        };
    }
}

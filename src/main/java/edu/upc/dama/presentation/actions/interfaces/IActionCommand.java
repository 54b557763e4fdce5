package edu.upc.dama.presentation.actions.interfaces;

import android.content.Context;

/**
 * Action run when the user answers a notification.
 */
public interface IActionCommand {
    void performAction(Context context);
}

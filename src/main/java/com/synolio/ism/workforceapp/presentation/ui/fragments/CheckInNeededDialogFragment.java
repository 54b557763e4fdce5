/*
 * Shows a yes/no alert whose two buttons share one click handler. The handler sends yes to the
 * listener's positive callback and no to its negative one. The listener lives only in a field, so
 * a dialog recreated by the system after a configuration change has none, and its buttons then
 * simply close it.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnNeedCheckInDialogListener;

/**
 * Tells the user that a work order needs a check-in at the shop first and offers to check in. The
 * listener is a plain field set before showing.
 */
public class CheckInNeededDialogFragment extends DialogFragment {

    public static final String TAG = CheckInNeededDialogFragment.class.getSimpleName();

    private OnNeedCheckInDialogListener listener;

    public void setListener(OnNeedCheckInDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no listener the click is dropped, and AlertDialog still dismisses itself
                // after any button press.
                if (listener == null) {
                    return;
                }
                // which is BUTTON_POSITIVE for yes. Only two buttons exist, so the else branch
                // covers exactly the no button.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    listener.onNeedDialogPositiveButtonClick();
                } else {
                    listener.onNeedDialogNegativeButtonClick();
                }
            }
        };
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.check_in_needed_dialog_text)
                .setPositiveButton(R.string.yes, onClick)
                .setNegativeButton(R.string.no, onClick)
                .create();
    }
}

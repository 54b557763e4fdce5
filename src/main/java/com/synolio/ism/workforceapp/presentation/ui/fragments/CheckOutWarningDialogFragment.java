/*
 * Shows a yes/no alert whose two buttons share one click handler that reports the choice to the
 * listener. Yes means check out anyway, and no means stay. The listener is not saved with the
 * fragment, so an instance recreated by the system has none; its buttons then only dismiss the
 * dialog.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnCheckOutWarnDialogListener;

/**
 * Warns that work orders of the shop are still unfinished and asks whether to check out anyway.
 * The listener is a plain field set before showing.
 */
public class CheckOutWarningDialogFragment extends DialogFragment {

    private OnCheckOutWarnDialogListener onCheckOutWarnDialogListener;

    public void setOnCheckOutWarnDialogListener(OnCheckOutWarnDialogListener onCheckOutWarnDialogListener) {
        this.onCheckOutWarnDialogListener = onCheckOutWarnDialogListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Returning early still lets AlertDialog close itself, so the press just dismisses
                // the dialog.
                if (onCheckOutWarnDialogListener == null) {
                    return;
                }
                // Yes goes to onCheckOutWanted, and the no button, the only other one, goes to
                // onCheckOutNotWanted.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    onCheckOutWarnDialogListener.onCheckOutWanted();
                } else {
                    onCheckOutWarnDialogListener.onCheckOutNotWanted();
                }
            }
        };
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.check_out_warning_dialog_text)
                .setPositiveButton(R.string.yes, onClick)
                .setNegativeButton(R.string.no, onClick)
                .create();
    }
}

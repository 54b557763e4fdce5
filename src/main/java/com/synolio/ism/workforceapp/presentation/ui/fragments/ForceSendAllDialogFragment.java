package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnForceSendAllClickedListener;

/**
 * Asks before sending all pending data to the server.
 * The listener is a plain field set before showing; without it the buttons only close the dialog.
 */
public class ForceSendAllDialogFragment extends DialogFragment {

    private OnForceSendAllClickedListener listener;

    public void setOnForceSendAllClickedListener(OnForceSendAllClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.force_send_all_dialog_text)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onForceSendAllPositiveButtonClicked();
                        }
                    }
                })
                .setNegativeButton(R.string.no, null)
                .create();
    }
}

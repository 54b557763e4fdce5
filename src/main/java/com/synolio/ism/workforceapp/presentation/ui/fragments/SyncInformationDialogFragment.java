package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnSyncInformationClickedListener;

/**
 * Asks before the resync, which deletes the local data and downloads it again.
 * The listener is a plain field set before showing; without it the buttons only close the dialog.
 */
public class SyncInformationDialogFragment extends DialogFragment {

    private OnSyncInformationClickedListener listener;

    public void setOnSyncInformationClickedListener(OnSyncInformationClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.sync_information_dialog_text)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onSyncInformationPositiveButtonClick();
                        }
                    }
                })
                .setNegativeButton(R.string.no, null)
                .create();
    }
}

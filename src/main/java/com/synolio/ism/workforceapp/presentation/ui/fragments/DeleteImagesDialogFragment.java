package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnDeleteImagesClickedListener;

/**
 * Asks before deleting the photos already sent to the server.
 * The listener is a plain field set before showing; without it the buttons only close the dialog.
 */
public class DeleteImagesDialogFragment extends DialogFragment {

    private OnDeleteImagesClickedListener listener;

    public void setOnDeleteImagesClickedListener(OnDeleteImagesClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.delete_images_dialog_text)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDeleteImagesPositiveButtonClick();
                        }
                    }
                })
                .setNegativeButton(R.string.no, null)
                .create();
    }
}

package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnRefreshWorkOrderClickedListener;

/**
 * Asks before reloading the shop's work orders from the server. It is an androidx dialog because
 * ItemListFragment shows it through its own fragment manager. The listener is a plain field set
 * before showing.
 */
public class RefreshWorkOrdersDialogFragment extends DialogFragment {

    private OnRefreshWorkOrderClickedListener listener;

    public void setOnRefreshWorkOrderClickedListener(OnRefreshWorkOrderClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.refresh_workorders_dialog_text)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onRefreshWorkOrdersPositiveButtonClick();
                        }
                    }
                })
                .setNegativeButton(R.string.no, null)
                .create();
    }
}

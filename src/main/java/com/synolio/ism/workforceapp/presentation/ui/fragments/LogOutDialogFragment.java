/*
 * Asks the user to confirm logging out and reports Yes or No to an OnLogOutDialogListener.
 * setHasDataToSend and setOnLogOutDialogListener must be called before the dialog is created,
 * because onCreateDialog reads the flag once and the button handlers read the listener when
 * clicked. Both are plain fields, so a fragment recreated by the system has neither.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnLogOutDialogListener;

public class LogOutDialogFragment extends DialogFragment {

    public static final String TAG = "DialogFragment";
    @BindView(R.id.logout_dialog_explanation) TextView logOutExplanation;
    @BindString(R.string.logout_dialog_data_text) String altText;

    private OnLogOutDialogListener onLogOutDialogListener;
    private boolean hasDataToSend;

    public void setOnLogOutDialogListener(OnLogOutDialogListener onLogOutDialogListener) {
        this.onLogOutDialogListener = onLogOutDialogListener;
    }

    public void setHasDataToSend(boolean hasDataToSend) {
        this.hasDataToSend = hasDataToSend;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.logout_dialog, null);

        ButterKnife.bind(this, view);

        // When there is data still to send, the layout's default explanation is replaced with
        // altText.
        if (hasDataToSend) {
            logOutExplanation.setText(altText);
        }

        AlertDialog.Builder builder;
        // Before Lollipop, the builder gets a ContextThemeWrapper with DialogTheme. From Lollipop
        // on, it uses the activity's own theme.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.DialogTheme);
            builder = new AlertDialog.Builder(contextThemeWrapper);
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }

        builder.setView(view);


        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no listener set, the button only closes the dialog, as an AlertDialog
                // button does after its handler runs.
                if (onLogOutDialogListener != null) {
                    onLogOutDialogListener.onPositiveButtonClicked();
                }
            }
        });

        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onLogOutDialogListener != null) {
                    onLogOutDialogListener.onNegativeButtonClicked();
                }
            }
        });

        return builder.create();
    }
}

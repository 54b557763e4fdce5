package com.synolio.ism.workforceapp.presentation.ui.listener;

public interface OnLogOutDialogListener {

    /**
     * Method to notify onclick events on logout positive button dialog
     */
    void onPositiveButtonClicked();

    /**
     * Method to notify onclick events on logout negative button dialog
     */
    void onNegativeButtonClicked();

}

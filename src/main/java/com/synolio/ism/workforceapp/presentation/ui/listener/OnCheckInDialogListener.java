package com.synolio.ism.workforceapp.presentation.ui.listener;

public interface OnCheckInDialogListener {

    /**
     * Method to notify onclick events on check in positive button dialog
     */
    void onDialogPositiveButtonClick();

    /**
     * Method to notify onclick events on check in negative button dialog
     */
    void onDialogNegativeButtonClick();

}

package com.synolio.ism.workforceapp.presentation.ui.listener;

public interface OnCheckOutWarnDialogListener {

    /**
     * Method to notify onclick events on checkOut continue button dialog
     */
    void onCheckOutWanted();

    /**
     * Method to notify onclick events on checkOut cancel button dialog
     */
    void onCheckOutNotWanted();

}

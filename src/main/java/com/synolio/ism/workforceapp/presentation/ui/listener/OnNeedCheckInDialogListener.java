package com.synolio.ism.workforceapp.presentation.ui.listener;

public interface OnNeedCheckInDialogListener {

    /**
     * Method to notify onclick events on need check in positive button dialog
     */
    void onNeedDialogPositiveButtonClick();

    /**
     * Method to notify onclick events on need check in negative button dialog
     */
    void onNeedDialogNegativeButtonClick();

}

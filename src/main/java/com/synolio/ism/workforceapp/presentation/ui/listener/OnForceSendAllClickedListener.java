package com.synolio.ism.workforceapp.presentation.ui.listener;

public interface OnForceSendAllClickedListener {

    /**
     * Method to notify onclick events on force send all positive button dialog
     */
    void onForceSendAllPositiveButtonClicked();

}

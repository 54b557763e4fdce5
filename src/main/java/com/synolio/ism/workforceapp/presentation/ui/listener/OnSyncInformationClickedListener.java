package com.synolio.ism.workforceapp.presentation.ui.listener;

public interface OnSyncInformationClickedListener {

    /**
     * Method to notify onclick events on sync information button
     */
    void onSyncInformationPositiveButtonClick();

}

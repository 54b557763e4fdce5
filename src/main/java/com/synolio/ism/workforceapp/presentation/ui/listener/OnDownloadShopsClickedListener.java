package com.synolio.ism.workforceapp.presentation.ui.listener;

public interface OnDownloadShopsClickedListener {

    /**
     * Method to notify onclick events on download shops positive button dialog
     */
    void onDownloadShopsPositiveButtonClick();

}

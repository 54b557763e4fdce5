package com.synolio.ism.workforceapp.presentation.ui.listener;

public interface OnDeleteDocumentsClickedListener {

    /**
     * Method to notify onclick events on delete documents positive button dialog
     */
    void onDeleteDocumentsPositiveButtonClick();

}

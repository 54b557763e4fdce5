package com.synolio.ism.workforceapp.presentation.ui.listener;

public interface OnDeleteImagesClickedListener {

    /**
     * Method to notify onclick events on delete images positive button dialog
     */
    void onDeleteImagesPositiveButtonClick();

}

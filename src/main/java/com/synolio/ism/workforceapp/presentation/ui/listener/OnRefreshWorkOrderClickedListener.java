package com.synolio.ism.workforceapp.presentation.ui.listener;

public interface OnRefreshWorkOrderClickedListener {

    /**
     * Method to notify onclick of positive button dialog
     */
    void onRefreshWorkOrdersPositiveButtonClick();

}

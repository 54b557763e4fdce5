package com.synolio.ism.workforceapp.presentation.ui.listener;

import com.synolio.ism.workforceapp.presentation.model.PeriodView;

import java.sql.Time;

public interface OnShopDatePickerListener {

    /**
     * Method to notify onclick of positive button for shop maintenance request form
     *
     * @param periodSelected maintenance request form informed
     * @param timeSelected   maintenance request form informed
     */
    void onDialogPositiveButtonClick(PeriodView periodSelected, Time timeSelected);

    /**
     * Method to notify onclick of negative button for shop maintenance request form
     */
    void onDialogNegativeButtonClick();

}

/*
 * Declares insertLocationLogg for one LocationView; the View gets a long locationLoggId on success
 * or an int error code on failure.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.LocationView;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface InsertLocationLoggPresenter {
    void insertLocationLogg(LocationView locationView);
    interface View extends BaseView{
        void onInsertLocationLoggSuccess(long locationLoggId);
        void onInsertLocationLoggError(int errorCode);
    }
}

/*
 * Requests the application's last known location. The result arrives through
 * View.onLastKnownLocationRetrieved as a LocationView, not as a return value.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.LocationView;
import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface GetLastLocationPresenter extends BasePresenter {

    /**
     * Retrieves last known application location
     */
    void getLastKnownLocation();

    interface View extends BaseView{
        void onLastKnownLocationRetrieved(LocationView locationView);
    }
}

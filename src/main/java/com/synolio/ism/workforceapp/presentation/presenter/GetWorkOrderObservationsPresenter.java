/*
 * Declares a request for a work order's observations by id, with View callbacks for the
 * jsonObservations string or an Integer error code.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface GetWorkOrderObservationsPresenter {

    interface View extends BaseView{
        void onObservationsRetrieved(String jsonObservations);
        void onObservationsError(Integer errorCode);
    }

    void getObservationsByWorkOrder(long workOrderId);
}

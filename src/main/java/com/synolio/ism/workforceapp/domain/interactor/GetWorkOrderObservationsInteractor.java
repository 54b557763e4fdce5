/*
 * Contract for the observations text of one work order, returned as a single String or a boxed
 * Integer error code.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface GetWorkOrderObservationsInteractor extends Interactor {

    public interface Callback {
        void onObservationsRetrieved(String value);

        void onObservationsError(Integer errorCode);

    }

    void execute(long workOrderId);
}

/*
 * Contract for the Period covering a time in millis; it does not extend Interactor and reports a
 * boxed Integer error.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.model.Period;

public interface GetCurrentPeriodInteractor {
    interface Callback {
        void onPeriodRetrieved(Period period);

        void onRetrievalFailed(Integer errorCode);
    }

    void execute(long timeInMillis);
}

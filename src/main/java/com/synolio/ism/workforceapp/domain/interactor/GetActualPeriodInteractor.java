/*
 * Contract for fetching a user's actual Period; it does not extend Interactor and reports failure
 * as a String, not a code.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.model.Period;

public interface GetActualPeriodInteractor {
    interface Callback {
        void onPeriodRetrieved(Period period);

        void onRetrievalFailed(String error);
    }

    void execute(long userId);
}

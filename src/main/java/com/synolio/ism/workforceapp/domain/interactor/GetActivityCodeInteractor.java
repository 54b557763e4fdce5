/*
 * Contract that looks up an activity code by activity name and hands it back as a String, or an
 * int error code.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface GetActivityCodeInteractor extends Interactor {
    interface Callback {
        void onCodeRetrieved(String code);

        void onRetrievalError(int errorCode);
    }

    void execute(String activityName);
}

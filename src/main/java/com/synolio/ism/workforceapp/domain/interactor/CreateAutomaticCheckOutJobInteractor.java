/*
 * Contract that starts an automatic check-out job at a given time, reporting that it started or a
 * boxed Integer error code.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface CreateAutomaticCheckOutJobInteractor extends Interactor{
    interface Callback{
        void onStarted();
        void onError(Integer errorCode);
    }

    void execute(long time);
}

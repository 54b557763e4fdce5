package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface ScheduleUpdateMediaJobInteractor extends Interactor {

    interface Callback{

        void onStarted();
        /**
         * Codes arrive boxed, so compare them with equals and guard against null before unboxing.
         */
        void onError(Integer errorCode);
    }

    /**
     * schedule a job for updating the given media
     */
    void execute(long time);

}

package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface ScheduleDeleteCreativitiesJobInteractor extends Interactor {

    interface Callback{

        void onStarted();
        /**
         * errorCode is a boxed Integer and may be null; check it before unboxing or comparing with
         * ==.
         */
        void onError(Integer errorCode);
    }

    /**
     * schedule the delete of all creativities from the application
     */
    void execute(long time);

}

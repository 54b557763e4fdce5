package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.Period;

import java.util.List;

public interface GetAllPeriodInteractor extends Interactor{
    public interface Callback{
        void onPeriodsRetrieved(List<Period> periods);
        void onRetrievalFailed(Integer errorCode);
    }

    /**
     * User external id comes first and time in millis second; both are longs, so swapping them
     * still compiles.
     */
    void execute(long userExtId, long timeInMillis);
}

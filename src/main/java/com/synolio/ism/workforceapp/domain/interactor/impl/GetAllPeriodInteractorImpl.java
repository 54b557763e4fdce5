/*
 * Loads a user's periods from the local database on a background thread and relays them to the
 * callback on the main thread. execute stores the arguments and queues run. run asks the
 * repository, passing this object as its callback. onPeriodRetrieval posts the list, and onError
 * turns any repository failure into the fixed code 100200.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetAllPeriodInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.Period;
import com.synolio.ism.workforceapp.domain.repository.PeriodRepository;

import java.util.List;

public class GetAllPeriodInteractorImpl extends AbstractInteractor implements GetAllPeriodInteractor, PeriodRepository.Callback {

    private Callback callback;
    private PeriodRepository periodRepository;
    private long userExtId;
    private long timeInMillis;

    public GetAllPeriodInteractorImpl(Executor threadExecutor, MainThread mainThread, Callback callback, PeriodRepository periodRepository) {
        super(threadExecutor, mainThread);
        this.callback = callback;
        this.periodRepository = periodRepository;
    }

    @Override
    public void execute(long userExtId, long inMillis) {
        this.userExtId = userExtId;
        this.timeInMillis = inMillis;
        mThreadExecutor.execute(this);
    }

    private void notifyError() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onRetrievalFailed(100200);
            }
        });
    }

    private void postPeriod(final List<Period> periods){
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onPeriodsRetrieved(periods);
            }
        });
    }

    @Override
    public void run() {
        // This object is the repository callback, so the result arrives in onPeriodRetrieval or
        // onError, on whatever thread the repository calls back on.
        periodRepository.getAllPeriodsFromDatabase(userExtId, this);
    }

    @Override
    public void onPeriodRetrieval(List<Period> periods) {
        // The list is forwarded as received, so an empty list is delivered as a success, not an
        // error.
        postPeriod(periods);
    }

    @Override
    public void onError(Integer errorCode) {
        // The repository's own errorCode is dropped, so the caller always sees 100200.
        notifyError();
    }


}

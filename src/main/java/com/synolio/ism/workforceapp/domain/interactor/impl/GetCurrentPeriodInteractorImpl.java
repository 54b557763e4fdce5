/*
 * Looks up the current period for a time given in milliseconds and returns it through the Callback
 * via mMainThread. execute saves the time and hands this object to mThreadExecutor. run asks
 * PeriodRepository for the period and posts either the Period or error code 100200.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetCurrentPeriodInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.Period;
import com.synolio.ism.workforceapp.domain.repository.PeriodRepository;

public class GetCurrentPeriodInteractorImpl extends AbstractInteractor implements GetCurrentPeriodInteractor {

    private Callback callback;
    private PeriodRepository periodRepository;
    /**
     * This is the time passed to execute, kept so that run can read it later. Each execute call
     * replaces it.
     */
    private long timeInMillis;


    public GetCurrentPeriodInteractorImpl(Executor threadExecutor, MainThread mainThread, Callback callback, PeriodRepository periodRepository) {
        super(threadExecutor, mainThread);
        this.callback = callback;
        this.periodRepository = periodRepository;
    }

    @Override
    public void execute(long timeInMillis){
        this.timeInMillis = timeInMillis;
        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        Period period = periodRepository.getCurrentPeriod(timeInMillis);
        // A null period is the failure case: the caller then receives 100200 and no Period.
        if(period != null){
            postPeriod(period);
        }else{
            notifyError();
        }
    }

    private void notifyError() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onRetrievalFailed(100200);
            }
        });
    }

    private void postPeriod(final Period period) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onPeriodRetrieved(period);
            }
        });
    }
}

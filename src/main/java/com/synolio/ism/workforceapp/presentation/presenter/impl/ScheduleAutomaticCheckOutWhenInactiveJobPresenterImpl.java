/*
 * Starts the interactor for the automatic check-out-when-inactive job. scheduleJob builds it on
 * the executor and main thread held by the base class and executes it with no arguments. No
 * callback or view is registered, so this presenter receives no result or error from the
 * scheduling.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.ScheduleAutomaticCheckOutWhenInactiveJobInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.ScheduleAutomaticCheckOutWhenInactiveJobInteractorImpl;
import com.synolio.ism.workforceapp.presentation.presenter.ScheduleAutomaticCheckOutWhenInactiveJobPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

/**
 * Implementation of {@link ScheduleAutomaticCheckOutWhenInactiveJobPresenter}
 */

public class ScheduleAutomaticCheckOutWhenInactiveJobPresenterImpl extends AbstractPresenter implements ScheduleAutomaticCheckOutWhenInactiveJobPresenter {

    /**
     * Holds the most recent interactor only. Each scheduleJob call replaces it with a new
     * instance.
     */
    private ScheduleAutomaticCheckOutWhenInactiveJobInteractor interactor;

    public ScheduleAutomaticCheckOutWhenInactiveJobPresenterImpl(Executor executor, MainThread mainThread) {
        super(executor, mainThread);
    }

    @Override
    public void scheduleJob() {
        // Build and execute the automatic check-out scheduling interactor
        interactor = new ScheduleAutomaticCheckOutWhenInactiveJobInteractorImpl(mExecutor, mMainThread);
        interactor.execute();
    }
}

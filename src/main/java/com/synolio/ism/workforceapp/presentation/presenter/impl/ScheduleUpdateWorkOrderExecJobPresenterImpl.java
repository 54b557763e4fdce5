/*
 * Starts the work-order-execution update scheduling interactor with a given time value. Each
 * startUpdateWorkOrderExecJob call builds a new interactor on the base class's executor and main
 * thread and executes it with the time unchanged. No callback or view is involved, so no outcome
 * comes back to this presenter.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.ScheduleUpdateWorkOrderExecJobInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.ScheduleUpdateWorkOrderExecJobInteractorImpl;
import com.synolio.ism.workforceapp.presentation.presenter.ScheduleUpdateWorkOrderExecJobPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

/**
 * All interactions to {@link ScheduleUpdateWorkOrderExecJobInteractor} must be performed through this
 * presenter
 * Implementation of {@link ScheduleUpdateWorkOrderExecJobPresenter}
 */

public class ScheduleUpdateWorkOrderExecJobPresenterImpl extends AbstractPresenter implements ScheduleUpdateWorkOrderExecJobPresenter {

    /**
     * Keeps a reference to the last interactor built, and each start overwrites it.
     */
    private ScheduleUpdateWorkOrderExecJobInteractor interactor;

    public ScheduleUpdateWorkOrderExecJobPresenterImpl(Executor executor, MainThread mainThread) {
        super(executor, mainThread);
    }

    @Override
    public void startUpdateWorkOrderExecJob(long time) {
        // Build and execute the work order execution update scheduling interactor
        interactor = new ScheduleUpdateWorkOrderExecJobInteractorImpl(mExecutor, mMainThread);
        // time goes through as given, with no unit conversion or check.
        interactor.execute(time);
    }
}

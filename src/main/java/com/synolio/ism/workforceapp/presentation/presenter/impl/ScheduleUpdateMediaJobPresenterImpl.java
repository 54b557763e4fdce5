/*
 * Starts the media-update scheduling interactor and passes its outcome to the view.
 * startUpdateExecutionMediaJob builds a new interactor on the base class's executor and main
 * thread, with this presenter as callback, and executes it with the trigger delay. The
 * interactor's onStarted and onError calls are forwarded to the view unchanged.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.ScheduleUpdateMediaJobInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.ScheduleUpdateMediaJobInteractorImpl;
import com.synolio.ism.workforceapp.presentation.presenter.ScheduleUpdateMediaJobPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

/**
 * All interactions to {@link ScheduleUpdateMediaJobInteractor} must be performed through this
 * presenter
 * Implementation of {@link ScheduleUpdateMediaJobPresenter}
 */

public class ScheduleUpdateMediaJobPresenterImpl extends AbstractPresenter implements ScheduleUpdateMediaJobPresenter, ScheduleUpdateMediaJobInteractor.Callback {

    /**
     * Replaced on every start, so only the latest interactor is kept here.
     */
    private ScheduleUpdateMediaJobInteractor interactor;
    private ScheduleUpdateMediaJobPresenter.View mView;

    public ScheduleUpdateMediaJobPresenterImpl(Executor executor, MainThread mainThread,
                                               View view) {
        super(executor, mainThread);
        mView = view;
    }


    @Override
    public void startUpdateExecutionMediaJob(long triggerDelay) {
        // Build and execute the media update scheduling interactor
        interactor = new ScheduleUpdateMediaJobInteractorImpl(mExecutor, mMainThread, this);
        // The delay is forwarded without conversion or range check. Zero or a negative value is
        // passed along like any other value.
        interactor.execute(triggerDelay);
    }

    @Override
    public void onStarted() {
        mView.onStarted();
    }

    /**
     * The boxed code, null included, reaches the view unmodified.
     */
    @Override
    public void onError(Integer errCode) {
        mView.onError(errCode);
    }
}

/*
 * Starts the delete-creativities scheduling interactor and relays its result to the view.
 * startDeleteCreativitiesJob builds a new interactor with this presenter as callback and passes it
 * the trigger period. The interactor answers through onStarted or onError, and each forwards
 * directly to the matching view method.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.ScheduleDeleteCreativitiesJobInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.ScheduleDeleteCreativitiesJobInteractorImpl;
import com.synolio.ism.workforceapp.presentation.presenter.ScheduleDeleteCreativitiesJobPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

/**
 * All interactions to {@link ScheduleDeleteCreativitiesJobInteractor} must be performed through this
 * presenter
 * Implementation of {@link ScheduleDeleteCreativitiesJobPresenter}
 **/

public class ScheduleDeleteCreativitiesJobPresenterImpl extends AbstractPresenter
        implements ScheduleDeleteCreativitiesJobPresenter, ScheduleDeleteCreativitiesJobInteractor.Callback {

    /**
     * Overwritten on every start, so it points only to the latest interactor. Earlier interactors
     * were also given this presenter as callback, so anything they report reaches the same view.
     */
    private ScheduleDeleteCreativitiesJobInteractor scheduleDeleteCreativitiesJobInteractor;
    private ScheduleDeleteCreativitiesJobPresenter.View mView;



    public ScheduleDeleteCreativitiesJobPresenterImpl(Executor executor, MainThread mainThread
            , View view) {
        super(executor, mainThread);
        this.mView = view;
    }


    @Override
    public void startDeleteCreativitiesJob(long triggerPeriod) {
        scheduleDeleteCreativitiesJobInteractor =
                new ScheduleDeleteCreativitiesJobInteractorImpl(mExecutor, mMainThread, this);
        // The period is passed through exactly as given; a value of 3600000 reaches the interactor
        // as 3600000. Its unit is not set here.
        scheduleDeleteCreativitiesJobInteractor.execute(triggerPeriod);
    }

    @Override
    public void onStarted() {
        mView.onStarted();
    }

    /**
     * errCode is a boxed Integer and is forwarded as is, so a null code reaches the view as null.
     */
    @Override
    public void onError(Integer errCode) {
        mView.onError(errCode);
    }
}

/*
 * Starts the automatic check-out job for a given delay by creating
 * CreateAutomaticCheckOutJobInteractorImpl with this presenter as callback, then relays the
 * started signal or an Integer error code to the view. No repository is involved and no lifecycle
 * method is overridden here.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.CreateAutomaticCheckOutJobInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.CreateAutomaticCheckOutJobInteractorImpl;
import com.synolio.ism.workforceapp.presentation.presenter.CreateAutomaticCheckOutJobPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class CreateAutomaticCheckOutJobPresenterImpl extends AbstractPresenter
        implements CreateAutomaticCheckOutJobPresenter,
        CreateAutomaticCheckOutJobInteractor.Callback {

    private CreateAutomaticCheckOutJobPresenter.View mView;

    /**
     * Set only in startAutomaticCheckOutJob and overwritten by each call, so it references just
     * the most recent interactor; it is null before the first call.
     */
    private CreateAutomaticCheckOutJobInteractor interactor;

    public CreateAutomaticCheckOutJobPresenterImpl(Executor executor, MainThread mainThread,
                                                   CreateAutomaticCheckOutJobPresenter.View view) {
        super(executor, mainThread);
        this.mView = view;
    }

    @Override
    public void startAutomaticCheckOutJob(long delay) {
        this.interactor = new CreateAutomaticCheckOutJobInteractorImpl(mExecutor, mMainThread, this);
        interactor.execute(delay);
    }

    @Override
    public void onStarted() {
        mView.onStarted();
    }

    @Override
    public void onError(Integer errorCode) {
        mView.onError(errorCode);
    }
}

/*
 * Each getActivityCode call builds a new GetActivityCodeInteractorImpl with the executor and main
 * thread from AbstractPresenter, the activity repository and this presenter as callback, then
 * executes it with the name. Results come back through onCodeRetrieved and failures through
 * onRetrievalError, which map to the view's onCodeRetrieved and onErrorRetrieving. The lifecycle
 * methods and onError(String) have empty bodies, so nothing is cancelled or released.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetActivityCodeInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetActivityCodeInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.ActivityRepository;
import com.synolio.ism.workforceapp.presentation.presenter.GetActivityCodePresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

/**
 * Looks up the activity code for an activity name through ActivityRepository. The result or
 * an error code goes to the view.
 */
public class GetActivityCodePresenterImpl extends AbstractPresenter implements GetActivityCodePresenter,
                                                                               GetActivityCodeInteractor
                                                                                       .Callback {
    /**
     * Held for the presenter's lifetime and handed to every interactor it creates.
     */
    private ActivityRepository repository;
    private View view;

    public GetActivityCodePresenterImpl(Executor executor, MainThread mainThread,
                                        ActivityRepository repository, View view) {
        super(executor, mainThread);
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getActivityCode(String activityName) {
        GetActivityCodeInteractor interactor = new GetActivityCodeInteractorImpl(mExecutor,
                mMainThread, repository,
                this);
        // The activity name, null or empty included, goes to the interactor without any check here.
        interactor.execute(activityName);
    }

    @Override
    public void onCodeRetrieved(String activityCode) {
        // The code string is forwarded unchanged, null included.
        view.onCodeRetrieved(activityCode);
    }

    @Override
    public void onError(String message) {

    }

    /**
     * The int error code comes from the interactor and is passed on unchanged under the view's
     * different method name.
     */
    @Override
    public void onRetrievalError(int errorCode) {
        view.onErrorRetrieving(errorCode);
    }
}

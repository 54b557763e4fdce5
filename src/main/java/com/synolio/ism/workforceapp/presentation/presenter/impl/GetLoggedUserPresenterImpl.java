/*
 * Returns the logged-in user synchronously: getLoggerUser builds an interactor over the
 * shared-preferences helper, reads its user and converts it to a UserView before returning. No
 * callback or view is involved, and the lifecycle and error hooks are empty.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetLoggedUserInteractorImpl;
import com.synolio.ism.workforceapp.presentation.converter.UserModelConverter;
import com.synolio.ism.workforceapp.presentation.model.UserView;
import com.synolio.ism.workforceapp.presentation.presenter.GetLoggedUserPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

public class GetLoggedUserPresenterImpl extends AbstractPresenter implements GetLoggedUserPresenter {

    private SharedPreferencesHelper repository;

    public GetLoggedUserPresenterImpl(Executor executor, MainThread mainThread, SharedPreferencesHelper repository) {
        super(executor, mainThread);
        this.repository = repository;
    }

    @Override
    public UserView getLoggerUser() {
        // The interactor is given the ThreadExecutor and MainThreadImpl singletons, not the
        // executor and main thread passed to the constructor, and its result is read with getUser
        // rather than through a callback.
        GetLoggedUserInteractorImpl interactor = new GetLoggedUserInteractorImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), repository);
        return UserModelConverter.convertToPresentationModel(interactor.getUser());
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void onError(String message) {
    }

}

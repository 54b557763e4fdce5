/*
 * Reads a value from shared preferences by running an interactor and returning its result directly
 * to the caller, rather than through a callback as the other presenters here do. Each call to
 * retrieveField passes a key and the expected Class to a new interactor.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.domain.interactor.impl.RetrieveFromSharedPreferencesInteractorImpl;
import com.synolio.ism.workforceapp.presentation.presenter.RetrieveFromSharedPreferencesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

public class RetrieveFromSharedPreferencesPresenterImpl extends AbstractPresenter implements RetrieveFromSharedPreferencesPresenter{

    /**
     * This is the shared preferences helper that each new interactor reads from.
     */
    private SharedPreferencesHelper repository;

    public RetrieveFromSharedPreferencesPresenterImpl(Executor executor
            , MainThread mainThread
            , SharedPreferencesHelper sharedPreferencesRepository)
    {
        super(executor, mainThread);
        this.repository =sharedPreferencesRepository;
    }


    @Override
    public Object retrieveField(String key, Class type) {
        // The interactor receives the ThreadExecutor and MainThreadImpl singletons, not the
        // executor and main thread passed to the constructor. Its execute result comes back as an
        // untyped Object for the caller to cast.
        return new RetrieveFromSharedPreferencesInteractorImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),repository).execute(key,type);
    }

    @Override
    public void destroy() {}

    @Override
    public void onError(String message) {}

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void stop() {}

}

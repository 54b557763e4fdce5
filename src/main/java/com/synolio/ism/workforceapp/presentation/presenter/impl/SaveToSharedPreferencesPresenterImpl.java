/*
 * Writes one key and value through a shared-preferences helper by wrapping each saveField call in
 * a new save interactor. That interactor gets the ThreadExecutor and MainThreadImpl singletons
 * together with the helper from the constructor. The executor and main thread given to the
 * constructor go only to the base class. No callback is passed, so saveField returns nothing and
 * reports no error to its caller.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.domain.interactor.impl.SaveToSharedPreferencesInteractorImpl;
import com.synolio.ism.workforceapp.presentation.presenter.SaveToSharedPreferencesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

/**
 * All interactions to {@link com.synolio.ism.workforceapp.domain.interactor.SaveToSharedPreferencesInteractor} must be performed through this
 * presenter
 * Implementation of {@link SaveToSharedPreferencesPresenter}
 */

public class SaveToSharedPreferencesPresenterImpl extends AbstractPresenter implements SaveToSharedPreferencesPresenter {

    /**
     * Every saveField call shares this helper, and each new interactor receives this same
     * instance.
     */
    private SharedPreferencesHelper repository;


    public SaveToSharedPreferencesPresenterImpl(Executor executor, MainThread mainThread,
                                                SharedPreferencesHelper repository) {
        super(executor, mainThread);
        this.repository = repository;


    }

    @Override
    public void onError(String message) {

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
    public void saveField(String fieldKey, Object fieldValue) {
        // fieldValue is typed Object, so any value, null included, is handed to the interactor
        // untouched. The key is passed through without any check either.
        new SaveToSharedPreferencesInteractorImpl(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                repository
        ).execute(
                fieldKey,
                fieldValue
        );
    }
}

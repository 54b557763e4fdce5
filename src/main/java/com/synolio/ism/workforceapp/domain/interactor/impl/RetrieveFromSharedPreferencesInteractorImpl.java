/*
 * Reads one stored preference value by key and type through SharedPreferencesHelper.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.RetrieveFromSharedPreferencesInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;

public class RetrieveFromSharedPreferencesInteractorImpl extends AbstractInteractor implements RetrieveFromSharedPreferencesInteractor {

    private SharedPreferencesHelper repository;

    public RetrieveFromSharedPreferencesInteractorImpl(Executor threadExecutor, MainThread mainThread, SharedPreferencesHelper repository) {
        super(threadExecutor, mainThread);

        this.repository = repository;
    }

    /**
     * Nothing is done on the executor: run is empty, and execute does the read itself.
     */
    @Override
    public void run() {

    }

    /**
     * The read runs synchronously on the caller's thread and returns whatever retrieveField
     * returns, as a plain Object the caller must cast.
     */
    @Override
    public Object execute(String key, Class classef) {
        return repository.retrieveField(key, classef);
    }
}

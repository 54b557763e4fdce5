/*
 * Writes one key/value pair through the SharedPreferencesHelper on a background thread, with no
 * callback and no result reported back. execute() stores the pair in fields and queues this
 * interactor, and run() passes them to saveField.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.SaveToSharedPreferencesInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;

public class SaveToSharedPreferencesInteractorImpl extends AbstractInteractor implements SaveToSharedPreferencesInteractor{
    private SharedPreferencesHelper repository;
    private String key;
    /**
     * Held as Object and handed to saveField unchanged, so any value type can be passed through
     * execute().
     */
    private Object value;


    public SaveToSharedPreferencesInteractorImpl(Executor threadExecutor, MainThread mainThread,
                                                 SharedPreferencesHelper repository) {
        super(threadExecutor, mainThread);
        this.repository = repository;
    }

    @Override
    public void execute(String key,Object value) {
        this.key = key;
        this.value = value;
        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        repository.saveField(key, value);
    }
}

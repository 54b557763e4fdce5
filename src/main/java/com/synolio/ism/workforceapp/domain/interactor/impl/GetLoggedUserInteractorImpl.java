/*
 * Builds a User from values saved in SharedPreferencesHelper. getUser runs synchronously on the
 * caller's thread and does not use the executor. It copies each known key only when that key is
 * present, and leaves other User fields at whatever new User() sets.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetLoggedUserInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.User;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;

public class GetLoggedUserInteractorImpl extends AbstractInteractor implements GetLoggedUserInteractor {

    private SharedPreferencesHelper repository;

    public GetLoggedUserInteractorImpl(Executor threadExecutor, MainThread mainThread, SharedPreferencesHelper sharedPreferencesHelper) {
        super(threadExecutor, mainThread);
        this.repository = sharedPreferencesHelper;
    }

    /**
     * A fresh User is returned on each call, never null, even when no keys are stored.
     */
    @Override
    public User getUser() {
        User user = new User();
        if (repository.containsField("user_id")) {
            // Each key is checked with containsField first, so an absent key is skipped rather
            // than read. user_id is retrieved as Long.class and cast.
            user.setId((Long) repository.retrieveField("user_id", Long.class));
        }
        if (repository.containsField("name")) {
            user.setName((String) repository.retrieveField("name", String.class));
        }
        if (repository.containsField("lastname")) {
            user.setLastname((String) repository.retrieveField("lastname", String.class));
        }
        if (repository.containsField("username")) {
            user.setUsername((String) repository.retrieveField("username", String.class));
        }
        if (repository.containsField("email")) {
            user.setEmail((String) repository.retrieveField("email", String.class));
        }
        if (repository.containsField("token")) {
            user.setToken((String) repository.retrieveField("token", String.class));
        }
        if (repository.containsField("supervisor")) {
            Boolean supervisor = (Boolean) repository.retrieveField("supervisor", Boolean.class);
            // If the supervisor key exists but its value comes back null, it counts as false. With
            // no key at all, setSupervisor is not called.
            user.setSupervisor( supervisor != null ? supervisor : false );
        }
        return user;
    }

    @Override
    public void run() {

    }



}

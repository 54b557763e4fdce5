/*
 * Performs an online login through the login repository and reports the outcome on the main
 * thread. The credentials come in through the constructor, and run passes them to attemptLoginAPI
 * with this object as the callback. A successful login also publishes the user's id on the event
 * bus before the result is posted.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.common.bus.BusWrapper;
import com.synolio.ism.workforceapp.common.model.IdentWrapper;
import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.LoginInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.User;
import com.synolio.ism.workforceapp.domain.repository.LoginRepository;

public class LoginInteractorImpl extends AbstractInteractor implements LoginInteractor, LoginRepository.Callback {

    /**
     * These are set once at construction and read by run, so each instance is bound to one set of
     * credentials.
     */
    private String username;
    private String password;
    private String androidId;

    private LoginInteractor.Callback mCallback;
    private LoginRepository mLoginRepository;

    public LoginInteractorImpl(String username, String password, String androidId, Executor threadExecutor, MainThread mainThread, LoginInteractor.Callback callback, LoginRepository loginRepository) {
        super(threadExecutor, mainThread);
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        mCallback = callback;
        mLoginRepository = loginRepository;
    }

    @Override
    public void run() {
        mLoginRepository.attemptLoginAPI(username, password, androidId, this);
    }

    @Override
    public void onLoginSuccess(User user) {
        pushIdent(user.getId());
        postMessage(user);
    }

    private void pushIdent(long id) {
        new BusWrapper().postEvent(new IdentWrapper(id));
    }

    @Override
    public void onLoginIncorrect() {
        // A null user is how postMessage signals a rejected login.
        postMessage(null);
    }

    @Override
    public void onError(Integer errorCode) {
        notifyError(errorCode);
    }

    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onError(errorCode);
            }
        });
    }

    private void postMessage(final User user) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // On success, the password given to the constructor is handed back alongside the
                // user.
                if (user != null)
                    mCallback.onLoginCorrect(user, password);
                else
                    mCallback.onLoginIncorrect();
            }
        });
    }
}

/*
 * Checks a username and password against locally stored data and reports the result on the main
 * thread. execute stores the credentials and schedules run on the thread executor. run calls
 * loginOffline and turns its answer into a correct or incorrect login, or into an error when the
 * lookup throws.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.LoginOfflineInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.User;
import com.synolio.ism.workforceapp.domain.repository.LoginRepository;

public class LoginOfflineInteractorImpl extends AbstractInteractor implements LoginOfflineInteractor {

    private String username, password;
    private Callback callback;
    private LoginRepository repository;

    public LoginOfflineInteractorImpl(Executor threadExecutor,
                                      MainThread mainThread,
                                      Callback callback,
                                      LoginRepository repository) {
        super(threadExecutor, mainThread);

        this.callback = callback;
        this.repository = repository;
    }

    @Override
    public void execute(String username, String password) {
        this.username = username;
        this.password = password;

        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        try {
            // If loginOffline returns null, the credentials did not match; this is reported as
            // onLoginIncorrect, not as an error.
            postMessage(repository.loginOffline(username, password));
        } catch(Exception e) {
            // Any exception is recorded in crash reporting with the username attached, then
            // reported to the caller as the fixed code 900200.
            Crashlytics.setString("Username", username);
            Crashlytics.log("An error occur consulting db for login offline");
            Crashlytics.logException(e);
            notifyError(900200);
        }
    }

    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(errorCode);
            }
        });
    }

    private void postMessage(final User user) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                if (user != null)
                    callback.onLoginCorrect(user, password);
                else
                    callback.onLoginIncorrect();
            }
        });
    }

}

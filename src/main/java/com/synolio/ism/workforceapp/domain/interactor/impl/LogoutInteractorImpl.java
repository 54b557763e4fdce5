/*
 * Logs out a session token through the login repository and reports the result on the main thread.
 * execute stores the token and schedules run on the thread executor.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.LogoutInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.repository.LoginRepository;

public class LogoutInteractorImpl extends AbstractInteractor implements LogoutInteractor {

    private Callback callback;
    private LoginRepository loginRepository;

    private String token;

    public LogoutInteractorImpl(Executor threadExecutor, MainThread mainThread, Callback callback, LoginRepository loginRepository) {
        super(threadExecutor, mainThread);

        this.callback = callback;
        this.loginRepository = loginRepository;
    }

    @Override
    public void execute(String token) {
        // run reads this field, so it is set before the executor is handed the task.
        this.token = token;

        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        // logoutToken returns an error code, where null means success. A null result posts
        // onSuccessfullLogout, while a returned 5 would be posted as onErrorLogout(5).
        Integer errorCode = loginRepository.logoutToken(token);

        if (errorCode != null)
            notifyError(errorCode);
        else
            postMessage();
    }

    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onErrorLogout(errorCode);
            }
        });
    }

    private void postMessage() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccessfullLogout();
            }
        });
    }
}

/*
 * Logs out a session token by running a background interactor against the login repository. It
 * forwards the interactor's success, or its error code, to the view. logoutToken creates a new
 * interactor per call, with this presenter as its callback. No progress is shown, and the
 * lifecycle hooks are empty.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.LogoutInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.LogoutInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.LoginRepository;
import com.synolio.ism.workforceapp.presentation.presenter.LogoutPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class LogoutPresenterImpl extends AbstractPresenter
                               implements LogoutPresenter, LogoutInteractor.Callback {

    private LogoutPresenter.View view;
    /**
     * The login repository is held only to be handed to each logout interactor.
     */
    private LoginRepository loginRepository;

    public LogoutPresenterImpl(Executor executor
                                ,MainThread mainThread
                                ,LogoutPresenter.View view
                                ,LoginRepository repository)

    {
        super(executor, mainThread);
        this.view=view;
        this.loginRepository=repository;
    }

    /**
     * The token is passed to execute unchanged, and this method does not check it for null or
     * emptiness.
     */
    @Override
    public void logoutToken(String token) {
            LogoutInteractor interactor =
                    new LogoutInteractorImpl(mExecutor,mMainThread,this,loginRepository);
            interactor.execute(token);
    }

    @Override
    public void onSuccessfullLogout() {
            view.onSuccessfullLogout();
    }

    /**
     * The boxed error code goes to the view as received.
     */
    @Override
    public void onErrorLogout(Integer errorCode) {
            view.onErrorLogout(errorCode);
    }

    /**
     * The interactor is never stored, so these empty hooks have nothing to stop or release.
     */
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

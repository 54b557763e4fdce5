/*
 * Runs the offline login interactor against the login repository and maps its three outcomes onto
 * the view. loginOffline shows progress, replaces the stored interactor with a new one and passes
 * the username and password to execute. onLoginCorrect, onLoginIncorrect and onError each hide
 * progress first and then call the matching view method.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.LoginOfflineInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.LoginOfflineInteractorImpl;
import com.synolio.ism.workforceapp.domain.model.User;
import com.synolio.ism.workforceapp.domain.repository.LoginRepository;
import com.synolio.ism.workforceapp.presentation.converter.UserModelConverter;
import com.synolio.ism.workforceapp.presentation.presenter.LoginOfflinePresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class LoginOfflinePresenterImpl extends AbstractPresenter
        implements LoginOfflinePresenter, LoginOfflineInteractor.Callback {

    /**
     * This field is overwritten on every loginOffline call, so it only refers to the most recent
     * attempt.
     */
    private LoginOfflineInteractor interactor;
    private LoginOfflinePresenter.View view;
    private LoginRepository repository;

    public LoginOfflinePresenterImpl(Executor executor
            , MainThread mainThread
            , View view
            , LoginRepository repository)
    {
        super(executor, mainThread);
        this.view = view;
        this.repository=repository;
    }

    @Override
    public void loginOffline(String username, String password) {
        view.showProgress();
        interactor=new LoginOfflineInteractorImpl(mExecutor,mMainThread,this,repository);
        interactor.execute(username,password);
    }

    @Override
    public void onLoginCorrect(User user,String password) {
        view.hideProgress();
        // Only the user is converted. The password reaches the view unchanged.
        view.loginCorrect(UserModelConverter.convertToPresentationModel(user),password);
    }

    /**
     * Rejected credentials are an outcome separate from onError, and no code comes with them.
     */
    @Override
    public void onLoginIncorrect() {
        view.hideProgress();
        view.loginIncorrect();
    }

    /**
     * Any error code from the interactor reaches the view unchanged.
     */
    @Override
    public void onError(Integer errorCode) {
        view.hideProgress();
        view.showError(errorCode);
    }
}

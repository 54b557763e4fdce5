/*
 * Performs login through a background interactor and turns its outcome into view calls. login
 * shows progress and builds a new interactor that receives the user name, password and androidId
 * at construction, so execute is called with no arguments. The interactor then reports through
 * onLoginCorrect, onLoginIncorrect or onError, and each hides progress before calling the view.
 * The lifecycle hooks and the onError(String) overload do nothing.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.LoginInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.LoginInteractorImpl;
import com.synolio.ism.workforceapp.domain.model.User;
import com.synolio.ism.workforceapp.domain.repository.LoginRepository;
import com.synolio.ism.workforceapp.presentation.converter.UserModelConverter;
import com.synolio.ism.workforceapp.presentation.presenter.LoginPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class LoginPresenterImpl extends AbstractPresenter implements LoginPresenter, LoginInteractor.Callback {

    public static final String TAG="LoginPresenterImpl";

    /**
     * This field is replaced on each login call, so only the latest interactor is referenced.
     */
    private LoginInteractor interactor;
    private LoginPresenter.View mView;
    private LoginRepository mLoginRepository;


    public LoginPresenterImpl(Executor executor
            , MainThread mainThread
            , View view
            , LoginRepository loginRepository)
    {
        super(executor, mainThread);
        mView=view;
        mLoginRepository=loginRepository;
    }

    @Override
    public void login(String userName, String password,String androidId) {
        mView.showProgress();
        // Here the credentials go into the interactor's constructor, ahead of the executor,
        // whereas the offline login presenter passes them to execute.
        interactor= new LoginInteractorImpl(userName
                ,password
                ,androidId
                ,mExecutor
                ,mMainThread
                ,this
                ,mLoginRepository);

        interactor.execute();
    }

    @Override
    public void onLoginCorrect(User user, String password) {
        mView.hideProgress();
        // The user is converted to the presentation model. The password passes through as is.
        mView.loginCorrect(UserModelConverter.convertToPresentationModel(user),password);
    }

    /**
     * Rejected credentials are reported apart from errors, with no code attached.
     */
    @Override
    public void onLoginIncorrect() {
        mView.hideProgress();
        mView.loginIncorrect();
    }

    /**
     * This Integer overload serves the interactor callback and is distinct from the empty
     * onError(String) below.
     */
    @Override
    public void onError(Integer codeError) {
        mView.hideProgress();
        mView.showError(codeError);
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

/*
 * Checks, for a user id, whether a check-in can be performed, by building a new
 * CanPerformCheckInInteractorImpl on each request with the shop execution repository and this
 * presenter as its callback. The interactor's answer, a boolean plus a shop id, or its int error
 * code goes to the view unchanged. The constructor also binds a string resource through
 * ButterKnife. The lifecycle methods and the String onError have empty bodies.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import android.app.Activity;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.CanPerformCheckInInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.CanPerformCheckInInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.ShopExecutionRepository;
import com.synolio.ism.workforceapp.presentation.presenter.CanPerformCheckInPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

/**
 * Presenter implementation for {@link CanPerformCheckInInteractorImpl}
 */
public class CanPerformCheckInPresenterImpl extends AbstractPresenter
        implements CanPerformCheckInPresenter,
        CanPerformCheckInInteractor.Callback {

    /**
     * Filled by ButterKnife.bind in the constructor through the generated binding, which assigns
     * it directly; that is why the field is not private.
     */
    @BindString(R.string.check_in_error)
    String error;
    private ShopExecutionRepository repository;
    private View view;

    public CanPerformCheckInPresenterImpl(Activity context, Executor executor, MainThread mainThread,
                                          ShopExecutionRepository repository, View view) {
        super(executor, mainThread);
        this.repository = repository;
        this.view = view;
        // Runs last, after the other fields are set; until it runs the error field stays null.
        ButterKnife.bind(this, context);
    }

    @Override
    public void canPerformCheckIn(long userId) {
        new CanPerformCheckInInteractorImpl(mExecutor, mMainThread, repository, this).execute(userId);
    }

    @Override
    public void onCheckResult(boolean state, long shopId) {
        view.onCanCheckInResult(state, shopId);
    }

    @Override
    public void onError(int errorCode) {
        view.onError(errorCode);
    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onError(String message) {

    }
}

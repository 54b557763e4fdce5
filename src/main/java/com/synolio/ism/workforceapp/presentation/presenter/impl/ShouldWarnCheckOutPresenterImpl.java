/*
 * Asks whether a check-out warning should be shown. shouldWarnCheckOutAction passes a user id and
 * lists of period and shop ids to a new interactor, built with the issue work order repository and
 * this presenter as callback. The interactor answers through onWorkOrdersChecked, whose Boolean
 * goes straight to view.showAction, or through onCountError, whose code goes to view.showError.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.ShouldWarnCheckOutInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.ShouldWarnCheckOutInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.IssueWorkOrderRepository;
import com.synolio.ism.workforceapp.presentation.presenter.ShouldWarnCheckOutPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

import java.util.List;

/**
 * All interactions to {@link ShouldWarnCheckOutInteractor} must be performed through this
 * presenter
 * Implementation of {@link ShouldWarnCheckOutPresenter}
 */


public class ShouldWarnCheckOutPresenterImpl extends AbstractPresenter implements ShouldWarnCheckOutPresenter, ShouldWarnCheckOutInteractor.Callback {

    private View view;
    /**
     * Given to every interactor this presenter builds; it is the only repository the check uses.
     */
    private IssueWorkOrderRepository repository;

    public ShouldWarnCheckOutPresenterImpl(Executor executor, MainThread mainThread,
                                           View view,
                                           IssueWorkOrderRepository repository) {
        super(executor, mainThread);
        this.view = view;
        this.repository = repository;
    }

    /**
     * The Boolean is forwarded without unboxing, so a null answer reaches the view as null rather
     * than throwing here.
     */
    @Override
    public void onWorkOrdersChecked(Boolean action) {
        view.showAction(action);
    }

    /**
     * The int error code is passed to the view unchanged.
     */
    @Override
    public void onCountError(int errCode) {
        view.showError(errCode);
    }

    @Override
    public void shouldWarnCheckOutAction(long userId, List<Long> periodIds, List<Long> shopIds) {
        // The lists are forwarded exactly as received. An empty periodIds or shopIds list is
        // passed on as is, since the presenter does no filtering or checks.
        new ShouldWarnCheckOutInteractorImpl(
                mExecutor,
                mMainThread,
                repository,
                this
        ).execute(userId, periodIds, shopIds);
    }
}

/*
 * Asks whether the given user has data waiting to be sent and reports the answer to the view as a
 * boolean. hasDataToSend creates a new interactor on the base class executor and main thread,
 * handing it both the issue repository and the work order execution repository. The interactor
 * answers through onHasDataToSendRetrieve, which forwards the flag directly to the view.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.HasDataToSendInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.HasDataToSendInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.IssueRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderExecutionRepository;
import com.synolio.ism.workforceapp.presentation.presenter.HasDataToSendPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class HasDataToSendPresenterImpl extends AbstractPresenter implements HasDataToSendPresenter,
        HasDataToSendInteractor.Callback {

    private IssueRepository issueRepository;
    private WorkOrderExecutionRepository workOrderExecutionRepository;
    private View view;

    public HasDataToSendPresenterImpl(Executor executor, MainThread mainThread, IssueRepository issueRepository,
                                      WorkOrderExecutionRepository workOrderExecutionRepository, View view) {
        super(executor, mainThread);
        this.issueRepository = issueRepository;
        this.workOrderExecutionRepository = workOrderExecutionRepository;
        this.view = view;
    }

    @Override
    public void hasDataToSend(long userId) {
        // Both repositories go to the interactor, so how issues and executions count toward the
        // answer is decided there and not in this presenter.
        HasDataToSendInteractor interactor = new HasDataToSendInteractorImpl(
                mExecutor, mMainThread, this, issueRepository, workOrderExecutionRepository);
        interactor.execute(userId);
    }

    @Override
    public void onHasDataToSendRetrieve(boolean hasData) {
        // The boolean is forwarded unchanged. True and false both arrive through this same
        // callback.
        view.onHasDataToSendRetrieved(hasData);

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }
}

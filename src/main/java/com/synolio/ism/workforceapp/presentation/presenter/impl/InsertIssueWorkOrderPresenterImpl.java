/*
 * Saves an issue for a work order and reports success or failure to the view. insertIssueWorkOrder
 * first shows progress and then starts a new interactor on the base class executor and main
 * thread, with this presenter as callback. Completion arrives through onIssueWorkOrderInserted
 * with the new issue id, or through onInsertIssueWorkOrderError with a code. Each path hides the
 * progress before notifying the view, so every started insert that ends in a callback leaves the
 * indicator cleared.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.InsertIssueWorkOrderInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.InsertIssueWorkOrderInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.IssueRepository;
import com.synolio.ism.workforceapp.domain.repository.IssueWorkOrderRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.presentation.converter.IssueModelConverter;
import com.synolio.ism.workforceapp.presentation.model.IssueView;
import com.synolio.ism.workforceapp.presentation.presenter.InsertIssueWorkOrderPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

/**
 * Presenter that saves an issue against a work order. Its three repositories go to the
 * interactor.
 */
public class InsertIssueWorkOrderPresenterImpl extends AbstractPresenter implements InsertIssueWorkOrderPresenter,
        InsertIssueWorkOrderInteractor.Callback {

    private static final String TAG = "InsIWOEPresenterI";
    /**
     * Used for both the progress calls and the result callbacks, so it must be the same view that
     * showed the progress.
     */
    private View mView;

    private IssueWorkOrderRepository issueWorkOrderRepository;
    private IssueRepository issueRepository;
    private MediaRepository mediaRepository;


    public InsertIssueWorkOrderPresenterImpl(Executor executor, MainThread mainThread, View mView,
                                             IssueWorkOrderRepository issueWorkOrderRepository,
                                             IssueRepository issueRepository, MediaRepository mediaRepository) {
        super(executor, mainThread);
        this.mView = mView;
        this.issueWorkOrderRepository = issueWorkOrderRepository;
        this.issueRepository = issueRepository;
        this.mediaRepository = mediaRepository;
    }

    @Override
    public void insertIssueWorkOrder(IssueView issue, long workOrderId) {
        // The progress is shown before the interactor exists. If building the interactor threw,
        // the indicator would stay visible because neither callback would run.
        this.mView.showProgress();
        // The constructor takes issueRepository, then issueWorkOrderRepository, then
        // mediaRepository. That differs from this class's own parameter order, but the types
        // differ, so a swap does not compile.
        InsertIssueWorkOrderInteractor insertIssueWorkOrderInteractor =
                new InsertIssueWorkOrderInteractorImpl(mExecutor,mMainThread,this,
                        issueRepository,issueWorkOrderRepository,mediaRepository);

        // The issue is converted to the domain model. workOrderId is passed on unchanged.
        insertIssueWorkOrderInteractor.execute(IssueModelConverter.convertIssueToDomainModel(issue),workOrderId);
    }

    @Override
    public void onIssueWorkOrderInserted(long issueId) {
        // The progress is hidden first, then the new issue id is handed to the view.
        mView.hideProgress();
        mView.onIssueWorkOrderInsertSuccessful(issueId);
    }

    @Override
    public void onInsertIssueWorkOrderError(int errorCode) {
        // Mirrors the success path: the progress is hidden and then the integer code is passed on
        // unchanged.
        mView.hideProgress();
        mView.onErrorIssueWorkOrderInsert(errorCode);
    }
}

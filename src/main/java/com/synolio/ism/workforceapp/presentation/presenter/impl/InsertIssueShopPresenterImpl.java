/*
 * Saves an issue for a shop while the view shows a progress indicator. insertIssueShopExecution
 * shows progress, converts the IssueView to the domain model and starts a new interactor with this
 * presenter as callback. The interactor ends in exactly one of two callbacks, and both hide the
 * progress before reporting. That pairing of show and hide is the one ordering the view depends
 * on.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.InsertIssueShopInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.InsertIssueShopInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.IssueRepository;
import com.synolio.ism.workforceapp.domain.repository.IssueShopRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopExecutionRepository;
import com.synolio.ism.workforceapp.presentation.converter.IssueModelConverter;
import com.synolio.ism.workforceapp.presentation.model.IssueView;
import com.synolio.ism.workforceapp.presentation.presenter.InsertIssueShopPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

/**
 * Presenter that saves an issue against a shop. It holds four repositories only to hand
 * them to the interactor.
 */
public class InsertIssueShopPresenterImpl extends AbstractPresenter implements InsertIssueShopPresenter,
        InsertIssueShopInteractor.Callback {
    private static final String TAG = "InsertExecPresenterImpl";

    private View mView;
    private IssueShopRepository issueShopRepository;
    private IssueRepository issueRepository;
    private MediaRepository mediaRepository;
    private ShopExecutionRepository shopExecutionRepository;

    public InsertIssueShopPresenterImpl(Executor executor, MainThread mainThread, View mView, IssueShopRepository issueShopRepository,
                                        IssueRepository issueRepository, MediaRepository mediaRepository,
                                        ShopExecutionRepository shopExecutionRepository) {
        super(executor, mainThread);
        this.mView = mView;
        this.issueShopRepository = issueShopRepository;
        this.issueRepository = issueRepository;
        this.mediaRepository = mediaRepository;
        this.shopExecutionRepository = shopExecutionRepository;
    }

    @Override
    public void insertIssueShopExecution(IssueView issue, long shopId) {
        // Progress is shown before the interactor starts. Only onInsertIssueShopError and
        // onIssueShopInserted hide it again, so the indicator stays up until one of them runs.
        this.mView.showProgress();

        // The interactor takes issueRepository before issueShopRepository, which is a different
        // order from this constructor. The two are distinct interface types, so the compiler
        // rejects a swap.
        InsertIssueShopInteractor interactor = new InsertIssueShopInteractorImpl(this.mExecutor,
                this.mMainThread,
                this,
                this.issueRepository,
                this.issueShopRepository,
                this.mediaRepository,
                this.shopExecutionRepository);

        // Only the issue is converted; shopId reaches the interactor unchanged.
        interactor.execute(IssueModelConverter.convertIssueToDomainModel(issue), shopId);
    }

    @Override
    public void onInsertIssueShopError(int errorCode) {
        // Progress is hidden before the error is reported, so the view is not left with the
        // indicator showing when it reacts to the error code.
        mView.hideProgress();
        mView.onErrorIssueShopInsert(errorCode);
    }

    @Override
    public void onIssueShopInserted(long issueId) {
        mView.hideProgress();
        // The view receives the id of the newly stored issue, as produced by the interactor.
        mView.onIssueShopInsertSuccessful(issueId);
    }
}

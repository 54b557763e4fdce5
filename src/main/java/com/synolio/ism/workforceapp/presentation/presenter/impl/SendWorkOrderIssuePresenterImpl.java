/*
 * Sends a work order issue and relays the outcome to the view. sendWorkOrderIssue builds a new
 * interactor with the issue, media and login repositories from the constructor and this presenter
 * as callback, then executes it with the token and issue id. The interactor answers through
 * onSuccessfullySendWorkOrderIssue or onErrorSendingWorkOrderIssue, each forwarding to the view
 * method of the same name with no arguments.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.SendWorkOrderIssueInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.SendWorkOrderIssueInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.IssueRepository;
import com.synolio.ism.workforceapp.domain.repository.LoginRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.presentation.presenter.SendWorkOrderIssuePresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

/**
 * All interactions to {@link SendWorkOrderIssueInteractor} must be performed through this
 * presenter
 * Implementation of {@link SendWorkOrderIssuePresenter}
 */
public class SendWorkOrderIssuePresenterImpl extends AbstractPresenter implements SendWorkOrderIssuePresenter, SendWorkOrderIssueInteractor.Callback {

    /**
     * Receives both outcomes and is used without a null check in either callback.
     */
    private View view;
    private IssueRepository issueRepository;
    private MediaRepository mediaRepository;
    /**
     * Shared by every interactor this presenter creates; each call passes the same three instances
     * in the order issue, media, login.
     */
    private LoginRepository loginRepository;

    public SendWorkOrderIssuePresenterImpl(Executor executor,
                                           MainThread mainThread,
                                           View view,
                                           IssueRepository issueRepository,
                                           MediaRepository mediaRepository,
                                           LoginRepository loginRepository) {
        super(executor, mainThread);
        this.view = view;
        this.issueRepository = issueRepository;
        this.mediaRepository = mediaRepository;
        this.loginRepository = loginRepository;
    }

    @Override
    public void sendWorkOrderIssue(String token,long issueId) {
        // A separate interactor is created per call. The token and issue id go to it unchanged, so
        // validating them, including a null token, is left to the interactor.
        new SendWorkOrderIssueInteractorImpl(mExecutor, mMainThread, this, issueRepository, mediaRepository, loginRepository).execute(token,issueId);
    }

    @Override
    public void onSuccessfullySendWorkOrderIssue() {
        view.onSuccessfullySendWorkOrderIssue();
    }

    @Override
    public void onErrorSendingWorkOrderIssue() {
        // No error code or message is available here, so the view only learns that sending failed.
        view.onErrorSendingWorkOrderIssue();
    }
}

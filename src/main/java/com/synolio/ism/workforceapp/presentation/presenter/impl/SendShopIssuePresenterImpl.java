/*
 * Sends a shop issue. sendShopIssue builds a new interactor that holds the issue, media and login
 * repositories given at construction, with this presenter as callback. It then executes the
 * interactor with the token and issue id. The interactor reports back through the two callback
 * methods below.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.SendShopIssueInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.SendShopIssueInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.IssueRepository;
import com.synolio.ism.workforceapp.domain.repository.LoginRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.presentation.presenter.SendShopIssuePresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

/**
 * All interactions to {@link SendShopIssueInteractor} must be performed through this
 * presenter
 * Implementation of {@link SendShopIssuePresenter}
 */
public class SendShopIssuePresenterImpl extends AbstractPresenter implements SendShopIssuePresenter, SendShopIssueInteractor.Callback {

    private View view;
    private IssueRepository issueRepository;
    private MediaRepository mediaRepository;
    /**
     * The three repositories are stored as given and handed together to every interactor this
     * presenter builds, in the order issue, media, login.
     */
    private LoginRepository loginRepository;

    public SendShopIssuePresenterImpl(Executor executor,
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
    public void sendShopIssue(String token,long issueId) {
        // Each call gets its own interactor, so sending several issues creates several instances
        // that share the repositories and this callback. The presenter checks neither argument, so
        // a null or empty token or any issue id is left for the interactor to handle.
        new SendShopIssueInteractorImpl(mExecutor, mMainThread, this, issueRepository, mediaRepository, loginRepository).execute(token,issueId);
    }

    @Override
    public void onSuccessfullySendShopIssue() {

    }

    @Override
    public void onErrorSendingShopIssue() {

    }
}

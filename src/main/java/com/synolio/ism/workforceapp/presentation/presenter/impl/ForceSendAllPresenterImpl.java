/*
 * Runs the force-send-all operation for a user id by building ForceSendAllInteractorImpl with six
 * repositories: media, work order execution, issue, shop execution, QR and login. A new interactor
 * is created per request with this presenter as callback. Success goes to the view's
 * onSendAllSuccess, while interactor errors reach onError(int), which replaces the code with a
 * constant before calling showError. Lifecycle methods and onError(String) do nothing.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.ForceSendAllInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.ForceSendAllInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.IssueRepository;
import com.synolio.ism.workforceapp.domain.repository.LoginRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.domain.repository.QRRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopExecutionRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderExecutionRepository;
import com.synolio.ism.workforceapp.presentation.presenter.ForceSendAllPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class ForceSendAllPresenterImpl extends AbstractPresenter implements ForceSendAllPresenter,
                                                                            ForceSendAllInteractor
                                                                                    .Callback {
    /**
     * The six repositories are set once in the constructor and only read when an interactor is
     * built.
     */
    private WorkOrderExecutionRepository workOrderExecRepository;
    private MediaRepository mediaRepository;
    private IssueRepository issueRepository;
    private ShopExecutionRepository shopExecutionRepository;
    private QRRepository qrRepository;
    private LoginRepository loginRepository;
    private View view;

    /**
     * Takes the work order execution repository before the media repository, the reverse of the
     * interactor's order below; the distinct types let the compiler catch a swap.
     */
    public ForceSendAllPresenterImpl(Executor executor, MainThread mainThread,
                                     WorkOrderExecutionRepository workOrderExecRepository,
                                     MediaRepository mediaRepository,
                                     IssueRepository issueRepository,
                                     ShopExecutionRepository shopExecutionRepository,
                                     QRRepository qrRepository,
                                     LoginRepository loginRepository,
                                     View view) {
        super(executor, mainThread);
        this.workOrderExecRepository = workOrderExecRepository;
        this.mediaRepository = mediaRepository;
        this.issueRepository = issueRepository;
        this.shopExecutionRepository = shopExecutionRepository;
        this.qrRepository = qrRepository;
        this.loginRepository = loginRepository;
        this.view = view;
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
    public void forceSendAll(long userId) {
        // Argument order follows the interactor: media first, then work order execution, the rest
        // as in the constructor, with the callback last.
        ForceSendAllInteractor interactor = new ForceSendAllInteractorImpl(mExecutor,
                mMainThread, mediaRepository, workOrderExecRepository, issueRepository,
                shopExecutionRepository, qrRepository, loginRepository,
                this);
        // The user id goes on unchecked; each call starts its own run, since the interactor is not
        // kept.
        interactor.execute(userId);
    }

    /**
     * Not used for interactor failures, which arrive through onError(int).
     */
    @Override
    public void onError(String message) {

    }

    @Override
    public void onSendAllSuccess() {
        view.onSendAllSuccess();
    }

    @Override
    public void onError(int errorCode) {
        // Every failure is reported to the view with the same fixed error code
        view.showError(1400100);
    }
}

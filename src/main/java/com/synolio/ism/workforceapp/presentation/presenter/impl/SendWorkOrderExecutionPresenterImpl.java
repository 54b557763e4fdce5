/*
 * Sends one work order execution using four repositories. sendWorkOrderExecution builds a fresh
 * interactor holding the work order execution, media, QR and login repositories, with this
 * presenter as callback, and executes it with the token and execution id. The result comes back
 * through onSuccessfullySendWorkOrderExecution or onErrorSendingWorkOrderExecution. Each calls the
 * matching view method with no arguments, so the view learns only success or failure, not a reason
 * or code.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.SendWorkOrderExecutionInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.SendWorkOrderExecutionInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.LoginRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.domain.repository.QRRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderExecutionRepository;
import com.synolio.ism.workforceapp.presentation.presenter.SendWorkOrderExecutionPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

/**
 * All interactions to {@link com.synolio.ism.workforceapp.domain.interactor.SendWorkOrderExecutionInteractor} must be performed through this
 * presenter
 * Implementation of {@link SendWorkOrderExecutionPresenter}
 */

public class SendWorkOrderExecutionPresenterImpl extends AbstractPresenter implements
        SendWorkOrderExecutionPresenter, SendWorkOrderExecutionInteractor.Callback {

    /**
     * Target for both outcomes. Both callbacks dereference it without a null check, so it must be
     * set by the time the interactor reports back.
     */
    private SendWorkOrderExecutionPresenter.View view;
    private WorkOrderExecutionRepository workOrderExecRepository;
    private MediaRepository mediaRepository;
    private QRRepository qrRepository;
    /**
     * All four repositories are stored as given. Each new interactor receives them together in the
     * order work order execution, media, QR, login, which matches the constructor's parameter
     * order after the view.
     */
    private LoginRepository loginRepository;

    public SendWorkOrderExecutionPresenterImpl(Executor executor, MainThread mainThread,
                                               View view,
                                               WorkOrderExecutionRepository workOrderExecRepository,
                                               MediaRepository mediaRepository,
                                               QRRepository qrRepository,
                                               LoginRepository loginRepository) {
        super(executor, mainThread);
        this.view = view;
        this.workOrderExecRepository = workOrderExecRepository;
        this.mediaRepository = mediaRepository;
        this.qrRepository = qrRepository;
        this.loginRepository = loginRepository;
    }

    @Override
    public void sendWorkOrderExecution(String token, long executionId) {
        // A new interactor per call means two sends in a row each get their own instance, sharing
        // only the repositories and this callback. The token and execution id are passed through
        // without checks.
        new SendWorkOrderExecutionInteractorImpl(mExecutor, mMainThread,
                this, workOrderExecRepository, mediaRepository,
                qrRepository, loginRepository).execute(token, executionId);
    }

    @Override
    public void onSuccessfullySendWorkOrderExecution() {
        // Takes no data from the interactor: success is signalled by the call alone.
        view.onSuccessfullySendWorkOrderExecution();
    }

    @Override
    public void onErrorSendingWorkOrderExecution() {
        // Carries no error detail, so the view can tell only that the send failed.
        view.onErrorSendingWorkOrderExecution();
    }
}

/*
 * Reads the stored execution media of a user's work order and reports them through the main
 * thread. Unlike the callback-driven interactors here, run calls the repository synchronously and
 * branches on its return value. execute stores both ids and submits this object to the thread
 * executor, so the lookup happens inside run.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetWorkOrderExecutionMediasInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.Media;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderExecutionRepository;

import java.util.List;

public class GetWorkOrderExecutionMediasInteractorImpl extends AbstractInteractor
        implements GetWorkOrderExecutionMediasInteractor {

    private WorkOrderExecutionRepository repository;
    private GetWorkOrderExecutionMediasInteractor.Callback callback;
    private long userId;
    private long workOrderId;

    public GetWorkOrderExecutionMediasInteractorImpl(
            Executor threadExecutor,
            MainThread mainThread,
            WorkOrderExecutionRepository repository,
            GetWorkOrderExecutionMediasInteractor.Callback callback) {

        super(threadExecutor, mainThread);
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void execute(long userId, long workOrderId) {
        // Both ids are kept in fields because run reads them later rather than taking arguments.
        this.userId = userId;
        this.workOrderId = workOrderId;
        this.mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        List<Media> medias = this.repository.getWorkOrderExecutionMedias(userId, workOrderId);

        // null is the only failure signal checked. A null result posts error 404, while an empty
        // list counts as success and reaches onMediasRetrieved with no items.
        if (medias != null) {
            postMessage(medias);
        } else {
            notifyError();
        }
    }

    private void postMessage(final List<Media> medias) {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onMediasRetrieved(medias);
            }
        });
    }

    /**
     * The code 404 is fixed here, because the repository returns only a list or null and gives no
     * error detail to forward.
     */
    private void notifyError() {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(404);
            }
        });
    }
}

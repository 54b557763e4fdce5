/*
 * Loads the observations text of one work order in the background and delivers it on the main
 * thread. execute stores the id and queues this object on the executor. run queries the repository
 * and posts either the text or an error code to the callback.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetWorkOrderObservationsInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;

public class GetWorkOrderObservationsInteractorImpl extends AbstractInteractor implements
        GetWorkOrderObservationsInteractor {

    private long workOrderId;
    private WorkOrderRepository repository;

    private GetWorkOrderObservationsInteractor.Callback callback;

    public GetWorkOrderObservationsInteractorImpl(Executor threadExecutor, MainThread mainThread,
            GetWorkOrderObservationsInteractor.Callback callback, WorkOrderRepository repository) {
        super(threadExecutor, mainThread);
        this.callback = callback;
        this.repository = repository;
    }

    @Override
    public void execute(long workOrderId) {
        // The id lives in a field that run reads later, so calling execute again before run starts
        // replaces it.
        this.workOrderId = workOrderId;
        this.mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        String observations = repository.getObservationsByWorkOrder(workOrderId);
        // Only null counts as failure and gives code 400200; an empty string is passed on as
        // retrieved observations.
        if (observations != null) {
            postMessage(observations);
        } else {
            notifyError(400200);
        }
    }

    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onObservationsError(errorCode);
            }
        });
    }

    private void postMessage(final String observations) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onObservationsRetrieved(observations);
            }
        });
    }
}

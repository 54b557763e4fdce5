/*
 * Inserts a work order execution in the background through the repository's
 * insertWorkOrderExecutionMedia, then reports the new execution id or an error code to the
 * callback on the main thread. execute stores the execution and queues this object; run performs
 * the single insert and the post.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.InsertWorkOrderExecutionInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.WorkOrderExecution;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderExecutionRepository;

public class InsertWorkOrderExecutionInteractorImpl
        extends AbstractInteractor
        implements InsertWorkOrderExecutionInteractor {

    private final static String TAG = InsertWorkOrderExecutionInteractorImpl.class.getSimpleName();

    private WorkOrderExecution execution;
    private WorkOrderExecutionRepository executionRepository;
    private MediaRepository mediaRepository;

    private Callback mCallback;

    public InsertWorkOrderExecutionInteractorImpl(Executor threadExecutor,
                                                  MainThread mainThread,
                                                  Callback callback,
                                                  WorkOrderExecutionRepository executionRepository,
                                                  MediaRepository mediaRepository) {
        super(threadExecutor, mainThread);
        this.mCallback = callback;
        this.executionRepository = executionRepository;
        this.mediaRepository = mediaRepository;
    }

    /**
     * The execution waits in a field until run reads it on the executor, so a second execute
     * before then replaces it.
     */
    public void execute(WorkOrderExecution execution) {
        this.execution = execution;
        this.mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        long execId = executionRepository.insertWorkOrderExecutionMedia(execution);
        // Only -1 is treated as failure and mapped to code 400200. Every other value, including
        // other negatives, is posted as the new id.
        if (execId != -1) {
            postMessage(execId);
        } else {
            notifyError(400200);
        }
    }

    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.errorInserting(errorCode);
            }
        });
    }

    /**
     * The id is captured as final for the posted Runnable, so it reaches the callback on the main
     * thread.
     */
    private void postMessage(final long workOrderExecutionId) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onWorkOrderExecutionInserted(workOrderExecutionId);
            }
        });
    }
}

/*
 * Removes every stored document on a worker thread and tells the caller on the main thread whether
 * the repository reported success.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.DeleteAllDocumentsInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.repository.DocumentRepository;

public class DeleteAllDocumentsInteractorImpl extends AbstractInteractor implements DeleteAllDocumentsInteractor {

    private DocumentRepository repository;
    private Callback callback;

    public DeleteAllDocumentsInteractorImpl(Executor threadExecutor,
                                            MainThread mainThread,
                                            DocumentRepository repository,
                                            Callback callback) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void execute() {
        // Overrides the base execute, so the running flag and the idling count are not touched
        // before the run is queued.
        mThreadExecutor.execute(this);
    }

    /**
     * The repository call runs on the executor's thread; mMainThread.post moves only the callback
     * invocation to the main thread.
     */
    @Override
    public void run() {
        // Execute actual method in repository to remove the data
        boolean isDeletedCorrectly = this.repository.deleteAllDocuments();
        // Then do a callback to indicate that we've finished executing the operation
        if (isDeletedCorrectly) {
            mMainThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onDocumentsDeleted();
                }
            });
        } else {
            // A false result always maps to error code 404. An exception thrown by
            // deleteAllDocuments is not caught here, so it leaves run before either callback is
            // posted.
            mMainThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onDeleteError(404);
                }
            });
        }
    }
}

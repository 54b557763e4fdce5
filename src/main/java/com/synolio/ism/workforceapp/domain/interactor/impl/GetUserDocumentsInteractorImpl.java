/*
 * Fetches a user's documents for one period with the session token and hands the list to the
 * caller through the main thread. execute stores the token, user and period in fields and submits
 * this object to the thread executor. run passes them to getDocumentList, with this object as the
 * Callback, which answers either with the documents or with an int error code. Each answer is
 * re-posted via mMainThread to the matching callback method.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetUserDocumentsInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.Document;
import com.synolio.ism.workforceapp.domain.repository.DocumentRepository;

import java.util.List;

public class GetUserDocumentsInteractorImpl extends AbstractInteractor
    implements GetUserDocumentsInteractor, DocumentRepository.Callback {

    private DocumentRepository repository;
    private GetUserDocumentsInteractor.Callback callback;
    private long userId;
    private long period;


    private String token;

    public GetUserDocumentsInteractorImpl(
            Executor threadExecutor,
            MainThread mainThread,
            DocumentRepository repository,
            GetUserDocumentsInteractor.Callback callback) {

        super(threadExecutor, mainThread);
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void execute(String token, long userId, long period) {
        this.userId = userId;
        this.period = period;
        this.token = token;
        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        repository.getDocumentList(this.token, this.userId, this.period, this);
    }

    @Override
    public void onDocumentListRetrieved(List<Document> documents) {
        postMessage(documents);
    }

    @Override
    public void onRetrievalError(int errCode) {
        notifyError(errCode);
    }

    /**
     * documents is final so the posted Runnable can capture it. The caller receives the same list
     * object the repository delivered.
     */
    private void postMessage(final List<Document> documents) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onDocumentsRetrieved(documents);
            }
        });
    }

    private void notifyError(final int errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(errorCode);
            }
        });
    }
}

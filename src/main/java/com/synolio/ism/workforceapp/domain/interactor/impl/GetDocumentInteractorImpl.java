/*
 * Downloads a document through the repository, or cancels a document download, and relays the
 * repository's result to the Callback via mMainThread. execute stores the token and document and
 * hands this object to mThreadExecutor. run either starts getDocument, with this object as the
 * DocumentCallback, or calls cancelDocumentDownload when the document is null. The repository's
 * onDocumentRetrieved and onRetrievalError replies are reposted through mMainThread.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import android.util.Log;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetDocumentInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.Document;
import com.synolio.ism.workforceapp.domain.repository.DocumentRepository;

public class GetDocumentInteractorImpl extends AbstractInteractor implements GetDocumentInteractor, DocumentRepository.DocumentCallback {

    /**
     * The log tag is taken from the interface's simple name, not from this class.
     */
    private static String TAG = GetDocumentInteractor.class.getSimpleName();
    private Document document;
    private String token;
    private DocumentRepository repository;
    private GetDocumentInteractor.Callback callback;

    public GetDocumentInteractorImpl(Executor threadExecutor, MainThread mainThread, DocumentRepository repository, GetDocumentInteractor.Callback callback) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void execute(String token, Document document){
        this.document = document;
        this.token = token;
        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        // Passing a null document to execute is how a download is cancelled. That branch posts
        // nothing itself, so run sends no onDocumentRetrieved or onError for it.
        if(document != null){
            Log.d(TAG, "Getting document.");
            repository.getDocument(token, document, this);
        }else{
            Log.d(TAG, "Cancelling document.");
            repository.cancelDocumentDownload();
        }
    }

    private void postMessage(final Document document) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onDocumentRetrieved(document);
            }
        });
    }

    private void notifyError(final int errCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(errCode);
            }
        });
    }

    /**
     * This is the repository's success reply. It is reposted so that the Callback runs via
     * mMainThread rather than directly from the repository.
     */
    @Override
    public void onDocumentRetrieved(Document document) {
        postMessage(document);
    }

    @Override
    public void onRetrievalError(int errCode) {
        notifyError(errCode);
    }
}

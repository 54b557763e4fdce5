/*
 * Deletes all documents through DocumentRepository by running a new
 * DeleteAllDocumentsInteractorImpl per request, with this presenter as callback. Success reaches
 * the view as onDocumentsDeleted and a failure as onError with the interactor's int code. The
 * String onError from BasePresenter and the lifecycle methods do nothing.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.DeleteAllDocumentsInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.DeleteAllDocumentsInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.DocumentRepository;
import com.synolio.ism.workforceapp.presentation.presenter.DeleteAllDocumentsPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class DeleteAllDocumentsPresenterImpl extends AbstractPresenter implements DeleteAllDocumentsPresenter,
                                                                                  DeleteAllDocumentsInteractor
                                                                                          .Callback {

    private DocumentRepository       repository;
    /**
     * The view that receives the outcome; it is named callback although it is the presenter's
     * View, not the interactor callback.
     */
    private DeleteAllDocumentsPresenter.View callback;

    public DeleteAllDocumentsPresenterImpl(Executor executor, MainThread mainThread,
                                                                     DocumentRepository repository,
                                                                     View callback) {
        super(executor, mainThread);
        this.repository = repository;
        this.callback = callback;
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
    public void deleteAllDocuments() {
        // A fresh interactor per call means two quick calls run two separate deletions; nothing
        // here blocks a second request while one is running.
        DeleteAllDocumentsInteractor interactor = new DeleteAllDocumentsInteractorImpl(mExecutor,
                mMainThread,
                repository,
                this);
        interactor.execute();
    }

    @Override
    public void onDocumentsDeleted() {
        callback.onDocumentsDeleted();
    }

    @Override
    public void onError(String message) {

    }

    /**
     * Delete failures arrive here, not in onError(String), and are mapped onto the view's onError.
     */
    @Override
    public void onDeleteError(int errCode) {
        callback.onError(errCode);
    }
}

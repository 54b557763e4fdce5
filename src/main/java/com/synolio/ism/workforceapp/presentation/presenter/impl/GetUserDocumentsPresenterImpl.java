/*
 * Retrieves a user's documents for a period and shows them in a view. getUserDocuments runs an
 * interactor that answers through one of two callbacks. onDocumentsRetrieved converts the domain
 * documents, as one list, to presentation models for onDocumentsLoaded. onError(int) passes its
 * code to showError unchanged. The repository and view are fixed at construction, and the
 * lifecycle hooks keep no state.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetUserDocumentsInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetUserDocumentsInteractorImpl;
import com.synolio.ism.workforceapp.domain.model.Document;
import com.synolio.ism.workforceapp.domain.repository.DocumentRepository;
import com.synolio.ism.workforceapp.presentation.converter.DocumentModelConverter;
import com.synolio.ism.workforceapp.presentation.presenter.GetUserDocumentsPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

import java.util.List;

public class GetUserDocumentsPresenterImpl extends AbstractPresenter implements GetUserDocumentsPresenter, GetUserDocumentsInteractor.Callback {

    private DocumentRepository repository;
    private View view;

    public GetUserDocumentsPresenterImpl(Executor executor, MainThread mainThread, DocumentRepository repository, View view) {
        super(executor, mainThread);

        this.repository = repository;
        this.view = view;

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }

    /**
     * The String overload ignores its message; only the int overload below reaches the view.
     */
    @Override
    public void onError(String message) {

    }

    @Override
    public void getUserDocuments(String token, long userId, long periodStartInMillis) {
        // A new interactor is built for every request, with this presenter as its callback. Token,
        // user id and period start are forwarded unchanged.
        GetUserDocumentsInteractor getUserDocumentsInteractor = new GetUserDocumentsInteractorImpl(this.mExecutor, this.mMainThread, this.repository, this);
        getUserDocumentsInteractor.execute(token, userId, periodStartInMillis);
    }

    @Override
    public void onDocumentsRetrieved(List<Document> result) {
        // The whole list is converted in one call, so the view gets all documents from a retrieval
        // together rather than one at a time.
        this.view.onDocumentsLoaded(DocumentModelConverter.convertListToPresentationModel(result));
    }

    @Override
    public void onError(int errCode) {
        this.view.showError(errCode);
    }
}

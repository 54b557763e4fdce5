/*
 * Downloads a document for a token and reports the saved result to a view. It builds one
 * GetDocumentInteractor in the constructor and reuses it, so getDocument and cancelDownload act on
 * the same instance. Documents are converted to domain form with DocumentModelConverter on the way
 * in and back to presentation form on the way out. Numeric errors go to the view unchanged.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetDocumentInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetDocumentInteractorImpl;
import com.synolio.ism.workforceapp.domain.model.Document;
import com.synolio.ism.workforceapp.domain.repository.DocumentRepository;
import com.synolio.ism.workforceapp.presentation.converter.DocumentModelConverter;
import com.synolio.ism.workforceapp.presentation.model.DocumentView;
import com.synolio.ism.workforceapp.presentation.presenter.GetDocumentPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class GetDocumentPresenterImpl extends AbstractPresenter implements
    GetDocumentPresenter, GetDocumentInteractor.Callback {

  private GetDocumentInteractor getDocumentInteractor;
  private DocumentRepository repository;
  private GetDocumentPresenter.View view;

  public GetDocumentPresenterImpl(Executor executor, MainThread mainThread,
      DocumentRepository repository, GetDocumentPresenter.View view) {
    super(executor, mainThread);
    // Uses the executor and main thread given to the super constructor. Note the argument order
    // here: the repository comes before this presenter as callback.
    getDocumentInteractor = new GetDocumentInteractorImpl(mExecutor, mMainThread, repository, this);
    this.repository = repository;
    this.view = view;
  }

  @Override public void getDocument(String token, DocumentView document) {
    // The view model is converted to a domain Document before the call; the token is passed as
    // given.
    getDocumentInteractor.execute(token, DocumentModelConverter.convertToDomainModel(document));
  }

  @Override public void cancelDownload() {
    // Calls execute on the shared instance with a null token and a null document. The presenter
    // sends no other cancel signal.
    getDocumentInteractor.execute(null, null);
  }

  @Override public void onDocumentRetrieved(Document document) {
    this.view.onDocumentSaved(DocumentModelConverter.convertToPresentationModel(document));
  }

  @Override public void onError(int errCode) {
    this.view.showError(errCode);
  }

  @Override public void pause() {

  }

  @Override public void resume() {

  }

  @Override public void stop() {

  }

  @Override public void destroy() {

  }

  @Override public void onError(String message) {

  }
}

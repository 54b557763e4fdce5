/*
 * Loads issue types for a type and code on behalf of a user session and shows them in a view.
 * getAllIssueTypesByType shows progress, then runs a new interactor with this presenter as the
 * callback. Each of the three callbacks hides progress first, so the indicator is cleared on
 * success and on both failure paths. Both failures show the same fixed code 1800000, whatever
 * message or code they receive. A successful list is converted with IssueTypeModelConverter before
 * display.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetAllIssueTypeInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetAllIssueTypeInteractorImpl;
import com.synolio.ism.workforceapp.domain.model.IssueType;
import com.synolio.ism.workforceapp.domain.repository.IssueTypeRepository;
import com.synolio.ism.workforceapp.presentation.converter.IssueTypeModelConverter;
import com.synolio.ism.workforceapp.presentation.presenter.GetIssueTypePresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

import java.util.List;

public class GetIssueTypePresenterImpl extends AbstractPresenter
    implements GetIssueTypePresenter, GetAllIssueTypeInteractor.Callback {

  private GetIssueTypePresenter.View view;
  private IssueTypeRepository issueTypeRepository;

  public GetIssueTypePresenterImpl(Executor executor, MainThread mainThread,
      GetIssueTypePresenter.View view, IssueTypeRepository issueTypeRepository) {
    super(executor, mainThread);

    this.view = view;
    this.issueTypeRepository = issueTypeRepository;
  }

  /**
   * A session counts as present only when the token is non-null with non-blank text and userId is
   * zero or more. For example, token "  " with userId 5 gives false, and token "abc" with userId 0
   * gives true.
   */
  private boolean hasSession(String token, long userId) {
    return token != null && !token.trim().isEmpty() && userId >= 0;
  }

  @Override
  public void getAllIssueTypesByType(String type, String code, String token, long userId) {
    //Show loading animation
    view.showProgress();

    GetAllIssueTypeInteractor interactor =
        new GetAllIssueTypeInteractorImpl(mExecutor, mMainThread, this, this.issueTypeRepository);
    interactor.execute(type, code, token, userId);
  }

  @Override public void onError(String message) {
    view.hideProgress();
    this.view.showError(1800000);
  }

  @Override public void onIssueTypeRetrievedFailed(Integer errorCode) {
    view.hideProgress();
    view.showError(1800000);
  }

  @Override
  public void onIssueTypeRetrieved(List<IssueType> issueType) {
    view.hideProgress();

    this.view.displayIssueType(IssueTypeModelConverter.convertIssueTypeListToPresentationModel(issueType));
  }

  @Override public void pause() {

  }

  @Override public void resume() {

  }

  @Override public void stop() {

  }

  @Override public void destroy() {

  }
}

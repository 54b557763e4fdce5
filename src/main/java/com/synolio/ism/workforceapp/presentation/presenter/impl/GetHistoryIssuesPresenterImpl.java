/*
 * Retrieves the issue history for one user's work order and shows it in a view. getHistoryIssues
 * builds a new interactor on each call from the inherited executor and main thread, this presenter
 * as callback, and the issue and media repositories, then runs it with the two ids. The interactor
 * answers through onHistoryIssuesRetrieved, whose list is converted with
 * IssueHistoryModelConverter, or through onError(int), whose code reaches the view unchanged.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetHistoryIssuesInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetHistoryIssuesInteractorImpl;
import com.synolio.ism.workforceapp.domain.model.IssueHistory;
import com.synolio.ism.workforceapp.domain.repository.IssueRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.presentation.converter.IssueHistoryModelConverter;
import com.synolio.ism.workforceapp.presentation.presenter.GetHistoryIssuesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

import java.util.List;

public class GetHistoryIssuesPresenterImpl extends AbstractPresenter implements
    GetHistoryIssuesPresenter, GetHistoryIssuesInteractor.Callback {

  /**
   * Both repositories are kept only to pass into each new interactor; the presenter never queries
   * them.
   */
  private IssueRepository repository;
  private MediaRepository mediaRepository;
  private GetHistoryIssuesPresenter.View view;

  public GetHistoryIssuesPresenterImpl(Executor executor, MainThread mainThread,
      GetHistoryIssuesPresenter.View view, IssueRepository repository,
      MediaRepository mediaRepository) {
    super(executor, mainThread);
    this.repository = repository;
    this.mediaRepository = mediaRepository;
    this.view = view;
  }

  @Override public void getHistoryIssues(long userId, long workOrderId) {
    GetHistoryIssuesInteractor historyIssuesInteractor =
        new GetHistoryIssuesInteractorImpl(mExecutor, mMainThread, this, repository,
            mediaRepository);

    // No progress is shown or hidden around this call. No interactor reference is kept, so a later
    // call cannot stop an earlier one.
    historyIssuesInteractor.execute(userId, workOrderId);
  }

  @Override public void onHistoryIssuesRetrieved(List<IssueHistory> issues) {
    view.showIssues(IssueHistoryModelConverter.convertListToPresentationModel(issues));
  }

  @Override public void onError(int errCode) {
    view.showError(errCode);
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

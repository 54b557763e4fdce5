/*
 * Counts the issues recorded for a user on a work order and shows the number in a view.
 * getIssueWorkOrderCount builds a new interactor on each call, with this presenter as callback,
 * and runs it with the two ids. The count and any error code are passed to the view unchanged. As
 * in the shop count presenter, the constructor binds the issue_retrieval_error string into the
 * error field through ButterKnife.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import android.app.Activity;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetIssueWorkOrderCountInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetIssueWorkOrderCountInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.IssueWorkOrderRepository;
import com.synolio.ism.workforceapp.presentation.presenter.GetIssueWorkOrderCountPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class GetIssueWorkOrderCountPresenterImpl extends AbstractPresenter
    implements GetIssueWorkOrderCountPresenter, GetIssueWorkOrderCountInteractor.Callback {

  private IssueWorkOrderRepository repository;
  private GetIssueWorkOrderCountPresenter.View view;

  /**
   * Package-private so that GetIssueWorkOrderCountPresenterImpl_ViewBinding can assign it. It
   * holds nothing until ButterKnife.bind runs at the end of the constructor.
   */
  @BindString(R.string.issue_retrieval_error) String error;

  public GetIssueWorkOrderCountPresenterImpl(Activity context, Executor executor, MainThread mainThread,
      IssueWorkOrderRepository repository, GetIssueWorkOrderCountPresenter.View view) {
    super(executor, mainThread);
    this.repository = repository;
    this.view = view;

    ButterKnife.bind(this, context);
  }

  @Override
  public void getIssueWorkOrderCount(long userId, long workOrderId) {
    GetIssueWorkOrderCountInteractor issueWoCtInteractor =
        new GetIssueWorkOrderCountInteractorImpl(mExecutor, mMainThread, repository, this);

    // Each call gets a fresh interactor, so repeated calls for the same work order each trigger
    // their own count and their own callback.
    issueWoCtInteractor.execute(userId, workOrderId);
  }

  @Override
  public void onIssueWorkOrderCountRetrieved(int result) {
    this.view.showWorkOrderIssueCount(result);
  }

  @Override
  public void onCountError(int errorCode) {
    this.view.showError(errorCode);
  }
}

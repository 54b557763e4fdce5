/*
 * Counts the issues recorded for a user at a shop and shows the number in a view.
 * getIssueShopCount starts a new interactor on each call, with this presenter as the callback, and
 * the two callbacks forward the count or the error code to the view unchanged. The constructor
 * also binds the issue_retrieval_error string resource into the error field through ButterKnife,
 * using the Activity it receives.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import android.app.Activity;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetIssueShopCountInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetIssueShopCountInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.IssueShopRepository;
import com.synolio.ism.workforceapp.presentation.presenter.GetIssueShopCountPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class GetIssueShopCountPresenterImpl extends AbstractPresenter
    implements GetIssueShopCountPresenter, GetIssueShopCountInteractor.Callback {

  private IssueShopRepository repository;
  private GetIssueShopCountPresenter.View view;

  /**
   * ButterKnife fills this field during the constructor through
   * GetIssueShopCountPresenterImpl_ViewBinding. It is package-private because that binding class
   * assigns it directly.
   */
  @BindString(R.string.issue_retrieval_error) String error;

  public GetIssueShopCountPresenterImpl(Activity context, Executor executor, MainThread mainThread,
      IssueShopRepository repository, GetIssueShopCountPresenter.View view) {
    super(executor, mainThread);
    this.repository = repository;
    this.view = view;
    // ButterKnife.bind with an Activity uses the window's decor view as the source. The binding
    // class turns that view back into a Context to read the string.
    ButterKnife.bind(this, context);
  }

  @Override
  public void getIssueShopCount(long userId, long shopId) {
    GetIssueShopCountInteractor getIssueShopCountInteractor =
        new GetIssueShopCountInteractorImpl(mExecutor, mMainThread, repository, this);

    getIssueShopCountInteractor.execute(userId, shopId);
  }

  @Override
  public void onIssueShopCountRetrieved(int result) {
    this.view.showShopIssueCount(result);
  }

  @Override
  public void onCountError(int errorCode) {
    this.view.showError(errorCode);
  }
}

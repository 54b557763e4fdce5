/*
 * Fetches the creativity media URLs for one work order and hands them to a view in presentation
 * form. getCreativityMediaURLByWorkOrder builds a new interactor on each call, with this presenter
 * as its callback, and runs it with the work order id. Results come back through
 * onCreativityRetrieved, which converts the domain list with CreativityMediaURLModelConverter
 * first. Failures come back through onRetrievalFailed, which passes the error code on unchanged.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetCreativityMediaURLInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetCreativityMediaURLInteractorImpl;
import com.synolio.ism.workforceapp.domain.model.CreativityMediaURL;
import com.synolio.ism.workforceapp.domain.repository.CreativityMediaRepository;
import com.synolio.ism.workforceapp.presentation.converter.CreativityMediaURLModelConverter;
import com.synolio.ism.workforceapp.presentation.presenter.GetCreativityMediaURLPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

import java.util.List;

public class GetCreativityMediaURLPresenterImpl extends AbstractPresenter implements
    GetCreativityMediaURLPresenter, GetCreativityMediaURLInteractor.Callback {

  private GetCreativityMediaURLPresenter.View mView;
  private CreativityMediaRepository creativityMediaRepository;

  public GetCreativityMediaURLPresenterImpl(Executor executor, MainThread mainThread,
      GetCreativityMediaURLPresenter.View mView,
      CreativityMediaRepository creativityMediaRepository) {
    super(executor, mainThread);
    this.mView = mView;
    this.creativityMediaRepository = creativityMediaRepository;
  }

  /**
   * The interactor is a local variable and is not kept. Overlapping calls each deliver their own
   * result to the view, in the order their interactors complete.
   */
  @Override public void getCreativityMediaURLByWorkOrder(long workOrderId) {
    GetCreativityMediaURLInteractor interactor =
        new GetCreativityMediaURLInteractorImpl(mExecutor, mMainThread, this,
            creativityMediaRepository);
    interactor.execute(workOrderId);
  }

  @Override public void onCreativityRetrieved(List<CreativityMediaURL> creativityMediaURLList) {
    mView.onCreativityMediaURLRetrieved(
        CreativityMediaURLModelConverter.convertListToPresentationModel(creativityMediaURLList));
  }

  @Override public void onRetrievalFailed(Integer errorCode) {
    mView.onCreativityMediaURLError(errorCode);
  }
}

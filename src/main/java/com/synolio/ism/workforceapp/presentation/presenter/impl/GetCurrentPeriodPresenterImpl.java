/*
 * Asks for the current period for a given date and hands it to a view. retrieveCurrentPeriod runs
 * a new interactor on each call, with this presenter as the callback. A found period is converted
 * with PeriodModelConverter. A numeric failure passes its own code to the view. A string error
 * shows 404 and hides progress.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetCurrentPeriodInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetCurrentPeriodInteractorImpl;
import com.synolio.ism.workforceapp.domain.model.Period;
import com.synolio.ism.workforceapp.domain.repository.PeriodRepository;
import com.synolio.ism.workforceapp.presentation.converter.PeriodModelConverter;
import com.synolio.ism.workforceapp.presentation.presenter.GetCurrentPeriodPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class GetCurrentPeriodPresenterImpl extends AbstractPresenter implements
    GetCurrentPeriodPresenter, GetCurrentPeriodInteractor.Callback {

  private GetCurrentPeriodPresenter.View view;
  private PeriodRepository periodRepository;

  public GetCurrentPeriodPresenterImpl(Executor executor, MainThread mainThread,
      GetCurrentPeriodPresenter.View view, PeriodRepository periodRepository) {
    super(executor, mainThread);
    this.view = view;
    this.periodRepository = periodRepository;
  }

  /**
   * The date is a long handed on unchanged. The presenter shows no progress itself, although
   * onError hides it.
   */
  @Override public void retrieveCurrentPeriod(long date) {
    GetCurrentPeriodInteractor interactor =
        new GetCurrentPeriodInteractorImpl(mExecutor, mMainThread, this, this.periodRepository);

    interactor.execute(date);
  }

  @Override public void onError(String message) {
    this.view.showError(404);
    this.view.hideProgress();
  }

  @Override public void onPeriodRetrieved(Period currentPeriod) {
    this.view.onCurrentPeriodRetrieved(PeriodModelConverter.convertPeriodToPresentationModel(currentPeriod));
  }

  @Override public void onRetrievalFailed(Integer errorCode) {
    // Unlike onError, this path forwards the interactor's own code and leaves any progress
    // indicator as it is.
    this.view.showError(errorCode);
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

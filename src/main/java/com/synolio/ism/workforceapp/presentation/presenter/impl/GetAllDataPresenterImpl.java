/*
 * Starts the bulk load of stored app data and passes its outcome to a view. loadAllDataStore shows
 * progress, builds a new GetAllDataInteractorImpl from the executor and main thread given to
 * AbstractPresenter plus the eight repositories and the preferences helper held in fields, and
 * runs it with the caller's arguments. The presenter passes itself as the interactor's callback,
 * so completion reaches loadAllDataStoreFinished and numeric errors reach onError, and both
 * forward to the same view.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetAllDataInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetAllDataInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.ActivityRepository;
import com.synolio.ism.workforceapp.domain.repository.CreativityMediaRepository;
import com.synolio.ism.workforceapp.domain.repository.IssueTypeRepository;
import com.synolio.ism.workforceapp.domain.repository.PeriodRepository;
import com.synolio.ism.workforceapp.domain.repository.RetailerRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderTypeRepository;
import com.synolio.ism.workforceapp.presentation.presenter.GetAllDataPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;

public class GetAllDataPresenterImpl extends AbstractPresenter
    implements GetAllDataPresenter, GetAllDataInteractor.Callback {

  private GetAllDataPresenter.View view;
  private PeriodRepository periodRepository;
  private ShopRepository shopRepository;
  private WorkOrderRepository workOrderRepository;
  private IssueTypeRepository issueTypeRepository;
  private RetailerRepository retailerRepository;
  private WorkOrderTypeRepository workOrderTypeRepository;
  private CreativityMediaRepository creativityMediaRepository;
  private ActivityRepository activityRepository;
  private SharedPreferencesHelper sharedPreferencesRepository;

  /**
   * All collaborators are stored as given, with no null checks. The repositories are only handed
   * on to each new interactor and are never queried here.
   */
  public GetAllDataPresenterImpl(Executor executor, MainThread mainThread,
      GetAllDataPresenter.View view, PeriodRepository periodRepository,
      ShopRepository shopRepository, WorkOrderRepository workOrderRepository,
      IssueTypeRepository issueTypeRepository, RetailerRepository retailerRepository,
      WorkOrderTypeRepository workOrderTypeRepository,
      CreativityMediaRepository creativityMediaRepository, ActivityRepository activityRepository,
      SharedPreferencesHelper sharedPreferencesRepository) {
    super(executor, mainThread);
    this.view = view;
    this.periodRepository = periodRepository;
    this.shopRepository = shopRepository;
    this.workOrderRepository = workOrderRepository;
    this.issueTypeRepository = issueTypeRepository;
    this.retailerRepository = retailerRepository;
    this.workOrderTypeRepository = workOrderTypeRepository;
    this.creativityMediaRepository = creativityMediaRepository;
    this.activityRepository = activityRepository;
    this.sharedPreferencesRepository = sharedPreferencesRepository;
  }

  @Override
  public void loadAllDataStore(String token, long userExtId, long timeInMillis, Double latitude,
      Double longitude, boolean forceDownloadingFromService) {
    //Show loading animation
    view.showProgress();

    // A new interactor is made on every call and no reference to it is kept. Two calls in a row
    // therefore run two independent loads, each reporting back to this presenter, and an earlier
    // load cannot be stopped from here.
    GetAllDataInteractor interactor =
        new GetAllDataInteractorImpl(mExecutor, mMainThread, this, periodRepository,
            shopRepository, workOrderRepository, issueTypeRepository, retailerRepository,
            workOrderTypeRepository, creativityMediaRepository, activityRepository,
            sharedPreferencesRepository);

    // forceDownloadingFromService and the location values pass through untouched. latitude and
    // longitude are boxed Doubles, so a null reaches the interactor as it is.
    interactor.execute(token, userExtId, timeInMillis, latitude, longitude,
        forceDownloadingFromService);
  }

  @Override
  public void loadAllDataStoreFinished(boolean isResultOK) {
    // Forwards the interactor's boolean result unchanged. No hideProgress call is made here, so
    // the progress shown at the start stays until the view clears it itself.
    view.onLoadAllDataStoreFinished(isResultOK);
  }

  /**
   * Sends the fixed code 1400200 to the view whatever errorCode the interactor supplies, so every
   * numeric error looks the same to the view.
   */
  @Override public void onError(Integer errorCode) {
    view.showError(1400200);
  }

  @Override public void onError(String message) {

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

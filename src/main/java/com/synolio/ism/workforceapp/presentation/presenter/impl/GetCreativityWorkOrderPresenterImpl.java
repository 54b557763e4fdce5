/*
 * Loads a page of work orders for one user, period and shop, filtered by item, work order type,
 * campaign and operator, and shows them in a view. loadWorkOrdersGroupedBy passes all nine
 * arguments straight to a freshly built interactor, with this presenter as the callback.
 * onWorkOrdersRetrieved converts the domain list with WorkOrderModelConverter before display, and
 * onRetrievalFailed reports an error to the view.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetCreativityWorkOrderInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetCreativityWorkOrderInteractorImpl;
import com.synolio.ism.workforceapp.domain.model.WorkOrder;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;
import com.synolio.ism.workforceapp.presentation.converter.WorkOrderModelConverter;
import com.synolio.ism.workforceapp.presentation.presenter.GetCreativityWorkOrderPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

import java.util.List;

public class GetCreativityWorkOrderPresenterImpl extends AbstractPresenter
    implements GetCreativityWorkOrderPresenter, GetCreativityWorkOrderInteractor.Callback {

  private GetCreativityWorkOrderPresenter.View mView;
  private WorkOrderRepository mWorkOrderRepository;

  public GetCreativityWorkOrderPresenterImpl(Executor executor, MainThread mainThread,
      GetCreativityWorkOrderPresenter.View mView, WorkOrderRepository mWorkOrderRepository) {
    super(executor, mainThread);

    this.mView = mView;
    this.mWorkOrderRepository = mWorkOrderRepository;
  }

  @Override
  public void loadWorkOrdersGroupedBy(long userId, long periodId, long shopId, String item,
      long woTypeId, String woCampaign, String woOperator, int offset, int nitems) {
    // Each call builds its own interactor, so fetching another page means calling again with a new
    // offset. Nothing here records which pages have already been loaded.
    GetCreativityWorkOrderInteractorImpl getCreativityWorkOrderInteractor =
        new GetCreativityWorkOrderInteractorImpl(mExecutor, mMainThread, this,
            mWorkOrderRepository);

    // offset and nitems are forwarded without range checks, so negative or zero values reach the
    // interactor as given.
    getCreativityWorkOrderInteractor.execute(userId, periodId, shopId, item, woTypeId, woCampaign,
        woOperator, offset,
        nitems);
  }

  @Override public void onWorkOrdersRetrieved(List<WorkOrder> workOrdersList) {
    mView.displayCreativityWorkOrderList(
        WorkOrderModelConverter.convertListToPresentationModel(workOrdersList));
  }

  @Override public void onRetrievalFailed(String msg) {
    // The message text is dropped and the view always receives 404, whatever the cause.
    mView.showError(404);
  }
}

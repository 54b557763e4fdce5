/*
 * Loads a page of work order items for a user, period and shop and passes the resulting strings to
 * the view. Each getWorkOrderItems call builds a new interactor on the base class executor and
 * main thread, with this presenter as callback, and starts it. The interactor reports back through
 * onItemsRetrieved or onRetrievingItemsError, and both forward to the view.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetWorkOrderItemsInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetWorkOrderItemsInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;
import com.synolio.ism.workforceapp.presentation.presenter.GetWorkOrderItemsPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

import java.util.List;

public class GetWorkOrderItemsPresenterImpl extends AbstractPresenter
        implements GetWorkOrderItemsPresenter, GetWorkOrderItemsInteractor.Callback {

    private View view;
    /**
     * Overwritten on every getWorkOrderItems call, so it refers to the most recently started
     * interactor only.
     */
    private GetWorkOrderItemsInteractor getWorkOrderItemsInteractor;
    private WorkOrderRepository workOrderRepository;

    public GetWorkOrderItemsPresenterImpl(Executor executor, MainThread mainThread, View view,
                                          WorkOrderRepository workOrderRepository) {
        super(executor, mainThread);
        this.view = view;
        this.workOrderRepository = workOrderRepository;
    }

    @Override
    public void getWorkOrderItems(long userId, long periodId, long shopId, int offset, int nItems) {
        // The callback comes before the repository here, which is the reverse of the constructor's
        // parameter order.
        this.getWorkOrderItemsInteractor =
                new GetWorkOrderItemsInteractorImpl(mExecutor, mMainThread,this ,workOrderRepository);

        // offset and nItems go to the interactor unchanged. Any paging arithmetic happens there,
        // not here.
        this.getWorkOrderItemsInteractor.execute(userId, periodId,shopId,offset, nItems);
    }

    @Override
    public void onItemsRetrieved(List<String> itemList) {
        // The item strings reach the view without conversion.
        view.onItemsRetrieved(itemList);
    }

    @Override
    public void onRetrievingItemsError(Integer errorCode) {
        view.onErrorRetrievingItems(errorCode);
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void destroy() {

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
}

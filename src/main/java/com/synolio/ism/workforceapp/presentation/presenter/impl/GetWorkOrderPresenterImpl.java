/*
 * Each loadWorkOrders call creates a fresh interactor, with this presenter as its callback, and
 * starts it on the base class executor. The interactor answers either with a list of domain
 * WorkOrder objects, which are converted to presentation models before display, or with a failure
 * message. A failure is turned into a fixed error code for the view.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetAllWorkOrderInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetAllWorkOrderInteractorImpl;
import com.synolio.ism.workforceapp.domain.model.WorkOrder;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;
import com.synolio.ism.workforceapp.presentation.converter.WorkOrderModelConverter;
import com.synolio.ism.workforceapp.presentation.presenter.GetWorkOrderPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

import java.util.List;

/**
 * Presenter that loads a page of work orders filtered by user, period, shop, work order item and
 * free-text query, with offset and nItems bounding the page.
 */
public class GetWorkOrderPresenterImpl extends AbstractPresenter implements GetWorkOrderPresenter,
        GetAllWorkOrderInteractor.Callback {

    /**
     * Set once in the constructor and used by both result callbacks.
     */
    private GetWorkOrderPresenter.View mView;
    private WorkOrderRepository mWorkOrderRepository;


    public GetWorkOrderPresenterImpl(Executor executor, MainThread mainThread,
                                     View mView, WorkOrderRepository mWorkOrderRepository) {
        super(executor, mainThread);
        this.mView = mView;
        this.mWorkOrderRepository = mWorkOrderRepository;
    }

    @Override
    public void loadWorkOrders(long userId, long period, long shopId,
                               String item, String query, int offset, int nItems) {
        GetAllWorkOrderInteractor interactor = new GetAllWorkOrderInteractorImpl(
                mExecutor,
                mMainThread,
                this,
                mWorkOrderRepository
        );
        // Argument order is userId, period, shopId, item, query, offset, nItems. item and query
        // are both Strings and offset and nItems are both ints, so swapping either pair still
        // compiles.
        interactor.execute(userId, period,shopId ,item, query,offset, nItems);
    }

    @Override
    public void onWorkOrdersRetrieved(List<WorkOrder> workOrdersList) {
        // The domain list is converted in this callback, so the view only ever gets presentation
        // models.
        mView.displayWorkOrderList(WorkOrderModelConverter.convertListToPresentationModel(workOrdersList));
    }

    @Override
    public void onRetrievalFailed(String msg) {
        // The message msg is not passed on. Every retrieval failure reaches the view as the
        // constant code 404.
        mView.showError(404	);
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

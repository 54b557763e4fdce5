/*
 * Loads one work order by id for a view. loadWorkOrderFromId builds a new interactor with this
 * presenter as its callback and runs it with the id. onWorkOrderRetrieval converts the domain
 * WorkOrder to a presentation model for onWorkOrderLoaded. The failure callback carries a message,
 * but the view gets a fixed code instead. The lifecycle hooks do nothing.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetSingleWorkOrderInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetSingleWorkOrderInteractorImpl;
import com.synolio.ism.workforceapp.domain.model.WorkOrder;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;
import com.synolio.ism.workforceapp.presentation.converter.WorkOrderModelConverter;
import com.synolio.ism.workforceapp.presentation.presenter.GetSingleWorkOrderPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class GetSingleWorkOrderPresenterImpl extends AbstractPresenter implements GetSingleWorkOrderPresenter,
        GetSingleWorkOrderInteractor.Callback {

    private WorkOrderRepository repository;
    private View view;

    public GetSingleWorkOrderPresenterImpl(Executor executor, MainThread mainThread,
                                           WorkOrderRepository repository, GetSingleWorkOrderPresenter.View view) {
        super(executor, mainThread);

        this.repository = repository;
        this.view = view;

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

    @Override
    public void destroy() {
    }

    /**
     * This onError overload ignores its message, so failures are shown only when they are reported
     * through onRetrievalFailure.
     */
    @Override
    public void onError(String message) {
    }

    @Override
    public void loadWorkOrderFromId(long workOrderId) {

        GetSingleWorkOrderInteractor interactor = new GetSingleWorkOrderInteractorImpl(mExecutor,
                mMainThread, repository, this);
        interactor.execute(workOrderId);
    }

    @Override
    public void onWorkOrderRetrieval(WorkOrder workOrder) {
        this.view.onWorkOrderLoaded(WorkOrderModelConverter.convertToPresentationModel(workOrder));
    }

    @Override
    public void onRetrievalFailure(String errorMsg) {
        // Whatever errorMsg says, the view receives 404; the text is neither logged nor shown
        // here.
        this.view.showError(404);
    }

}

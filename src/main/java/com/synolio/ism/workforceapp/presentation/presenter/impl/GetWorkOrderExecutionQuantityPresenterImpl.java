/*
 * Fetches quantity counts for a list of work orders and shows the counted list on the view. The
 * caller's WorkOrderView list is converted to domain models and handed to a new interactor,
 * together with the user id. That interactor gets both the execution repository and the work order
 * repository. Results come back through onCountRetrieved, already as WorkOrderView objects, and
 * failures come back through onCountError as integer codes. Both callbacks forward straight to the
 * view.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetWorkOrderExecutionQuantityCountInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetWorkOrderExecutionQuantityCountInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderExecutionRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;
import com.synolio.ism.workforceapp.presentation.converter.WorkOrderModelConverter;
import com.synolio.ism.workforceapp.presentation.model.WorkOrderView;
import com.synolio.ism.workforceapp.presentation.presenter.GetWorkOrderExecutionQuantityCountPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

import java.util.List;

public class GetWorkOrderExecutionQuantityPresenterImpl extends AbstractPresenter implements GetWorkOrderExecutionQuantityCountPresenter,
        GetWorkOrderExecutionQuantityCountInteractor.Callback {

    private WorkOrderExecutionRepository repository;
    /**
     * Held only so it can be passed to the interactor next to the execution repository.
     */
    private WorkOrderRepository workOrderRepository;
    private View view;

    public GetWorkOrderExecutionQuantityPresenterImpl(Executor executor, MainThread mainThread,
                                                      WorkOrderExecutionRepository repository,
                                                      WorkOrderRepository workOrderRepository,
                                                      View view) {
        super(executor, mainThread);
        this.repository = repository;
        this.workOrderRepository = workOrderRepository;
        this.view = view;
    }

    @Override
    public void getWorkOrderExecutionQuantityCount(long userId, List<WorkOrderView> workOrderView) {
        // Unlike some sibling presenters, this uses mExecutor and mMainThread from the base class,
        // which are the ones given to the constructor.
        GetWorkOrderExecutionQuantityCountInteractor interactor =
                new GetWorkOrderExecutionQuantityCountInteractorImpl(mExecutor,mMainThread,repository,workOrderRepository,this);
        // Input goes down as domain models, but onCountRetrieved receives WorkOrderView objects,
        // so no conversion back is done on the way up.
        interactor.execute(userId, WorkOrderModelConverter.convertListToDomainModel(workOrderView));
    }

    @Override
    public void onCountRetrieved(List<WorkOrderView> workOrderView) {
        // The list from the interactor is shown as received; the presenter neither filters nor
        // sorts it.
        view.showCount(workOrderView);
    }

    @Override
    public void onCountError(int errorCode) {
        view.showError(errorCode);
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

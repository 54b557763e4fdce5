/*
 * Fetches the observations text of a single work order and shows it on the view.
 * getObservationsByWorkOrder starts a new interactor on the base class executor and main thread,
 * with this presenter as callback. The interactor answers with either a description string or an
 * Integer error code, and each is passed straight to the matching view method.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetWorkOrderObservationsInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetWorkOrderObservationsInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;
import com.synolio.ism.workforceapp.presentation.presenter.GetWorkOrderObservationsPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class GetWorkOrderObservationsPresenterImpl extends AbstractPresenter
        implements GetWorkOrderObservationsPresenter, GetWorkOrderObservationsInteractor.Callback {

    private View view;
    private WorkOrderRepository repository;

    public GetWorkOrderObservationsPresenterImpl(Executor executor, MainThread mainThread,
                                                 View view, WorkOrderRepository repository) {
        super(executor, mainThread);
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void getObservationsByWorkOrder(long id) {
        GetWorkOrderObservationsInteractor interactor =
                new GetWorkOrderObservationsInteractorImpl(mExecutor,mMainThread,this,repository);

        // The single id argument is the only input the interactor receives.
        interactor.execute(id);
    }

    @Override
    public void onObservationsRetrieved(String description) {
        // The description string is shown exactly as the interactor returned it.
        view.onObservationsRetrieved(description);
    }

    @Override
    public void onObservationsError(Integer errorCode) {
        view.onObservationsError(errorCode);
    }
}

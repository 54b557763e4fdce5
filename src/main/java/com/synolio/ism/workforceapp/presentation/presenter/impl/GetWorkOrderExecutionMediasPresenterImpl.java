/*
 * Asks for the media of a work order execution, identified by a user id and a work order id, and
 * shows them on the view in presentation form. getWorkOrderExectuionMedias builds a new interactor
 * for each request, with this presenter as its callback, and starts it. The interactor later
 * answers through onMediasRetrieved or onError(int), and each of these forwards to the view held
 * since construction. The same view and repository serve every request.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.domain.interactor.GetWorkOrderExecutionMediasInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetWorkOrderExecutionMediasInteractorImpl;
import com.synolio.ism.workforceapp.domain.model.Media;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderExecutionRepository;
import com.synolio.ism.workforceapp.presentation.converter.MediaModelConverter;
import com.synolio.ism.workforceapp.presentation.presenter.GetWorkOrderExecutionMediasPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import java.util.List;

public class GetWorkOrderExecutionMediasPresenterImpl extends AbstractPresenter
        implements GetWorkOrderExecutionMediasPresenter, GetWorkOrderExecutionMediasInteractor.Callback {

    /**
     * Never used directly here; it is handed unchanged to each interactor this presenter creates.
     */
    private WorkOrderExecutionRepository repository;
    private View view;


    public GetWorkOrderExecutionMediasPresenterImpl(Executor executor, MainThread mainThread,
                                                    WorkOrderExecutionRepository repository,
                                                    View view) {
        super(executor, mainThread);
        this.repository = repository;
        this.view = view ;
    }

    @Override
    public void getWorkOrderExectuionMedias(long userId, long workOrderId) {
        // The interactor runs on the shared ThreadExecutor and MainThreadImpl instances, so the
        // executor and main thread given to the constructor reach only the base class.
        GetWorkOrderExecutionMediasInteractor interactor = new GetWorkOrderExecutionMediasInteractorImpl(
                                                                   ThreadExecutor.getInstance(),
                                                                   MainThreadImpl.getInstance(),
                                                                   repository,
                                                                   this);
        interactor.execute(userId,workOrderId);
    }

    @Override
    public void onMediasRetrieved(List<Media> mediaList) {
        // Conversion happens here in the callback, so the view receives presentation models and
        // never the domain Media objects.
        view.showMedias(MediaModelConverter.convertListToPresentationModel(mediaList));
    }

    @Override
    public void onError(int errCode) {
        // The integer error code from the interactor reaches the view unchanged.
        view.showError(errCode);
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

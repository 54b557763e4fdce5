/*
 * Inserts a work order execution entered in the view by converting it to the domain model and
 * running it through a background interactor. insertWorkOrderExecution shows progress and builds a
 * new interactor from the two repositories, with this presenter as its callback. The interactor
 * then reports through onWorkOrderExecutionInserted with an execution identifier, or through
 * errorInserting with a code. Both callbacks hide progress before notifying the view, so the
 * indicator is cleared on either outcome.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.InsertWorkOrderExecutionInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.InsertWorkOrderExecutionInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderExecutionRepository;
import com.synolio.ism.workforceapp.presentation.converter.WorkOrderExecutionConverter;
import com.synolio.ism.workforceapp.presentation.model.WorkOrderExecutionView;
import com.synolio.ism.workforceapp.presentation.presenter.InsertWorkOrderExecutionPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class InsertWorkOrderExecutionPresenterImpl extends AbstractPresenter
        implements
        InsertWorkOrderExecutionPresenter,
        InsertWorkOrderExecutionInteractor.Callback {

    private static final String TAG="InsertExecPresenterImpl";
    private InsertWorkOrderExecutionPresenter.View mView;
    /**
     * Both repositories are held only to be passed to each new interactor and are never called
     * from this class.
     */
    private WorkOrderExecutionRepository workOrderExecutionRepository;
    private MediaRepository mediaRepository;

    public InsertWorkOrderExecutionPresenterImpl(Executor executor
            ,MainThread mainThread
            ,InsertWorkOrderExecutionPresenter.View view
            ,WorkOrderExecutionRepository workOrderExecutionRepository
            ,MediaRepository mediaRepository)  {

        super(executor, mainThread);
        this.mView=view;
        this.workOrderExecutionRepository =workOrderExecutionRepository;
        this.mediaRepository=mediaRepository;
    }

    @Override
    public void insertWorkOrderExecution(WorkOrderExecutionView workOrderExecutionView) {
        mView.showProgress();

        // A fresh interactor is built for every call and gets this presenter as the target of its
        // callbacks.
        InsertWorkOrderExecutionInteractor interactor =
                new InsertWorkOrderExecutionInteractorImpl(mExecutor,
                        mMainThread,
                        this,
                        workOrderExecutionRepository,
                        mediaRepository);

        interactor.execute(WorkOrderExecutionConverter.convertWorkOrderExecutionToDomainModel(workOrderExecutionView));
    }

    /**
     * The identifier reported by the interactor goes to the view unchanged, after progress is
     * hidden.
     */
    @Override
    public void onWorkOrderExecutionInserted(long idWorkOrderExecution) {
        mView.hideProgress();
        mView.onWorkOrderExecutionInsertSuccessful(idWorkOrderExecution);
    }

    /**
     * Progress is hidden before the error is reported, so the view does not stay busy after a
     * failure.
     */
    @Override
    public void errorInserting(int errorCode) {
        mView.hideProgress();
        mView.errorInsertingExecution(errorCode);
    }
}

/*
 * Triggers deletion of all input data stores by building DeleteAllInputDataStoreInteractorImpl
 * with the executor, main thread, this presenter as callback and the repositories held in its
 * fields, then running it with no arguments. Repositories come in through the constructor and are
 * kept for the presenter's lifetime, so every request reuses the same instances. A new interactor
 * is created per request and not kept, so repeated calls each start their own run and none can be
 * cancelled from here.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.DeleteAllInputDataStoreInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.DeleteAllInputDataStoreInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.CreativityMediaRepository;
import com.synolio.ism.workforceapp.domain.repository.IssueRepository;
import com.synolio.ism.workforceapp.domain.repository.IssueShopRepository;
import com.synolio.ism.workforceapp.domain.repository.IssueTypeRepository;
import com.synolio.ism.workforceapp.domain.repository.IssueWorkOrderRepository;
import com.synolio.ism.workforceapp.domain.repository.LocationLoggRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaIssueRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaWorkOrderExecutionRepository;
import com.synolio.ism.workforceapp.domain.repository.PeriodRepository;
import com.synolio.ism.workforceapp.domain.repository.RetailerRepository;
import com.synolio.ism.workforceapp.domain.repository.RevisionRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopExecutionRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopPeriodRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopUserRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderExecutionRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderTypeRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderUserRepository;
import com.synolio.ism.workforceapp.presentation.presenter.DeleteAllInputDataStorePresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

/**
 * Keeps the twenty repositories that DeleteAllInputDataStoreInteractorImpl needs and hands all of
 * them over on every delete request. The presenter itself touches none of them. It only relays the
 * interactor's success or error code to the view. Lifecycle methods and the String onError are empty.
 */
public class DeleteAllInputDataStorePresenterImpl extends AbstractPresenter implements
        DeleteAllInputDataStorePresenter,
        DeleteAllInputDataStoreInteractor.Callback {

    /**
     * The view told about the result; only onAllSuccessfullyDeleted and onErrorDeleting are called
     * on it.
     */
    private View mView;

    /**
     * The fields below mirror the constructor parameters one to one and are only read when the
     * interactor is built; nothing reassigns them after construction.
     */
    private CreativityMediaRepository creativityMediaRepository;
    private IssueRepository issueRepository;
    private IssueShopRepository issueShopRepository;
    private IssueTypeRepository issueTypeRepository;
    private IssueWorkOrderRepository issueWorkOrderRepository;
    private LocationLoggRepository locationLoggRepository;
    private MediaRepository mediaRepository;
    private MediaWorkOrderExecutionRepository mediaWorkOrderExecutionRepository;
    private MediaIssueRepository mediaIssueRepository;
    private PeriodRepository periodRepository;
    private RetailerRepository retailerRepository;
    private RevisionRepository revisionRepository;
    private ShopRepository shopRepository;
    private ShopUserRepository shopUserRepository;
    private ShopPeriodRepository shopPeriodRepository;
    private ShopExecutionRepository shopExecutionRepository;
    private WorkOrderRepository workOrderRepository;
    private WorkOrderExecutionRepository workOrderExecutionRepository;
    private WorkOrderTypeRepository workOrderTypeRepository;
    private WorkOrderUserRepository workOrderUserRepository;

    /**
     * The view comes right after the executor and main thread, then the repositories in the same
     * order as the fields and as the interactor's parameters. Each repository has its own type, so
     * passing them in the wrong order fails to compile rather than mixing stores up.
     */
    public DeleteAllInputDataStorePresenterImpl(Executor executor, MainThread mainThread,
                                                View view,
                                                CreativityMediaRepository creativityMediaRepository,
                                                IssueRepository issueRepository,
                                                IssueShopRepository issueShopRepository,
                                                IssueTypeRepository issueTypeRepository,
                                                IssueWorkOrderRepository issueWorkOrderRepository,
                                                LocationLoggRepository locationLoggRepository,
                                                MediaRepository mediaRepository,
                                                MediaWorkOrderExecutionRepository mediaWorkOrderExecutionRepository,
                                                MediaIssueRepository mediaIssueRepository,
                                                PeriodRepository periodRepository,
                                                RetailerRepository retailerRepository,
                                                RevisionRepository revisionRepository,
                                                ShopRepository shopRepository,
                                                ShopUserRepository shopUserRepository,
                                                ShopPeriodRepository shopPeriodRepository,
                                                ShopExecutionRepository shopExecutionRepository,
                                                WorkOrderRepository workOrderRepository,
                                                WorkOrderExecutionRepository workOrderExecutionRepository,
                                                WorkOrderTypeRepository workOrderTypeRepository,
                                                WorkOrderUserRepository workOrderUserRepository) {
        // Stores executor and main thread in AbstractPresenter, where deleteAllInputDataStore
        // reads them back as mExecutor and mMainThread.
        super(executor, mainThread);
        // No null check is made; a null view only shows up when a result is delivered.
        mView = view;
        this.creativityMediaRepository = creativityMediaRepository;
        this.issueRepository = issueRepository;
        this.issueShopRepository = issueShopRepository;
        this.issueTypeRepository = issueTypeRepository;
        this.issueWorkOrderRepository = issueWorkOrderRepository;
        this.locationLoggRepository = locationLoggRepository;
        this.mediaRepository = mediaRepository;
        this.mediaWorkOrderExecutionRepository = mediaWorkOrderExecutionRepository;
        this.mediaIssueRepository = mediaIssueRepository;
        this.periodRepository = periodRepository;
        this.retailerRepository = retailerRepository;
        this.revisionRepository = revisionRepository;
        this.shopRepository = shopRepository;
        this.shopUserRepository = shopUserRepository;
        this.shopPeriodRepository = shopPeriodRepository;
        this.shopExecutionRepository = shopExecutionRepository;
        this.workOrderRepository = workOrderRepository;
        this.workOrderExecutionRepository = workOrderExecutionRepository;
        this.workOrderTypeRepository = workOrderTypeRepository;
        this.workOrderUserRepository = workOrderUserRepository;
    }

    /**
     * The four lifecycle methods are empty, so pausing or destroying the presenter neither cancels
     * a deletion in progress nor releases the view or repositories.
     */
    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Each call builds and runs a new interactor; two quick calls therefore start two deletion
     * runs, as nothing here tracks one already running.
     */
    @Override
    public void deleteAllInputDataStore() {
        // The callback takes the third slot, where the constructor had the view; the repositories
        // follow in the constructor's order. The interactor is held in a local only, so the
        // presenter keeps no handle to a run in progress.
        final DeleteAllInputDataStoreInteractor interactor = new DeleteAllInputDataStoreInteractorImpl(
                mExecutor,
                mMainThread,
                this,
                creativityMediaRepository,
                issueRepository,
                issueShopRepository,
                issueTypeRepository,
                issueWorkOrderRepository,
                locationLoggRepository,
                mediaRepository,
                mediaWorkOrderExecutionRepository,
                mediaIssueRepository,
                periodRepository,
                retailerRepository,
                revisionRepository,
                shopRepository,
                shopUserRepository,
                shopPeriodRepository,
                shopExecutionRepository,
                workOrderRepository,
                workOrderExecutionRepository,
                workOrderTypeRepository,
                workOrderUserRepository
        );

        // execute is called with no arguments, unlike the user-id based sibling presenters.
        interactor.execute();
    }

    @Override
    public void onSuccessfullyDeleted() {
        // Reached through the interactor's callback, which is this presenter; the name differs
        // from the view method it calls.
        mView.onAllSuccessfullyDeleted();
    }

    /**
     * Part of BasePresenter and left empty; interactor failures use onErrorDeleting instead, so
     * nothing reaches the view through this method.
     */
    @Override
    public void onError(String message) {

    }

    @Override
    public void onErrorDeleting(Integer errorCode) {
        // The Integer code is forwarded unchanged, so whatever codes the interactor uses are what
        // the view must handle.
        mView.onErrorDeleting(errorCode);
    }
}

/*
 * Clears the locally stored input data on a worker thread in one fixed sequence. Periods,
 * retailers and revision dates go first, then sent media and sent work order executions with their
 * relations and location logs, then sent issues. Last come the records the repositories treat as
 * dereferenced, together with their link rows. Several delete calls return the removed rows, so
 * their ids can drive the follow-up deletions. The first exception stops the sequence and becomes
 * one error callback; otherwise one success callback is posted to the main thread.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.DeleteAllInputDataStoreInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.Media;
import com.synolio.ism.workforceapp.domain.model.Shop;
import com.synolio.ism.workforceapp.domain.model.WorkOrder;
import com.synolio.ism.workforceapp.domain.model.WorkOrderExecution;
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

import java.util.List;

/**
 * Defines no execute of its own, so it starts through AbstractInteractor.execute, which marks it
 * running, raises the shared idling count and submits it to the thread executor.
 */
public class DeleteAllInputDataStoreInteractorImpl extends AbstractInteractor implements DeleteAllInputDataStoreInteractor {
    private Callback callback;
    private CreativityMediaRepository creativityMediaRepository;
    private IssueRepository issueRepository;
    private IssueShopRepository issueShopRepository;
    private IssueTypeRepository issueTypeRepository;
    private IssueWorkOrderRepository issueWorkOrderRepository;
    /**
     * Shared by three steps: the location logs of sent work order media, of sent work order
     * execution positions and of sent issue media are all removed through it.
     */
    private LocationLoggRepository locationLoggRepository;
    /**
     * Its two delete calls return the removed Media objects, whose ids and location ids the loops
     * in run use after the rows are gone.
     */
    private MediaRepository mediaRepository;
    private MediaWorkOrderExecutionRepository mediaWorkOrderExecutionRepository;
    private MediaIssueRepository mediaIssueRepository;
    /**
     * Periods, retailers and revision dates are cleared first, with no returned rows and no
     * follow-up deletions.
     */
    private PeriodRepository periodRepository;
    private RetailerRepository retailerRepository;
    private RevisionRepository revisionRepository;
    /**
     * Returns the removed shops; their ids feed three follow-up deletions in run.
     */
    private ShopRepository shopRepository;
    private ShopExecutionRepository shopExecutionRepository;
    private ShopUserRepository shopUserRepository;
    private ShopPeriodRepository shopPeriodRepository;
    /**
     * Returns the removed work orders so run can clear their user links through
     * workOrderUserRepository.
     */
    private WorkOrderRepository workOrderRepository;
    private WorkOrderExecutionRepository workOrderExecutionRepository;
    private WorkOrderTypeRepository workOrderTypeRepository;
    private WorkOrderUserRepository workOrderUserRepository;

    /**
     * Stores each collaborator as given. The argument order puts shopUserRepository and
     * shopPeriodRepository before shopExecutionRepository, unlike the field order, so positional
     * callers must follow this signature.
     */
    public DeleteAllInputDataStoreInteractorImpl(Executor threadExecutor, MainThread mainThread,
                                                 Callback callback,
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
        super(threadExecutor, mainThread);
        this.callback = callback;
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
     * Posts onErrorDeleting to the main thread; run passes the fixed code 800200 for any failure.
     */
    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onErrorDeleting(errorCode);
            }
        });
    }

    /**
     * Called only after every deletion step in run has returned without throwing.
     */
    private void postMessage() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccessfullyDeleted();
            }
        });
    }

    @Override
    public void run() {
        // All steps share one try block, so the first exception skips every later step, and
        // deletions already done are not reversed here.
        try {
            // First, delete all the periods modelRelationship.
            this.periodRepository.deleteAllPeriod();

            // Second, delete all the retailers modelRelationship.
            this.retailerRepository.deleteAllRetailers();

            // Third, delete all the revisions dates modelRelationship.
            this.revisionRepository.deleteAllRevisionDates();

            // Fourth, delete all the send to work order images.
            List<Media> medias = this.mediaRepository.deleteAllSendWorkOrderMedias();
            // The returned list drives cleanup by id: for each removed media, its execution link
            // and then its location log are deleted too. An empty list skips the loop; a null list
            // throws inside the try and ends in the error callback.
            for (Media media : medias) {
                this.mediaWorkOrderExecutionRepository.deleteRelationByMediaId(media.getId());
                this.locationLoggRepository.deleteLocationLoggById(media.getLocationId());
            }

            // Fifth, delete all the send work order executions
            // and their respective positions.
            List<WorkOrderExecution> workOrderExecutions = this.workOrderExecutionRepository.deleteAllSendWorkOrderExecution();
            // Execution positions are location logs as well, deleted by each execution's position
            // id.
            for (WorkOrderExecution workOrderExecution : workOrderExecutions) {
                this.locationLoggRepository.deleteLocationLoggById(workOrderExecution.getPositionId());
            }

            // Sixth, delete all the send to shop images.
            medias = this.mediaRepository.deleteAllSendIssueMedias();
            // Reuses the medias variable for the issue media batch; the relation cleaned here is
            // the media-to-issue link, not the work order execution link.
            for (Media media : medias) {
                this.mediaIssueRepository.deleteRelationByMediaId(media.getId());
                this.locationLoggRepository.deleteLocationLoggById(media.getLocationId());
            }

            // Seventh, delete all the issues
            this.issueRepository.deleteAllSendIssues();

            // Eighth, delete all issue shop dereferenced
            this.issueShopRepository.deleteAllIssueShopDereferenced();

            // Nineth, delete all issue work order dereferenced
            this.issueWorkOrderRepository.deleteAllIssueWorkOrderDereferenced();

            // Tenth, delete all work order dereferenced and his relationship
            List<WorkOrder> workOrders = this.workOrderRepository.deleteAllWorkOrderDereferenced();
            // This and the other dereferenced deletions run after the sent executions and issues
            // are removed, so moving them earlier could change which rows the repositories find.
            // Each returned work order then has its user links deleted by its id.
            for (WorkOrder workOrder: workOrders) {
                this.workOrderUserRepository.deleteRelationByWorkOrderId(workOrder.getId());
            }

            // Eleventh, delete all work order type dereferenced
            this.workOrderTypeRepository.deleteAllWorkOrderTypeDereferenced();

            // Twelveth, delete all issue type dereferenced
            this.issueTypeRepository.deleteAllIssueTypeDereferenced();

            // Then, delete all shops dereferenced and his relationship
            List<Shop> shops = this.shopRepository.deleteAllShopDereferenced();
            // Shops are the last records cleared. For each returned shop, its executions, user
            // links and period links are deleted by shop id, in that order.
            for (Shop shop : shops) {
                this.shopExecutionRepository.deleteShopExecutionsByShopId(shop.getId());
                this.shopUserRepository.deleteRelationByShopId(shop.getId());
                this.shopPeriodRepository.deleteRelationByShopId(shop.getId());
            }

            postMessage();

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.log("An error occur deleting all input information");
            Crashlytics.logException(e);
            // Every step reports the same 800200 code, so the caller cannot tell which deletion
            // failed; the stack trace and the Crashlytics report are the only record of the
            // failing step.
            notifyError(800200);
        }
    }
}

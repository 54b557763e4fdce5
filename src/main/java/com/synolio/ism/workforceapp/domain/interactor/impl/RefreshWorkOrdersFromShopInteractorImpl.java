/*
 * Refreshes the local work orders of one shop and period from the server and, when nothing
 * remains, removes the shop's local relations. execute stores the token and ids and schedules run
 * on the thread executor. run deletes synced local orders, then fetches fresh ones with this
 * object as the callback. onWorkOrderRetrieval either checks for direct assignments or cleans up,
 * and both it and onError post their result through mMainThread.post.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.RefreshWorkOrdersFromShopInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.WorkOrder;
import com.synolio.ism.workforceapp.domain.repository.IssueShopRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopPeriodRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopUserRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderUserRepository;

import java.util.ArrayList;
import java.util.List;

public class RefreshWorkOrdersFromShopInteractorImpl extends AbstractInteractor implements RefreshWorkOrdersFromShopInteractor, WorkOrderRepository.Callback {

    private RefreshWorkOrdersFromShopInteractor.Callback callback;
    private ShopRepository shopRepository;
    private WorkOrderUserRepository workOrderUserRepository;
    private WorkOrderRepository workOrderRepository;
    private ShopPeriodRepository shopPeriodRepository;
    private ShopUserRepository shopUserRepository;
    private IssueShopRepository issueShopRepository;

    private long shopId;
    private long periodId;
    private long userId;
    private String token;
    /**
     * Holds the result of deleteSyncedWorkOrders in run. It is assigned before the fetch starts,
     * so onWorkOrderRetrieval sees this run's value.
     */
    private boolean haveWorkOrders;

    public RefreshWorkOrdersFromShopInteractorImpl(Executor threadExecutor,
                                                   MainThread mainThread,
                                                   RefreshWorkOrdersFromShopInteractor.Callback callback,
                                                   ShopRepository shopRepository,
                                                   WorkOrderUserRepository workOrderUserRepository,
                                                   WorkOrderRepository workOrderRepository,
                                                   ShopPeriodRepository shopPeriodRepository,
                                                   ShopUserRepository shopUserRepository,
                                                   IssueShopRepository issueShopRepository) {
        super(threadExecutor, mainThread);

        this.callback = callback;
        this.shopRepository = shopRepository;
        this.workOrderUserRepository = workOrderUserRepository;
        this.workOrderRepository = workOrderRepository;
        this.shopPeriodRepository = shopPeriodRepository;
        this.shopUserRepository = shopUserRepository;
        this.issueShopRepository = issueShopRepository;
    }

    @Override
    public void execute(String token, long shopId, long periodId, long userId) {
        this.shopId = shopId;
        this.periodId = periodId;
        this.userId = userId;
        this.token = token;

        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        // The service takes lists, so the single period and shop ids are wrapped in one-element
        // lists.
        List<Long> periodIds = new ArrayList<>();
        periodIds.add(periodId);
        List<Long> shopIds = new ArrayList<>();
        shopIds.add(shopId);

        haveWorkOrders = workOrderRepository.deleteSyncedWorkOrders(userId, shopId, periodId);

        workOrderRepository.getAllWorkOrdersFromService(token, userId, periodIds, shopIds, this);
    }

    @Override
    public void onWorkOrderRetrieval(List<WorkOrder> workOrderList) {
        boolean deletedShop = false;
        boolean someDirectAssigned = false;

        // If the server returned orders or the local delete returned true, only the
        // direct-assignment flag is computed and deletedShop stays false.
        if (workOrderList.size() > 0 || haveWorkOrders) {
            List<Long> periodIds = new ArrayList<>();
            periodIds.add(periodId);
            // The repository is asked for any direct assignment of this user in this period and
            // shop, rather than scanning workOrderList.
            someDirectAssigned = workOrderRepository.hasSomeDirectAssigned(userId, periodIds, shopId);
        } else {
            // Relations are touched only when every issue of the shop is synced; otherwise both
            // flags stay false.
            if (issueShopRepository.haveAllIssuesSynced(shopId)) {
                // deletedShop carries the result of deleting the shop-user relation to the caller
                // unchanged.
                deletedShop = shopUserRepository.deleteRelationByShopAndUser(shopId, userId);
                shopPeriodRepository.deleteRelationByShopAndPeriod(shopId, periodId);

                // The single & evaluates both hasMoreRelations calls, and deleteShopIfAllSynced
                // runs only when both return false.
                if (!shopUserRepository.hasMoreRelations(shopId, userId) &
                        !shopPeriodRepository.hasMoreRelations(shopId, periodId))
                    shopRepository.deleteShopIfAllSynced(shopId);
            }
        }

        postMessage(someDirectAssigned, deletedShop);
    }

    /**
     * A failed fetch arrives here and is posted as onErrorRefreshing.
     */
    @Override
    public void onError(Integer errorCode) {
        notifyError(errorCode);
    }

    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onErrorRefreshing(errorCode);
            }
        });
    }

    private void postMessage(final boolean someDirectAssigned, final boolean deletedShop) {
        mMainThread.post(new Runnable() {

            @Override
            public void run() {
                callback.onSuccessfullyRefreshed(someDirectAssigned, deletedShop);
            }
        });
    }
}

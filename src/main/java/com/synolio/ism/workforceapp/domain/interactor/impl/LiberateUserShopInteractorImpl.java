/*
 * Releases a user from a shop for one period on the server, then brings local data in line with
 * what the server still returns. execute stores the token and ids and schedules run, which calls
 * liberateShop with this object as the callback. On success it clears local assignments, deletes
 * synced work orders and fetches the shop's orders for that period again. The fetch callback then
 * decides whether the local relations are removed. Every outcome reaches the caller through
 * mMainThread.post.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.LiberateUserShopInteractor;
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

public class LiberateUserShopInteractorImpl extends AbstractInteractor implements LiberateUserShopInteractor, ShopRepository.LiberateCallback, WorkOrderRepository.Callback {

    private LiberateUserShopInteractor.Callback callback;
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
     * Holds the result of deleteSyncedWorkOrders. It is assigned before the fetch starts, so
     * onWorkOrderRetrieval reads this run's value, and a true value keeps the shop even if the
     * fetch returns nothing.
     */
    private boolean haveWorkOrders;

    public LiberateUserShopInteractorImpl(Executor threadExecutor,
                                          MainThread mainThread,
                                          LiberateUserShopInteractor.Callback callback,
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

    /**
     * Only stores the arguments; run reads these fields later on the executor thread.
     */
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
        shopRepository.liberateShop(token, this, shopId, periodId, userId);
    }

    @Override
    public void onLiberateSuccessfully() {
        // Local assignment cleanup comes first, before synced orders are deleted and fresh ones
        // fetched.
        workOrderUserRepository.liberateShopIdAndUserIdInPeriod(shopId, userId, periodId);

        // The service call takes lists, so the single ids go into one-element lists.
        List<Long> periodIds = new ArrayList<>();
        periodIds.add(periodId);
        List<Long> shopIds = new ArrayList<>();
        shopIds.add(shopId);

        haveWorkOrders = workOrderRepository.deleteSyncedWorkOrders(userId, shopId, periodId);

        workOrderRepository.getAllWorkOrdersFromService(token, userId, periodIds, shopIds, this);
    }

    /**
     * A failed release and a failed later fetch (onError) both reach the caller as
     * onErrorLiberating with the code received.
     */
    @Override
    public void onErrorLiberating(Integer errorCode) {
        notifyError(errorCode);
    }

    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onErrorLiberating(errorCode);
            }
        });
    }

    private void postMessage(final long shopId, final boolean keepInView, final boolean reassigned) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccessfullyLiberate(shopId, keepInView, reassigned);
            }
        });
    }

    @Override
    public void onWorkOrderRetrieval(List<WorkOrder> workOrderList) {
        boolean keepInView = false;
        boolean reassigned = false;

        if (workOrderList.size() > 0 || haveWorkOrders) {
            for (WorkOrder workOrder : workOrderList) {
                // Each returned order is checked, and one direct assignment to this user is enough
                // to set reassigned.
                if (workOrderUserRepository.isDirectAssigned(workOrder.getId(), userId))
                    reassigned = true;
            }
        } else {
            // Relations are removed only when all issues of the shop are synced; otherwise nothing
            // local changes.
            if (issueShopRepository.haveAllIssuesSynced(shopId)) {
                keepInView = shopUserRepository.deleteRelationByShopAndUser(shopId, userId);
                shopPeriodRepository.deleteRelationByShopAndPeriod(shopId, periodId);

                // The single | evaluates both hasMoreRelations calls, and deleteShopIfAllSynced
                // runs only when both return false.
                if (!(shopUserRepository.hasMoreRelations(shopId, userId) |
                        shopPeriodRepository.hasMoreRelations(shopId, periodId)))
                    shopRepository.deleteShopIfAllSynced(shopId);
            }
        }

        // keepInView is sent negated. A true result from deleting the shop-user relation reaches
        // the caller as false, and every other path, including the work-order branch, reaches it
        // as true.
        postMessage(shopId, !keepInView, reassigned);
    }

    @Override
    public void onError(Integer errorCode) {
        notifyError(errorCode);
    }
}

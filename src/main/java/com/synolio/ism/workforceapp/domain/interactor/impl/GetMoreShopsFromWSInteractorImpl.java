/*
 * Fetches more shops from the remote service for a user's periods by chaining three repository
 * calls, each started in the callback of the one before: shops, then their work orders, then the
 * creativity media those orders reference. execute stores its arguments in fields because run and
 * every later callback read them from there, so token, userId and periodIds must stay unchanged
 * until the chain ends. Success is reported only after the media repository calls onMediasSaved. A
 * repository error stops the chain at that step and is posted to the caller through the main
 * thread.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import android.util.Log;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetMoreShopsFromWSInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.Shop;
import com.synolio.ism.workforceapp.domain.model.WorkOrder;
import com.synolio.ism.workforceapp.domain.repository.CreativityMediaRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GetMoreShopsFromWSInteractorImpl extends AbstractInteractor
        implements GetMoreShopsFromWSInteractor, ShopRepository.Callback,
        WorkOrderRepository.Callback, CreativityMediaRepository.WorkOrderMediaCallback {

    public static final String TAG = GetMoreShopsFromWSInteractorImpl.class.getSimpleName();
    private GetMoreShopsFromWSInteractor.Callback callback;
    private Double latitude;
    private Double longitude;
    private long userId;
    private List<Long> periodIds;
    private String token;
    private ShopRepository shopRepository;
    private WorkOrderRepository workOrderRepository;
    private CreativityMediaRepository creativityMediaRepository;

    public GetMoreShopsFromWSInteractorImpl(
            Executor threadExecutor,
            MainThread mainThread,
            ShopRepository shopRepository,
            WorkOrderRepository workOrderRepository,
            CreativityMediaRepository creativityMediaRepository,
            GetMoreShopsFromWSInteractor.Callback callback) {

        super(threadExecutor, mainThread);
        this.callback = callback;
        this.shopRepository = shopRepository;
        this.workOrderRepository = workOrderRepository;
        this.creativityMediaRepository = creativityMediaRepository;
    }


    @Override
    public void execute(String token, long userId, List<Long> periodIds, Double latitude, Double longitude) {
        this.userId = userId;
        this.periodIds = periodIds;
        this.latitude = latitude;
        this.longitude = longitude;
        this.token = token;

        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        // The ids read here for this user and periods are passed to the service call below as
        // exceptionIds, which is their only use.
        List<Long> exceptionIds = shopRepository.getAllShopsIdByPeriod(userId, periodIds);

        shopRepository.getShopsByPeriodFromService(token, userId, periodIds, latitude, longitude, exceptionIds, this);
    }

    @Override
    public void onShopRetrieval(List<Shop> shopList) {
        List<Long> shopIds = new ArrayList<>();

        for (Shop shop : shopList) {
            shopIds.add(shop.getId());
        }

        // Avoid duplicates
        Set<Long> ids = new HashSet<>();
        // Passing the ids through a HashSet removes repeats but does not keep their order: shop
        // ids 5, 3, 5 become 3 and 5, in whatever order the set iterates.
        ids.addAll(shopIds);
        shopIds.clear();
        shopIds.addAll(ids);

        workOrderRepository.getAllWorkOrdersFromService(token, userId, periodIds, shopIds, this);
    }

    /**
     * The implemented callback interfaces declare both an int and an Integer form of onError, and
     * both forms end in the same notifyError.
     */
    @Override
    public void onError(int errCode) {
        notifyError(errCode);
    }

    @Override
    public void onError(Integer errorCode) {
        notifyError(errorCode);
    }

    @Override
    public void onWorkOrderRetrieval(List<WorkOrder> workOrderList) {
        Log.d(TAG, "Wsize:" + workOrderList.size());
        List<String> mediaList = new ArrayList<>();
        // Checking contains on the list keeps each URL once, in first-seen order: orders with [u1,
        // u2] and [u2, u3] give [u1, u2, u3]. Each check scans the list, so the cost grows with
        // the square of the URL count.
        for (WorkOrder workOrder : workOrderList) {
            for (String mediaURL : workOrder.getCreativityMediaURL()) {
                if (!mediaList.contains(mediaURL)) {
                    mediaList.add(mediaURL);
                }
            }
        }
        Log.d(TAG, "Msize:" + mediaList.size());

        creativityMediaRepository.getAllCreativityMedias(mediaList, this);
    }

    /**
     * errorCode is final so the anonymous Runnable can capture it, and the caller's callback runs
     * from the posted Runnable rather than inside the repository callback.
     */
    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onErrorRetrievingMoreShops(errorCode);
            }
        });
    }

    private void postMessage() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onMoreShopsRetrieved();
            }
        });
    }

    /**
     * This is the last step of the chain and the only path that reaches onMoreShopsRetrieved.
     */
    @Override
    public void onMediasSaved() {
        postMessage();
    }
}

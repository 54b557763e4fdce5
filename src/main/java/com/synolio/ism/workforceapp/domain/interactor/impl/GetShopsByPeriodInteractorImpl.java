/*
 * Loads one page of shops for a user's periods from the local database, passing along a name or
 * province filter and the given coordinates, and returns the list through the main thread. execute
 * copies the arguments into fields and submits this object to the thread executor. run then
 * forwards all of them to getShopsByPeriodFromDatabase, with this object as the Callback. Both the
 * list and an error are re-posted via mMainThread to the supplied callback.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetShopsByPeriodInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.Shop;
import com.synolio.ism.workforceapp.domain.repository.ShopRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;

import java.util.ArrayList;
import java.util.List;

public class GetShopsByPeriodInteractorImpl extends AbstractInteractor
        implements GetShopsByPeriodInteractor, ShopRepository.Callback {

    private GetShopsByPeriodInteractor.Callback mCallback;
    private ShopRepository mShopRepository;
    private WorkOrderRepository workOrderRepository;
    private long userId;
    private List<Long> periodIds;
    private String nameShopOrProvinceFilter;
    private int offset;
    private int nItems;
    private Double latitude;
    private Double longitude;

    public GetShopsByPeriodInteractorImpl(
            Executor threadExecutor,
            MainThread mainThread,
            GetShopsByPeriodInteractor.Callback callback,
            ShopRepository shopRepository,
            WorkOrderRepository workOrderRepository) {

        super(threadExecutor, mainThread);
        this.mCallback = callback;
        this.mShopRepository = shopRepository;
        this.workOrderRepository = workOrderRepository;
    }

    @Override
    public void execute(long userId, List<Long> periodIds,
                        String nameShopOrProvinceFilter, int offset, int nItems,
                        Double latitude, Double longitude) {

        this.userId = userId;
        // periodIds is copied into a new list, so later changes to the caller's list do not reach
        // run. A null argument becomes an empty list rather than null: execute with periodIds null
        // makes run pass [].
        this.periodIds = new ArrayList<>();
        if (periodIds != null) {
            this.periodIds.addAll(periodIds);
        }
        this.nameShopOrProvinceFilter = nameShopOrProvinceFilter;
        // offset and nItems are forwarded unchanged to the repository query, and no bounds check
        // happens here.
        this.offset = offset;
        this.nItems = nItems;
        this.latitude = latitude;
        this.longitude = longitude;
        this.mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        mShopRepository.getShopsByPeriodFromDatabase(this.userId, this.periodIds, this.nameShopOrProvinceFilter, this.offset,
                this.nItems, this.latitude, this.longitude, this);
    }

    @Override
    public void onShopRetrieval(List<Shop> shopList) {
        // Return shop list from database
        postShop(shopList);
    }

    @Override
    public void onError(Integer errorCode) {
        notifyError(errorCode);
    }

    /**
     * The posted callback receives a fixed message text through onRetrievalFailed.
     */
    private void notifyError(Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onRetrievalFailed("Error while obtaining shops.");
            }
        });
    }

    /**
     * shopList is posted exactly as the repository gave it, so the caller receives that same list
     * object, possibly empty.
     */
    private void postShop(final List<Shop> shopList) {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onShopsRetrieved(shopList);
            }
        });
    }
}

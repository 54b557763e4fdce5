/*
 * Loads a single shop by id and reports it back through the main thread. execute saves the id and
 * submits this object to the thread executor. run asks the repository, which answers through
 * SingleCallback with either the shop or an error code. Each answer is re-posted via mMainThread
 * to the matching method of the supplied callback.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetShopByIdInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.Shop;
import com.synolio.ism.workforceapp.domain.repository.ShopRepository;

public class GetShopByIdInteractorImpl extends AbstractInteractor
        implements GetShopByIdInteractor, ShopRepository.SingleCallback {

    public static final String TAG = "GetShopIdInt" ;
    private GetShopByIdInteractor.Callback callback;
    private long shopId;
    private ShopRepository repository;

    public GetShopByIdInteractorImpl(
            Executor threadExecutor,
            MainThread mainThread,
            ShopRepository repository,
            GetShopByIdInteractor.Callback callback) {

        super(threadExecutor, mainThread);
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void execute(long shopId) {
        // The id is stored before submitting because run reads shopId from the field later; a
        // second execute before run starts would replace it.
        this.shopId = shopId;
        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        this.repository.getShopById(this.shopId, this);
    }

    @Override
    public void onShopRetrieval(Shop shop) {
        // Return shop if it was obtained successfully
        postMessage(shop);
    }

    @Override
    public void onError(Integer errorCode) {
        notifyError(errorCode);
    }

    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onRetrievalFailed(errorCode);
            }
        });
    }

    /**
     * shop is final so the posted Runnable can capture it. Whatever the repository delivered,
     * including null, is passed on without a check.
     */
    private void postMessage(final Shop shop) {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onShopRetrieved(shop);
            }
        });
    }
}

/*
 * Reads a shop's execution check state for a user and hands it to the caller, as a string, through
 * the main thread. execute stores both ids and submits this object to the thread executor. run
 * queries the repository, whose ShopExecutionStateCallback answers with either the state or an int
 * error code. Both outcomes are re-posted via mMainThread to the supplied callback.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetShopExecutionStateInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.repository.ShopExecutionRepository;

public class GetShopExecutionStateInteractorImpl extends AbstractInteractor
        implements GetShopExecutionStateInteractor,
        ShopExecutionRepository.ShopExecutionStateCallback {

    private long shopId;
    private long userId;
    private ShopExecutionRepository repository;
    private GetShopExecutionStateInteractor.Callback callback;

    public GetShopExecutionStateInteractorImpl(
            Executor threadExecutor,
            MainThread mainThread,
            ShopExecutionRepository repository,
            GetShopExecutionStateInteractor.Callback callback) {

        super(threadExecutor, mainThread);
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void execute(long shopId, long userId) {
        this.shopId = shopId;
        this.userId = userId;
        this.mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        repository.getShopExecutionCheckState(this.shopId, this.userId, this);
    }

    @Override
    public void onShopStateRetrieved(String execCheckState) {
        postMessage(execCheckState);
    }

    /**
     * The int code is boxed to an Integer on its way into notifyError, whose final parameter the
     * posted Runnable captures.
     */
    @Override
    public void onError(int errCode) {
        notifyError(errCode);
    }

    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(errorCode);
            }
        });
    }

    private void postMessage(final String execCheckState) {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onStateRetrieved(execCheckState);
            }
        });
    }
}

/*
 * Saves a shop execution on a background thread and reports the outcome to a callback. execute()
 * stores the execution and queues this interactor on the thread executor, and run() tags it as a
 * manual entry and hands it to the repository. This object is passed as the insert callback, so
 * the repository answers through onShopExecutionInserted or onError. Each answer is re-posted
 * through the main-thread poster before the SaveShopExecutionInteractor.Callback sees it.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.SaveShopExecutionInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.ShopExecution;
import com.synolio.ism.workforceapp.domain.repository.ShopExecutionRepository;

public class SaveShopExecutionInteractorImpl extends AbstractInteractor implements SaveShopExecutionInteractor, ShopExecutionRepository.InsertShopExecutionCallback {

    private SaveShopExecutionInteractor.Callback callback;
    private ShopExecutionRepository repository;
    /**
     * Set by execute() and read by run(); a second execute() before run() starts replaces it.
     */
    private ShopExecution shopExecution;

    public static final String TAG = SaveShopExecutionInteractorImpl.class.getSimpleName();

    public SaveShopExecutionInteractorImpl(Executor threadExecutor, MainThread mainThread,
                                           ShopExecutionRepository repository,
                                           SaveShopExecutionInteractor.Callback callback ) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void execute(ShopExecution shopExecution) {
        this.shopExecution = shopExecution;
        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        // Overwrites any source type the caller set, so every execution inserted here goes in
        // tagged "MAN".
        shopExecution.setSourceType("MAN");
        repository.insertShopExecution(shopExecution, this);
    }

    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSaveError(errorCode);
            }
        });
    }

    private void postMessage(final long shopExecutionId) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onShopExecutionSaved(shopExecutionId);
            }
        });
    }

    @Override
    public void onShopExecutionInserted(long shopExecutionId) {
        postMessage(shopExecutionId);
    }

    @Override
    public void onError(int errCode) {
        notifyError(errCode);
    }
}

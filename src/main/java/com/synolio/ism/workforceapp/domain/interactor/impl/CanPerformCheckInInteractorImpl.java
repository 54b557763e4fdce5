/*
 * Answers whether a user may check in. execute stores the user id and hands this object to the
 * thread executor, and run asks the shop execution repository, passing itself as the repository
 * callback. Each repository answer is then posted to the main thread for the caller's Callback.
 * The userId field is the only state carried from execute to run, so run always reads the id from
 * the latest execute.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.CanPerformCheckInInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.repository.ShopExecutionRepository;

public class CanPerformCheckInInteractorImpl extends AbstractInteractor implements CanPerformCheckInInteractor,
                                                                                   ShopExecutionRepository.CheckInPerformCallback{

    private ShopExecutionRepository repository;
    private Callback callback;
    private long userId ;

    public CanPerformCheckInInteractorImpl(Executor threadExecutor, MainThread mainThread,
                                           ShopExecutionRepository repository, Callback callback) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.callback = callback;
    }

    /**
     * Submits straight to the executor instead of calling AbstractInteractor.execute, so isRunning
     * stays false and the shared idling count is not raised for this call.
     */
    @Override
    public void execute(long userId) {
        this.userId = userId;

        this.mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        repository.canPerformCheckIn(userId, this);
    }

    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(errorCode);
            }
        });
    }

    private void postMessage(final boolean state, final long shopId) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onCheckResult(state, shopId);
            }
        });
    }

    /**
     * The state and the shop id reach the caller's onCheckResult unchanged; only the thread
     * changes.
     */
    @Override
    public void onPerformCheckInResponse(boolean state, long shopId) {
        postMessage(state, shopId);
    }

    /**
     * The int code is boxed into an Integer for notifyError, and the caller's onError receives
     * that value as given.
     */
    @Override
    public void onError(int errCode) {
        notifyError(errCode);
    }
}

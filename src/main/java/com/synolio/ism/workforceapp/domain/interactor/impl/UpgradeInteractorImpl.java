/*
 * Decides off the caller's thread whether an upgrade is needed, then reports the answer on the
 * main thread. execute stores the version number and callback in fields and submits this object to
 * the thread executor. run reads those fields and asks the repository. The repository's success or
 * error reply is posted back through mMainThread to the caller's callback.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.UpgradeInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.repository.UpgradeRepository;

public class UpgradeInteractorImpl extends AbstractInteractor implements UpgradeInteractor {

    private UpgradeRepository repo;

    private UpgradeInteractor.Callback callback;

    private int current;


    public UpgradeInteractorImpl(Executor threadExecutor, MainThread mainThread, UpgradeRepository repo) {
        super(threadExecutor, mainThread);
        this.repo = repo;
    }

    @Override
    public void execute(int current, UpgradeInteractor.Callback callback) {
        // Both fields are read later by run on the executor thread, so they must be set before
        // submitting; a second execute overwrites them.
        this.current = current;
        this.callback = callback;
        this.mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        // The repository answers through its own callback, and each branch hands off to a helper
        // that switches to the main thread.
        repo.mustUpgrade(current, new UpgradeRepository.UpgradeCallback() {
            @Override
            public void onSuccess(boolean upgrade) {
                postMessage(upgrade);
            }

            @Override
            public void onError(int errorCode) {
                notifyError(errorCode);
            }
        });
    }

    private void postMessage(final boolean upgrade){
        // upgrade is final so the anonymous Runnable can capture it, and the caller's callback
        // then runs on the main thread.
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(upgrade);
            }
        });
    }

    private void notifyError(final int errorCode){
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(errorCode);
            }
        });
    }
}

package com.synolio.ism.workforceapp.presentation.presenter.base;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;

/**
 * Base of the presenters: holds the executor that runs their interactors and the main thread that
 * their callbacks are posted to.
 */
public abstract class AbstractPresenter {

    protected Executor mExecutor;
    protected MainThread mMainThread;

    public AbstractPresenter(Executor executor, MainThread mainThread) {
        mExecutor = executor;
        mMainThread = mainThread;
    }
}

/*
 * Base for background use cases. execute marks the interactor running and hands it to the
 * Executor, which calls run and then onFinished. The volatile flags let other threads read
 * isRunning or request cancel while run is under way.
 */
package edu.upc.dama.threading.interactor.impl;

import edu.upc.dama.threading.executor.Executor;
import edu.upc.dama.threading.interactor.Interactor;
import edu.upc.dama.threading.threading.MainThread;

/**
 * This abstract class represents an Interactor.
 */
public abstract class AbstractInteractor implements Interactor {

    protected Executor mThreadExecutor;
    protected MainThread mMainThread;

    protected volatile boolean mIsCanceled;
    protected volatile boolean mIsRunning;

    public AbstractInteractor(Executor threadExecutor, MainThread mainThread) {
        mThreadExecutor = threadExecutor;
        mMainThread = mainThread;
    }

    /**
     * Only sets flags; a run already in progress continues unless it checks mIsCanceled itself.
     */
    public void cancel() {
        mIsCanceled = true;
        mIsRunning = false;
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    /**
     * Clears the cancel flag too, so a cancelled interactor can be executed again.
     */
    public void onFinished() {
        mIsRunning = false;
        mIsCanceled = false;
    }

    public void execute() {
        // The flag is set before queuing, so isRunning is already true while the task waits for a
        // thread.
        mIsRunning = true;
        mThreadExecutor.execute(this);
    }

    public abstract void run();
}

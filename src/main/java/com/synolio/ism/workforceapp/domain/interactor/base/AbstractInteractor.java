package com.synolio.ism.workforceapp.domain.interactor.base;

import androidx.test.espresso.idling.CountingIdlingResource;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;

/**
 * This abstract class represents an Interactor.
 */
public abstract class AbstractInteractor implements Interactor {

    protected Executor mThreadExecutor;
    protected MainThread mMainThread;

    private static final String TAG = AbstractInteractor.class.getSimpleName();

    public static CountingIdlingResource res = new CountingIdlingResource(TAG);

    protected volatile boolean mIsCanceled;
    protected volatile boolean mIsRunning;
    private boolean mCounted;

    public AbstractInteractor(Executor threadExecutor, MainThread mainThread) {
        mThreadExecutor = threadExecutor;
        mMainThread = mainThread;
    }

    private synchronized void increment(){
        if (!mCounted) {
            mCounted = true;
            res.increment();
        }
    }

    /**
     * Only a count that execute raised is lowered, so interactors handed straight to the executor
     * leave the shared count alone.
     */
    private synchronized void decrement(){
        if (mCounted) {
            mCounted = false;
            res.decrement();
        }
    }

    /**
     * Lowers the idling count that execute raised; a second cancel or onFinished leaves it alone.
     */
    public void cancel() {
        mIsCanceled = true;
        mIsRunning = false;
        decrement();
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    public void onFinished() {
        mIsRunning = false;
        mIsCanceled = false;
        decrement();
    }

    /**
     * The flag is set and the idling count raised before the hand-off, so tests see the work as
     * busy before run() starts. onFinished or cancel must balance it.
     */
    public void execute() {
        mIsRunning = true;
        increment();
        mThreadExecutor.execute(this);
    }

    public abstract void run();
}

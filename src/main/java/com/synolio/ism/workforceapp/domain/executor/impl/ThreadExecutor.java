/*
 * A lazily created singleton owns one ThreadPoolExecutor. execute wraps each interactor in a
 * Runnable that calls run and then calls onFinished in a finally block, so onFinished follows
 * every exit from run. A RuntimeException is logged and swallowed; any other Throwable still
 * triggers onFinished and is then captured by the Future that submit returns.
 */
package com.synolio.ism.workforceapp.domain.executor.impl;

import android.util.Log;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs interactors on a small pool of background threads, then calls their onFinished. Idle
 * threads end after a while.
 */
public class ThreadExecutor implements Executor {

    private static final int POOL_SIZE = 4;
    private static final long KEEP_ALIVE_SECONDS = 60;

    private static volatile ThreadExecutor sThreadExecutor;

    private final ThreadPoolExecutor mThreadPoolExecutor;

    private ThreadExecutor() {
        // Core and maximum size are both 4 and the queue is unbounded, so the pool never grows
        // beyond four threads. With six interactors submitted at once, four run and two wait in
        // submission order.
        mThreadPoolExecutor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // Without this, the four core threads would stay alive forever; with it, every thread ends
        // after 60 idle seconds and is recreated on the next submit.
        mThreadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    @Override
    public void execute(final AbstractInteractor interactor) {
        mThreadPoolExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    interactor.run();
                } catch (RuntimeException e) {
                    Log.e(ThreadExecutor.class.getSimpleName(), "Interactor failed", e);
                } finally {
                    interactor.onFinished();
                }
            }
        });
    }

    public static Executor getInstance() {
        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists, and volatile makes sure other threads see it fully constructed.
        if (sThreadExecutor == null) {
            synchronized (ThreadExecutor.class) {
                if (sThreadExecutor == null) {
                    sThreadExecutor = new ThreadExecutor();
                }
            }
        }
        return sThreadExecutor;
    }
}

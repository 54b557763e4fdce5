/*
 * Runs interactors and plain runnables on one lazily created, process-wide thread pool. For an
 * interactor it calls run and then onFinished on a pool thread, which resets the interactor's
 * running and cancel flags.
 */
package edu.upc.dama.threading.executor.impl;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import edu.upc.dama.threading.executor.Executor;
import edu.upc.dama.threading.interactor.impl.AbstractInteractor;

/**
 * Singleton that runs interactors and plain runnables on a shared thread pool.
 */
public class ThreadExecutor implements Executor {

    private static final int CORE_POOL_SIZE = 3;
    private static final int MAX_POOL_SIZE = 5;
    private static final int KEEP_ALIVE_TIME = 120;

    private static ThreadExecutor sThreadExecutor;

    private ThreadPoolExecutor mThreadPoolExecutor;

    private ThreadExecutor() {
        // Because the LinkedBlockingQueue is unbounded, extra tasks queue up and the pool never
        // grows past the 3 core threads. MAX_POOL_SIZE and the 120 s keep-alive, which apply only
        // to threads above the core size, never come into play.
        mThreadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    @Override
    public void execute(final AbstractInteractor interactor) {
        mThreadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // If run throws, onFinished is skipped, so isRunning stays true.
                interactor.run();
                interactor.onFinished();
            }
        });
    }

    @Override
    public void execute(Runnable command) {
        mThreadPoolExecutor.execute(command);
    }

    /**
     * synchronized so concurrent first calls cannot create two pools.
     */
    public static synchronized Executor getInstance() {
        if (sThreadExecutor == null) {
            sThreadExecutor = new ThreadExecutor();
        }
        return sThreadExecutor;
    }
}

package com.synolio.ism.workforceapp.domain.executor;

/**
 * This class makes sure that the runnable we provide will be run on the main UI thread.
 */
public interface MainThread {

    /**
     * Implementations decide how the runnable reaches the main thread; this interface only fixes
     * the single-runnable shape.
     */
    void post(final Runnable runnable);
}

/*
 * Provides a single shared MainThread that hands runnables to the Android main thread; getInstance
 * creates it on the first call.
 */
package com.synolio.ism.workforceapp.threading;

import android.os.Handler;
import android.os.Looper;

import com.synolio.ism.workforceapp.domain.executor.MainThread;

/**
 * Posts runnables to the main looper.
 */
public class MainThreadImpl implements MainThread {

    private static MainThread sMainThread;

    private MainThreadImpl() {
    }

    @Override
    public void post(Runnable runnable) {
        // A new Handler is built on each call; post returns at once, and the runnable runs later
        // on the main thread, after messages already queued there.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Synchronized, so two threads calling at the same time cannot create two instances.
     */
    public static synchronized MainThread getInstance() {
        if (sMainThread == null) {
            sMainThread = new MainThreadImpl();
        }
        return sMainThread;
    }
}

/*
 * Process-wide singleton that posts runnables to the main Looper, giving background code a way
 * back onto the UI thread.
 */
package edu.upc.dama.threading.threading.impl;

import android.os.Handler;
import android.os.Looper;

import edu.upc.dama.threading.threading.MainThread;

/**
 * Singleton that posts runnables to the main Looper.
 */
public class MainThreadImpl implements MainThread {

    private static MainThread sMainThread;

    private Handler mHandler;

    private MainThreadImpl() {
        // The handler is bound to the main Looper whichever thread first calls getInstance.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void post(Runnable runnable) {
        // Queues the runnable to run later, even when called from the main thread itself.
        mHandler.post(runnable);
    }

    public static synchronized MainThread getInstance() {
        if (sMainThread == null) {
            sMainThread = new MainThreadImpl();
        }
        return sMainThread;
    }
}

package com.synolio.ism.workforceapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.concurrent.ThreadPoolExecutor;

import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

/** What the tests share: the mock server's port, and waiting for the app's background work. */
public final class AppTestSupport {

    /** The port of ism.server.url, which the pom sets for the tests; they start MockWebServer on it. */
    public static final int PORT = URI.create(System.getProperty("ism.server.url")).getPort();

    private AppTestSupport() {
    }

    /**
     * Runs the interactors queued on both thread pools, the EventBus deliveries on background
     * threads, and what they post to the main looper.
     */
    public static void drain() {
        long deadline = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = busy(com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor.getInstance(), "mThreadPoolExecutor")
                    | busy(edu.upc.dama.threading.executor.impl.ThreadExecutor.getInstance(), "mThreadPoolExecutor")
                    | busy(EventBus.getDefault(), "executorService");
            quiet = busy ? 0 : quiet + 1;
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("background work did not finish");
            }
            try {
                Thread.sleep(busy ? 10 : 2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates the manifest's content providers, as Android does when the app starts; Robolectric does not. */
    public static void installProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.synolio.ism.workforceapp.com.squareup.picasso");
    }

    /** The session and other sticky events live in a static bus that outlasts each test. */
    public static void clearSession() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static boolean busy(Object owner, String poolField) {
        try {
            Field field = owner.getClass().getDeclaredField(poolField);
            field.setAccessible(true);
            ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(owner);
            return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()
                    || pool.getCompletedTaskCount() < pool.getTaskCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

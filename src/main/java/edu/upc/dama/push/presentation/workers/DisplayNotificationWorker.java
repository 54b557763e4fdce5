/*
 * Renders one remote notification off the main thread. doInBackground takes the first parameter,
 * gives it a DefaultNotificationRenderer when it has none, and has the renderer create and show it
 * with the stored context. It returns true only when rendering finishes without throwing.
 */
package edu.upc.dama.push.presentation.workers;

import android.content.Context;
import android.os.AsyncTask;

import edu.upc.dama.push.common.logging.Logger;
import edu.upc.dama.push.core.model.RemoteNotificationDisplay;
import edu.upc.dama.push.presentation.notifier.DefaultNotificationRenderer;

import java.lang.ref.WeakReference;

public class DisplayNotificationWorker extends AsyncTask<RemoteNotificationDisplay, Void, Boolean> {

    /* Debugging */
    private final static String TAG = DisplayNotificationWorker.class.getSimpleName();

    /**
     * The weak reference keeps a pending task from holding the Context alive. Once the Context is
     * collected, get() returns null, and that null is passed to the renderer.
     */
    private WeakReference<Context> cntxt;

    public DisplayNotificationWorker(Context context) {
        super();
        this.cntxt = new WeakReference<>(context);
    }

    @Override
    protected Boolean doInBackground(RemoteNotificationDisplay... params) {
        Logger.logMsg(TAG, "doInBackground()");
        boolean result = false;
        try {
            // Only the first parameter is rendered. Empty params throw here and end in the catch
            // with a false result.
            RemoteNotificationDisplay r = params[0];
            Logger.logMsg(TAG, "received " + r.toString());
            if (!r.hasRenderer()) {
                r.setRenderer(new DefaultNotificationRenderer());
            }
            r.getRenderer().createAndRender(cntxt.get(), r);
            result = true;

        } catch (Exception e) {
            Logger.logError(TAG, "doInBackground()", e);
        }
        return result;
    }
}

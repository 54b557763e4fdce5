/*
 * Tracks session state as a sticky SessionWrapper event on the default EventBus. registerSession
 * posts a wrapper marked true, unregisterSession removes it, and hasSession reads its flag.
 */
package com.synolio.ism.workforceapp.common.utils;

import android.util.Log;

import com.synolio.ism.workforceapp.common.model.SessionWrapper;

import org.greenrobot.eventbus.EventBus;

public abstract class BusUtils {

    private final static String TAG = BusUtils.class.getSimpleName();

    /**
     * Returns false when no wrapper has been posted, after unregisterSession, or if reading the
     * event throws.
     */
    public static boolean hasSession() {
        try {
            boolean sessionRegistered = false;
            SessionWrapper sessionWrapper = EventBus.getDefault().getStickyEvent(SessionWrapper.class);
            if (sessionWrapper != null) sessionRegistered = sessionWrapper.hasSession();
            return sessionRegistered;
        } catch (Exception e) {
            Log.e(TAG, "hasSession()", e);
            return false;
        }

    }

    public static void registerSession() {
        EventBus.getDefault().postSticky(new SessionWrapper(true));
    }

    public static void unregisterSession() {
        EventBus.getDefault().removeStickyEvent(SessionWrapper.class);
    }

}

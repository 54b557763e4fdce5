package com.synolio.ism.workforceapp.background;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.common.model.NetSettingsWrapper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sends connectivity broadcasts through the application and checks the network state that the
 * manifest's receiver posts as a sticky NetSettingsWrapper on the default EventBus; drain runs the
 * delivery before lastState reads the state back.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppRule rule = new AppRule();

    private static boolean lastState() {
        // getStickyEvent returns null when nothing was posted, so a receiver that never ran makes
        // this throw rather than return false.
        return EventBus.getDefault().getStickyEvent(NetSettingsWrapper.class).isAvailable();
    }

    /** The system's broadcast reaches the receiver the manifest declares. */
    @Test
    public void aConnectivityChangeIsPostedAsTheStickyNetworkState() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTestSupport.drain();

        // With the shadow connectivity manager's default active network, the posted state is
        // available.
        assertTrue(lastState());
    }

    @Test
    public void withoutAnActiveNetworkTheBroadcastsExtraDecides() {
        // With no active network, only the broadcast itself can decide the state.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // An explicit EXTRA_NO_CONNECTIVITY of false is reported as available.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        AppTestSupport.drain();
        assertTrue(lastState());

        // The same broadcast without the extra, still with no active network, is reported as
        // unavailable.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTestSupport.drain();
        assertFalse(lastState());
    }
}

/*
 * Tests the push integration against the mock backend. At login the token worker is started only
 * if the device token has not been sent yet, and that worker posts the token with the session's
 * bearer token. Messages delivered to the messaging service become notifications only while a
 * session exists, and tapping one opens the login screen.
 */
package com.synolio.ism.workforceapp.lib_integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.ui.activities.LoginActivity;

import edu.upc.dama.push.core.services.ReceiveMessageService;
import edu.upc.dama.push.core.utils.FirebasePrefUtils;
import edu.upc.dama.push.presentation.workers.SaveRemoteTokenWorker;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Rule
    public final AppRule rule = new AppRule();

    @Before
    public void setUp() {
        // Notifications are rendered in an AsyncTask: run it in place so that drain() covers it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private void deliver(Intent message) {
        // The Firebase messaging action makes the service treat the intent as an incoming message,
        // and its extras are the message data.
        rule.startService(ReceiveMessageService.class, message.setAction("com.google.firebase.MESSAGING_EVENT"));
    }

    @Test
    public void loginSavesTheDeviceTokenForTheUser() throws Exception {
        rule.login("worker", "worker1", false);
        rule.startService(SaveRemoteTokenWorker.class);
        // The worker does its work outside the pools that drain watches, so the test polls until
        // the preference no longer asks for the token to be sent.
        AppTestSupport.waitFor(() -> !FirebasePrefUtils.mustSendToken(app));

        RecordedRequest request = rule.backend.requests("/push/token").get(0);
        assertEquals("Bearer " + MockBackend.TOKEN, request.getHeader("Authorization"));
        // readUtf8 consumes the recorded body buffer, so the body can be read only once here; it
        // must start with the user's id as iduser.
        assertEquals(true, request.getBody().readUtf8().startsWith("{\"iduser\":" + MockBackend.USER_ID + ","));
    }

    @Test
    public void aTokenAlreadySavedIsNotSentAgainAtLogin() {
        // Marking the token as sent beforehand means that login must not start the token worker at
        // all.
        FirebasePrefUtils.setTokenSent(app);

        rule.login("worker", "worker1", false);

        assertNull(AppRule.startedService(SaveRemoteTokenWorker.class));
    }

    @Test
    public void aMessageIsShownWithTheAppsTitleChannelAndIconAndOpensLogin() throws Exception {
        rule.login("worker", "worker1", false);

        // The "sum" extra becomes the notification's text, while the title comes from a string
        // resource.
        deliver(new Intent().putExtra("from", "server").putExtra("sum", "Shop 101 was added to your route"));
        AppTestSupport.drain();

        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.notification_title), shadowOf(shown).getContentTitle());
        assertEquals("Shop 101 was added to your route", shadowOf(shown).getContentText());
        assertEquals(app.getString(R.string.channel_id), shown.getChannelId());
        assertEquals(R.drawable.ico_notifications, shown.getSmallIcon().getResId());
        // Sending the content intent records a start of the login activity, which the shadow
        // application reports as the next started activity.
        shown.contentIntent.send();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMessageWithoutASessionIsNotShown() {
        // Without a login there is no session, so no notification is posted even though the
        // message has both "msg" and "sum".
        deliver(new Intent().putExtra("from", "server").putExtra("msg", "New visit").putExtra("sum", "Shop 101"));
        AppTestSupport.drain();

        assertEquals(0, shadowOf(notifications).size());
    }
}

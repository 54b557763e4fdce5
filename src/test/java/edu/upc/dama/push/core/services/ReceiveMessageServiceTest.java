/*
 * Feeds a push message to ReceiveMessageService and checks that it reaches a client receiver and
 * becomes a notification. The test receiver is registered for the public new-notification action
 * both with the package manager and at run time. It keeps the wrapper it receives and supplies the
 * props the notification is built from. Because the service works asynchronously, the test waits
 * for a notification before checking the wrapper's warning id, the title and text taken from the
 * msg and sum extras, and the activity the tap opens.
 */
package edu.upc.dama.push.core.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.AppTestSupport;

import edu.upc.dama.presentation.privacy.view.PrivacyActivity;
import edu.upc.dama.push.core.IntentFactory;
import edu.upc.dama.push.core.model.RemoteNotificationClientProps;
import edu.upc.dama.push.core.model.RemoteNotificationWrapper;
import edu.upc.dama.push.core.receivers.BaseClientNotificationReceiver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiveMessageServiceTest {

    /** Client receiver as the base class documents it: it decides from the wrapper. */
    public static class ClientReceiver extends BaseClientNotificationReceiver {
        /**
         * Static so the test can read the wrapper from whichever instance the broadcast reached.
         */
        static RemoteNotificationWrapper received;

        @Override
        protected boolean mustBeProcessed(Context context) {
            // wrapper is the field the base class fills; storing it and returning true only when
            // it is non-null makes the receiver accept every message that arrives with one.
            received = wrapper;
            return wrapper != null;
        }

        @Override
        protected RemoteNotificationClientProps getClientProps() {
            // Framework string and drawable ids fill the display slots; the class name given here
            // is the activity the notification's tap intent opens, as the last assertion checks.
            return new RemoteNotificationClientProps(android.R.string.untitled, android.R.string.ok,
                    android.R.string.dialog_alert_title, android.R.drawable.ic_dialog_info,
                    PrivacyActivity.class.getName(), new Bundle());
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppRule rule = new AppRule();

    @Test
    public void aReceivedMessageReachesTheClientReceiverAndIsShown() throws Exception {
        ComponentName receiver = new ComponentName(app, ClientReceiver.class);
        IntentFilter filter = new IntentFilter(IntentFactory.NEW_NOTIFICATION_PUBLIC_INTENT);
        // Registering the component and filter in the package manager lets the action resolve to
        // this receiver class, in addition to the runtime registration below.
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(receiver);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(receiver, filter);
        app.registerReceiver(new ClientReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);

        Intent delivery = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "server").putExtra("msg", "New visit")
                .putExtra("sum", "Shop 12 was added to your route").putExtra("warningBatchID", "77");
        // The extras map onto the wrapper and the notification: warningBatchID becomes warning id
        // 77, msg the title and sum the text.
        rule.startService(ReceiveMessageService.class, delivery);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls until the notification manager holds a notification, since the service posts it
        // asynchronously.
        AppTestSupport.waitFor(() -> shadowOf(manager).size() > 0);

        assertEquals("77", ClientReceiver.received.getServerProps().getWarningID());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New visit", shadowOf(notification).getContentTitle());
        assertEquals("Shop 12 was added to your route", shadowOf(notification).getContentText());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PrivacyActivity.class.getName(), tap.getComponent().getClassName());
    }
}

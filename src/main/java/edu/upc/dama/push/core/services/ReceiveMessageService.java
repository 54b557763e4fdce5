/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message is turned into a
 * RemoteNotificationWrapper and rebroadcast inside the app's own package, where
 * BaseClientNotificationReceiver reads it back from the "wrapper" extra. A new registration token
 * is not sent anywhere: it only raises the pending flag kept by FirebasePrefUtils.
 */
package edu.upc.dama.push.core.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import edu.upc.dama.push.common.logging.Logger;
import edu.upc.dama.push.common.utils.SystemUtils;
import edu.upc.dama.push.core.model.RemoteNotificationWrapper;
import edu.upc.dama.push.core.utils.FirebasePrefUtils;

public class ReceiveMessageService extends FirebaseMessagingService {
    private static final String TAG = ReceiveMessageService.class.getSimpleName();

    public ReceiveMessageService() {
        Logger.logMsg(TAG, "ReceiveMessageService()");
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Logger.logMsg(TAG, "onMessageReceived()");
        super.onMessageReceived(message);

        RemoteNotificationWrapper wrapper = createWrapper(message);

        // When SystemUtils.deviceIsAtLeastO() holds, one explicit broadcast is sent per matching
        // receiver, because from Android O implicit broadcasts do not reach manifest-declared
        // receivers. Otherwise a single package-scoped broadcast is enough.
        if (SystemUtils.deviceIsAtLeastO())
            sendBroadcastByDiscovery(getApplicationContext(), createIntent(wrapper));
        else
            sendBroadcast(createIntent(wrapper));
    }

    /**
     * Sends an explicit copy of the intent to every receiver that matches it.
     */
    private void sendBroadcastByDiscovery(Context context, Intent intent) {
        // retrieve the packagemanager and queryBroadcastReceivers
        final PackageManager packageManager = context.getPackageManager();
        // With flags 0 and no matching receiver the list is empty and nothing is sent, so a
        // receiver missing from the manifest means the notification is dropped. Each match gets
        // its own copy of the intent, so setting the component never alters the shared template.
        List<ResolveInfo> matches = packageManager.queryBroadcastReceivers(intent, 0);

        // loop over the ResolveInfo objects
        for (ResolveInfo resolveInfo : matches) {
            // create the component for our intent
            ComponentName componentName = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName,
                    resolveInfo.activityInfo.name);

            // create the broadcast intent
            Intent broadcastIntent = new Intent(intent);

            // set the component on the intent
            broadcastIntent.setComponent(componentName);

            // send the broadcast
            context.sendBroadcast(broadcastIntent);
        }
    }

    private RemoteNotificationWrapper createWrapper(RemoteMessage message) {
        RemoteNotificationWrapper wrapper = new RemoteNotificationWrapper(message);
        Logger.logMsg(TAG, "msg: " + wrapper.toString());

        return wrapper;
    }

    private Intent createIntent(RemoteNotificationWrapper wrapper) {
        Intent intent = new Intent();

        // This action string and the "wrapper" key must match what receivers filter on and read.
        // setPackage keeps the broadcast within this app.
        intent.setAction("edu.upc.dama.push.core.NEW_NOTIFICATION");
        intent.setPackage(getPackageName());

        Bundle extras = new Bundle();
        extras.putParcelable("wrapper", wrapper);
        intent.putExtras(extras);

        return intent;
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger.logMsg(TAG, "onNewToken() " + token);

        // Only the pending flag is set; the token argument is logged but not stored, so the code
        // that uploads it must fetch it again through FirebaseUtils.getFirebaseToken.
        tokenRefreshedDone();
    }

    private void tokenRefreshedDone() {
        FirebasePrefUtils.setTokenPending(this);
    }

}

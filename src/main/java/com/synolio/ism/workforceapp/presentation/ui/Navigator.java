/*
 * Static helpers that move between screens and control the background pending-sync work. The
 * screen helpers build an explicit Intent for LoginActivity or ShopActivity. When asked, they add
 * CLEAR_TOP and NEW_TASK so earlier activities are released. logout stops the pending-sync service
 * before opening login. The sync helpers pass the same two boolean extras, "manual" and
 * "in_progress", either to CheckPendingSyncDataService or, through a process-local broadcast, to
 * one shared PendingSyncDataBroadcastReceiver kept in a static field.
 */
package com.synolio.ism.workforceapp.presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.background.CheckPendingSyncDataService;
import com.synolio.ism.workforceapp.background.PendingSyncDataBroadcastReceiver;
import com.synolio.ism.workforceapp.presentation.ui.activities.LoginActivity;
import com.synolio.ism.workforceapp.presentation.ui.activities.ShopActivity;
import com.synolio.ism.workforceapp.presentation.util.LoggerUtils;
import com.synolio.ism.workforceapp.presentation.util.SystemUtils;

import edu.upc.dama.push.presentation.workers.SaveRemoteTokenWorker;

public abstract class Navigator {
    private static final String TAG = Navigator.class.getSimpleName();
    /**
     * Process-wide receiver for local pending-sync broadcasts. It is created lazily under the
     * Navigator class lock, so concurrent callers register it only once.
     */
    private static PendingSyncDataBroadcastReceiver pendingSyncReceiver;

    /**
     * The sync service is stopped first so it does not keep running after the user is sent back to
     * login. The cleared task removes the screens of the ended session.
     */
    public static void logout(Activity activity) {
        stopPendingSyncDataService(activity.getApplicationContext());
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        Toast.makeText(activity, activity.getResources().getString(R.string.logout_successfully_message), Toast.LENGTH_SHORT).show();
    }

    public static void navigateToLogin(AppCompatActivity activity, boolean releaseActivities) {
        Intent intent = new Intent(activity, LoginActivity.class);

        /* If navigate to login is done from logout, we need to close all previous activities */
        if (releaseActivities) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        activity.startActivity(intent);
    }

    public static void navigateToShop(AppCompatActivity activity, boolean clearStack) {
        Intent intent = new Intent(activity, ShopActivity.class);
        if (clearStack){
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    /**
     * Passes the user id and session token as extras under the keys "userId" and "sessionToken".
     * The receiving side must read these exact keys.
     */
    public static void launchTokenService(AppCompatActivity activity, long userUID, String sessionToken) {
        Intent intent = new Intent(activity, SaveRemoteTokenWorker.class);
        Bundle extras = new Bundle();
        extras.putLong("userId", userUID);
        extras.putString("sessionToken", sessionToken);
        intent.putExtras(extras);
        activity.startService(intent);
    }

    public static void launchPendingSyncDataService(Context context, boolean manual, boolean inProgress){
        LoggerUtils.logMsg(TAG, "launchPendingSyncDataService()");
        Intent intent = new Intent(context, CheckPendingSyncDataService.class);
        intent.putExtra("manual", manual);
        intent.putExtra("in_progress", inProgress);
        // From Android O on, this start path goes through startForegroundService. Older devices
        // use a plain startService.
        if(SystemUtils.deviceIsAtLeastO()) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Stops the service matched by its component class. Calling it when the service is not running
     * does nothing.
     */
    public static void stopPendingSyncDataService(Context context) {
        LoggerUtils.logMsg(TAG, "stopPendingSyncDataService()");
        Intent intent = new Intent(context, CheckPendingSyncDataService.class);
        context.stopService(intent);
    }

    /**
     * Sends the pending-sync flags to the local receiver. The action string must match the
     * IntentFilter used at registration, because LocalBroadcastManager delivers by filter match.
     */
    public static void broadcastPendingSync(Context context, boolean manual, boolean inProgress) {
        LoggerUtils.logMsg(TAG, "broadcastPendingSync()");
        Intent intent = new Intent(context, PendingSyncDataBroadcastReceiver.class);
        intent.setAction("PendingSyncDataBroadcastReceiverAction");
        intent.setClass(context, PendingSyncDataBroadcastReceiver.class);
        intent.putExtra("manual", manual);
        intent.putExtra("in_progress", inProgress);
        // The receiver is registered once, on the first call before sending, and delivery stays
        // inside this process.
        synchronized (Navigator.class) {
            if (pendingSyncReceiver == null) {
                pendingSyncReceiver = new PendingSyncDataBroadcastReceiver();
                LocalBroadcastManager.getInstance(context.getApplicationContext()).
                        registerReceiver(pendingSyncReceiver, new IntentFilter("PendingSyncDataBroadcastReceiverAction"));
            }
        }
        // The broadcast is sent only after registration, so even the first call's broadcast has a
        // receiver to reach.
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }

}

/*
 * Forwards a broadcast to Navigator.launchPendingSyncDataService, passing its "manual" and
 * "in_progress" extras, which default to false when absent.
 */
package com.synolio.ism.workforceapp.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.synolio.ism.workforceapp.presentation.ui.Navigator;
import com.synolio.ism.workforceapp.presentation.util.LoggerUtils;

public class PendingSyncDataBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = PendingSyncDataBroadcastReceiver.class.getSimpleName();
    public static final String ACTION_NAME = "PendingSyncDataBroadcastReceiverAction";

    @Override
    public void onReceive(Context context, Intent intent) {
        LoggerUtils.logMsg(TAG, "onReceive()");
        Boolean manual = intent.getBooleanExtra("manual", false);
        Boolean inProgress = intent.getBooleanExtra("in_progress", false);
        Navigator.launchPendingSyncDataService(context, manual, inProgress);
    }
}

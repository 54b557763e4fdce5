/*
 * Turns each connectivity broadcast into a sticky NetSettingsWrapper event on the default
 * EventBus, so subscribers, including late ones, can learn whether a network is available.
 */
package com.synolio.ism.workforceapp.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.synolio.ism.workforceapp.common.model.NetSettingsWrapper;

import edu.upc.dama.push.common.logging.Logger;

import org.greenrobot.eventbus.EventBus;

public class NetworkReceiver extends BroadcastReceiver {

    private final static String TAG = NetworkReceiver.class.getSimpleName();

    private NetworkInfo getNetworkInfo(Context cntxt) {
        ConnectivityManager connectivityManager = (ConnectivityManager) cntxt.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * Returns null when the intent has no "noConnectivity" extra, so onReceive can tell a missing
     * extra apart from an explicit false.
     */
    private Boolean getsConnectivityExtra(Intent intent) {
        Boolean result = null;
        if (intent.getExtras() != null && intent.hasExtra("noConnectivity"))
            result = intent.getBooleanExtra("noConnectivity", false);
        return result;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            NetworkInfo networkInfo = getNetworkInfo(context);
            Boolean connExtra = getsConnectivityExtra(intent);

            // Availability is taken from the active network first, then from the inverse of the
            // extra, and otherwise reported as false; for example, no active network with
            // noConnectivity false posts true.
            if (networkInfo != null) {
                EventBus.getDefault().postSticky(new NetSettingsWrapper(networkInfo.isAvailable()));
            } else if (connExtra != null) {
                EventBus.getDefault().postSticky(new NetSettingsWrapper(!connExtra));
            } else {
                EventBus.getDefault().postSticky(new NetSettingsWrapper(false));
            }

        } catch (Exception e) {
            Logger.logError(TAG, "onReceive()", e);
        } catch (Throwable t) {
            Logger.logError(TAG, "onReceive()", null);
        }
    }

}

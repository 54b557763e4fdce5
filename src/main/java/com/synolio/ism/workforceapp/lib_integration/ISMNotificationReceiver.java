/*
 * Configures the push library's notification receiver. Notifications are processed only while
 * BusUtils reports a session. They are shown with this app's title, channel, icon and
 * LoginActivity as the target.
 */
package com.synolio.ism.workforceapp.lib_integration;

import android.content.Context;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.common.utils.BusUtils;
import com.synolio.ism.workforceapp.presentation.ui.activities.LoginActivity;

import edu.upc.dama.push.core.model.RemoteNotificationClientProps;
import edu.upc.dama.push.core.receivers.BaseClientNotificationReceiver;

public class ISMNotificationReceiver extends BaseClientNotificationReceiver {
    @Override
    protected boolean mustBeProcessed(Context context) {
        return BusUtils.hasSession();
    }

    @Override
    protected RemoteNotificationClientProps getClientProps() {
        // The base class props are fetched but ignored. A new props object built from this app's
        // resources is returned instead.
        super.getClientProps();
        RemoteNotificationClientProps params = new RemoteNotificationClientProps();
        params.setResAppName(R.string.notification_title);
        params.setResChannelId(R.string.channel_id);
        params.setResChannelTitle(R.string.channel_title);
        params.setResIcon(R.drawable.ico_notifications);
        params.setStrTarget(LoginActivity.class.getCanonicalName());
        return params;
    }
}

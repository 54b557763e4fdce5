package edu.upc.dama.push.core.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import edu.upc.dama.push.common.logging.Logger;
import edu.upc.dama.push.core.model.RemoteNotificationClientProps;
import edu.upc.dama.push.core.model.RemoteNotificationDisplay;
import edu.upc.dama.push.core.model.RemoteNotificationServerProps;
import edu.upc.dama.push.core.model.RemoteNotificationWrapper;
import edu.upc.dama.push.core.utils.FirebaseUtils;
import edu.upc.dama.push.core.utils.IGetTokenCallback;
import edu.upc.dama.push.presentation.notifier.DefaultNotificationRenderer;
import edu.upc.dama.push.presentation.notifier.INotificationRenderer;
import edu.upc.dama.push.presentation.workers.DisplayNotificationWorker;
import edu.upc.dama.push.presentation.workers.MarkFirebaseMessageWorker;

/**
 * <p>This class is the responsible to process the received push notification. If asked, it marks the received message. It can use the default or
 * can create a custom action to be executed.</p><br>
 *
 * <b>Usage example:</b>
 * <pre>
 *      public class PushReceiver extends BaseClientNotificationReceiver {
 *
 *          protected boolean mustBeProcessed(Context context) {
 *              // Here you can control if the notification must be shown to the user.
 *              // Example:
 *              if (UserSession.hasUserActiveFor(wrapper.getServerProps().getUserEmail()))
 *                  return true;
 *
 *              return false;
 *          }
 *      }
 * </pre>
 */

public abstract class BaseClientNotificationReceiver extends BroadcastReceiver {
    protected static final String TAG = BaseClientNotificationReceiver.class.getSimpleName();

    /**
     * Set by extractExtras on each onReceive. It is left unchanged when the intent or its
     * "wrapper" extra is missing.
     */
    protected RemoteNotificationWrapper wrapper;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logMsg(TAG, "onReceive()");

        // This must run before mustBeProcessed, because subclasses read wrapper there to decide.
        extractExtras(intent);

        if (mustBeProcessed(context))
            processNotification(context);
        else
            Logger.logError(TAG, "ignoring notification " + this.wrapper, null);
    }

    /**
     * This method decides if the notification must be shown to the user.
     */
    protected boolean mustBeProcessed(Context context) {
        // By default every notification is rejected, so a subclass must override this for anything
        // to be shown or marked.
        return false;
    }

    protected void extractExtras(Intent intent) {
        if (isValid(intent)) {
            // The key "wrapper" must match the extra key used by
            // ReceiveMessageService.createIntent.
            if (intent.hasExtra("wrapper"))
                this.wrapper = (RemoteNotificationWrapper) intent.getParcelableExtra("wrapper");
            else
                Logger.logError(TAG, "No valid wrapper", null);
        } else {
            Logger.logError(TAG, "No valid intent", null);
        }
    }

    private void processNotification(Context context) {
        // Order is preProcess, then exactly one of default or custom processing, then postProcess
        // (which marks the message).
        preProcess(context);

        if (isDefaultProcessing())
            processNotificationDefault(context);
        else
            processNotificationCustom(context);

        postProcess(context);
    }

    /**
     * Hook executed after processing. The implementation can be overridden.
     */
    protected void postProcess(Context context) {
        // An override that does not call super also skips marking the message.
        markMsg(context);
    }

    /**
     * This method marks the received message as shown.
     */
    private void markMsg(final Context context) {
        // Marking happens only when the server props allow it. The token arrives through a
        // callback, so the mark request may start after onReceive has returned.
        if (getServerProps().canMarkMsg()) {
            FirebaseUtils.getFirebaseToken(new IGetTokenCallback() {
                @Override
                public void onGetTokenSuccess(String token) {
                    // The warning ID must be a decimal number; otherwise Long.parseLong throws
                    // inside this callback.
                    launchMarkMsgService(context, Long.parseLong(getServerProps().getWarningID()), token);
                }

                @Override
                public void onGetTokenError() {
                    Logger.logError(TAG, "onGetTokenError()", null);
                }
            });
        }
    }

    /**
     * Hands the message ID and token to MarkFirebaseMessageWorker as extras "fireMsgId" and
     * "fireToken". The started component must read the same keys.
     */
    private void launchMarkMsgService(Context context, long fireMsgID, String token) {
        Intent msgIntent = new Intent(context, MarkFirebaseMessageWorker.class);
        Bundle extras = new Bundle();
        extras.putLong("fireMsgId", fireMsgID);
        extras.putString("fireToken", token);
        msgIntent.putExtras(extras);

        context.startService(msgIntent);
    }

    private void processNotificationDefault(Context context) {
        RemoteNotificationClientProps clientProps = getClientProps();
        RemoteNotificationServerProps serverProps = getServerProps();
        INotificationRenderer renderer = getNotificationRenderer();

        // Client props and renderer are new instances per notification unless getClientProps or
        // getNotificationRenderer is overridden.
        RemoteNotificationDisplay display = new RemoteNotificationDisplay(clientProps, serverProps, renderer);

        DisplayNotificationWorker worker = new DisplayNotificationWorker(context);
        worker.execute(display);
    }

    /**
     * This method can be optionally overridden to apply custom processing instead of the default one.
     */
    protected void processNotificationCustom(Context context) {
    }

    /**
     * This method can be optionally overridden to apply custom pre-notification processing.
     */
    protected void preProcess(Context context) {

    }

    /**
     * Only rejects null. Override to add stricter checks.
     */
    protected boolean isValid(Object o) {
        return o != null;
    }

    protected RemoteNotificationServerProps getServerProps() {
        // Requires wrapper to be set; if extraction failed, this throws NullPointerException.
        return this.wrapper.getServerProps();
    }

    protected RemoteNotificationClientProps getClientProps() {
        return new RemoteNotificationClientProps();
    }

    protected INotificationRenderer getNotificationRenderer() {
        return new DefaultNotificationRenderer();
    }

    protected boolean isDefaultProcessing() {
        return true;
    }

}

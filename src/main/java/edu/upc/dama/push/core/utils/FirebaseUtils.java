/*
 * Static helpers over Google Play Services and Firebase: an availability check, instance-ID token
 * retrieval, the project ID read from resources, and topic subscription. Token retrieval always
 * answers through an IGetTokenCallback. On API 21 and above the answer comes later from Task
 * listeners, which run on the main thread because no executor is given. Below API 21 the blocking
 * call answers on the caller's thread before getFirebaseToken returns.
 */
package edu.upc.dama.push.core.utils;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import edu.upc.dama.push.common.logging.Logger;

public abstract class FirebaseUtils {
    private static final String TAG = FirebaseUtils.class.getSimpleName();

    /**
     * This method returns if Google Play Services are available.
     */
    public static boolean isGooglePlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * This method returns a Firebase token associated with a device.
     */
    public static void getFirebaseToken(IGetTokenCallback callback) {
        // LOLLIPOP is API 21, so for example a device on API 19 takes the synchronous path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            innerGetFirebaseTokenAsync(callback);
        else
            innerGetFirebaseTokenSync(callback);
    }

    /**
     * This method returns a Firebase token associated with a device.
     */
    @Deprecated
    public static void innerGetFirebaseTokenSync(IGetTokenCallback callback) {
        try {
            // The deprecated getToken can return null while no token exists yet, and that null is
            // passed on to onGetTokenSuccess.
            String token = FirebaseInstanceId.getInstance().getToken();
            callback.onGetTokenSuccess(token);
        } catch (Exception ex) {
            Logger.logError(TAG, "getFirebaseToken()", ex);
            callback.onGetTokenError();
        }
    }

    public static void innerGetFirebaseTokenAsync(final IGetTokenCallback callback) {
        try {
            // When the task fails, both the failure listener and the completion listener run, and
            // each calls onGetTokenError. A callback can therefore receive two error calls for one
            // request.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            callback.onGetTokenError();
                        }
                    })
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(Task<InstanceIdResult> task) {
                            // The completion listener also runs after a failure, so the
                            // unsuccessful case must return before getResult is read.
                            if (!task.isSuccessful()) {
                                Logger.logError(TAG, "getInstanceId failed", task.getException());
                                callback.onGetTokenError();
                                return;
                            }

                            // Get new Instance ID token
                            String token = task.getResult().getToken();
                            callback.onGetTokenSuccess(token);
                        }
                    });
        } catch (Exception ex) {
            // This catch covers only setting up the listeners; failures of the task itself arrive
            // through the listeners.
            Logger.logError(TAG, "getFirebaseToken()", null);
            callback.onGetTokenError();
        }
    }

    /**
     * This method is used to get the ProjectID of Firebase application.
     */
    public static String getProjectID(Context context) {
        // Stays null when reading the resource throws, so callers get null instead of an
        // exception.
        String projectID = null;

        try {
            projectID = FirebaseOptions.fromResource(context).getProjectId();
        } catch (Exception ex) {
            Logger.logError(TAG, "getProjectID()", ex);
        }

        return projectID;
    }

    /**
     * Subscribes to a topic.
     */
    public static boolean subscribeTo(String topic) {
        return toogleSubscription(topic, true);
    }

    /**
     * Unsubscribes from the topic.
     */
    public static boolean unsubscribeFrom(String topic) {
        return toogleSubscription(topic, false);
    }

    private static boolean toogleSubscription(String topic, boolean mustSubscribe) {
        boolean subscribed = false;

        try {
            if (mustSubscribe)
                FirebaseMessaging.getInstance().subscribeToTopic(topic);
            else
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);

            // The returned Task is not awaited, so true only means the request was issued without
            // throwing, not that the subscription succeeded.
            subscribed = true;
        } catch (Exception ex) {
            Logger.logError(TAG, "toogleSubscription()", ex);
        }

        return subscribed;
    }

}

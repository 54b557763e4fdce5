// Stand-in for Firebase's FirebaseInstanceId (firebase-iid): the push token is made on the device
// (a random UUID) the first time it is asked for and kept in the running application's
// SharedPreferences.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final String PREFS = "firebase_instance_id";
    private static final String KEY_TOKEN = "token";

    private final SharedPreferences prefs;

    private FirebaseInstanceId(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId(ActivityThread.currentApplication().getSharedPreferences(PREFS, 0));
    }

    public synchronized String getToken() {
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }

    public Task<InstanceIdResult> getInstanceId() {
        try {
            final String token = getToken();
            return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
                @Override
                public String getToken() {
                    return token;
                }
            });
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}

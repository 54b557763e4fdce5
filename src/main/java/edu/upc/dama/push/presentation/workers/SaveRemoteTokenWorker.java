/*
 * For each intent, reads a user id and session token from the extras, asks FirebaseUtils for the
 * current Firebase token, and, when the id and token are usable, sends them to be saved with a
 * repository built from the session token. A save result is recorded through FirebasePrefUtils as
 * sent or pending. The extras are copied to locals under the instance lock before the token
 * request. Each callback writes them back into the fields under the same lock before continuing,
 * so a request finishes with its own id and session token even if a later intent has overwritten
 * the fields meanwhile.
 */
package edu.upc.dama.push.presentation.workers;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import edu.upc.dama.push.common.logging.Logger;
import edu.upc.dama.push.core.utils.FirebasePrefUtils;
import edu.upc.dama.push.core.utils.FirebaseUtils;
import edu.upc.dama.push.core.utils.IGetTokenCallback;
import edu.upc.dama.push.presentation.presenter.SaveFirebaseTokenPresenterImpl;
import edu.upc.dama.push.presentation.presenter.interfaces.SaveFirebaseTokenPresenter;
import edu.upc.dama.push.storage.FirebaseRepositoryImpl;
import edu.upc.dama.threading.executor.impl.ThreadExecutor;
import edu.upc.dama.threading.threading.impl.MainThreadImpl;

/**
 * This worker asynchronously saves the received token in the backend.
 */
public class SaveRemoteTokenWorker extends IntentService {

    private static final String TAG = SaveRemoteTokenWorker.class.getSimpleName();

    private static final long NO_USER = 0L;
    private static final String NO_TOKEN = "";

    /**
     * Starting at NO_USER means that, until an intent supplies "userId", validation fails and
     * nothing is saved.
     */
    private long userId = NO_USER;
    private String sessionToken = null;
    private String fireToken = NO_TOKEN;

    public SaveRemoteTokenWorker(String name) {
        super(name);
    }

    public SaveRemoteTokenWorker() {
        this(TAG);
    }

    private void process(Intent intent) {
        try {
            final long requestUserId;
            final String requestSessionToken;
            // Extraction and the snapshot happen under the same lock the callbacks take, so a
            // callback never sees half-updated fields.
            synchronized (this) {
                extractExtras(intent);
                requestUserId = userId;
                requestSessionToken = sessionToken;
            }
            // The callbacks may run after process returns, so they restore the captured values
            // instead of trusting the current fields.
            FirebaseUtils.getFirebaseToken(new IGetTokenCallback() {
                @Override
                public void onGetTokenSuccess(String token) {
                    synchronized (SaveRemoteTokenWorker.this) {
                        SaveRemoteTokenWorker.this.userId = requestUserId;
                        SaveRemoteTokenWorker.this.sessionToken = requestSessionToken;
                        SaveRemoteTokenWorker.this.fireToken = token;
                        // continueProcess stays inside the lock so that hasValidData and
                        // buildPresenter read the same userId, sessionToken and fireToken.
                        SaveRemoteTokenWorker.this.continueProcess();
                    }
                }

                @Override
                public void onGetTokenError() {
                    synchronized (SaveRemoteTokenWorker.this) {
                        SaveRemoteTokenWorker.this.userId = requestUserId;
                        SaveRemoteTokenWorker.this.sessionToken = requestSessionToken;
                        // Setting NO_TOKEN makes hasValidData fail, so a failed token request is
                        // logged and nothing is sent.
                        SaveRemoteTokenWorker.this.fireToken = NO_TOKEN;
                        SaveRemoteTokenWorker.this.continueProcess();
                    }
                }
            });
        } catch (Exception e) {
            Logger.logError(TAG, "process()", e);
        }
    }

    private void continueProcess() {
        if (hasValidData()) {
            saveTokenInRemoteServer();
        } else {
            Logger.logError(TAG, "invalid token to save()", null);
        }
    }

    private void extractExtras(Intent intent) {
        // get extras fields
        if (intent != null && intent.getExtras() != null) {
            if (intent.getExtras().containsKey("userId")) {
                userId = intent.getExtras().getLong("userId", NO_USER);
            }
            if (intent.getExtras().containsKey("sessionToken")) {
                // When the key is absent, the session token from an earlier intent is kept.
                sessionToken = intent.getExtras().getString("sessionToken", null);
            }
        }
    }

    private boolean hasValidData() {
        // The trim makes a whitespace-only token invalid: "  " trims to "", which equals NO_TOKEN.
        return userId != NO_USER && !fireToken.trim().equals(NO_TOKEN);
    }

    private void saveTokenInRemoteServer() {
        SaveFirebaseTokenPresenter presenter = buildPresenter();
        presenter.setToken(userId, fireToken);
    }

    private SaveFirebaseTokenPresenter buildPresenter() {
        // A new presenter and repository are built per save, so the repository receives the
        // session token current at this moment.
        return new SaveFirebaseTokenPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), new SaveFirebaseTokenPresenter.Callback() {
            @Override
            public void onSetTokenSuccess() {
                Logger.logMsg(TAG, "onSaveFirebaseTokenSuccess()");
                // The service itself serves as the Context for storing the sent flag.
                FirebasePrefUtils.setTokenSent(SaveRemoteTokenWorker.this);
            }
            @Override
            public void onSetTokenError(int errorCode) {
                Logger.logError(TAG, "onSaveFirebaseTokenError()", null);
                // A failed save leaves the token recorded as pending instead of sent.
                FirebasePrefUtils.setTokenPending(SaveRemoteTokenWorker.this);
            }
        }, new FirebaseRepositoryImpl(sessionToken));
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        process(intent);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

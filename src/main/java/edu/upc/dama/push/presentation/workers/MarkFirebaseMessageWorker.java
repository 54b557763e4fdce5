/*
 * Reads a message id and Firebase token from each intent's extras and hands them to a presenter
 * that marks the message. onHandleIntent extracts the extras, validates them, and then builds a
 * new presenter whose repository is constructed with null. Any exception is logged rather than
 * rethrown, so one bad intent does not stop the service.
 */
package edu.upc.dama.push.presentation.workers;

import android.app.IntentService;
import android.content.Intent;

import edu.upc.dama.push.common.logging.Logger;
import edu.upc.dama.push.presentation.presenter.MarkFirebaseMessagePresenterImpl;
import edu.upc.dama.push.presentation.presenter.interfaces.MarkFirebaseMessagePresenter;
import edu.upc.dama.push.storage.FirebaseRepositoryImpl;
import edu.upc.dama.threading.executor.impl.ThreadExecutor;
import edu.upc.dama.threading.threading.impl.MainThreadImpl;

/**
 * This worker asynchronously processes the msgId.
 */
public class MarkFirebaseMessageWorker extends IntentService {

    private static final String TAG = MarkFirebaseMessageWorker.class.getSimpleName();

    /**
     * Fallback for getLongExtra when the "fireMsgId" value is not a long.
     */
    private static final Long NO_ID = 0L;
    private static final String NO_TOKEN = "";
    /**
     * These fields are not reset between intents, so an intent that lacks a key reuses the value
     * left by an earlier intent handled by the same instance.
     */
    private long msgId;
    private String fireToken;

    public MarkFirebaseMessageWorker() {
        super(TAG);
    }

    public MarkFirebaseMessageWorker(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            extractExtras(intent);
            if (hasValidData()) {
                MarkFirebaseMessagePresenter presenter = buildPresenter();
                presenter.markMessage(msgId, fireToken);

            } else {
                Logger.logError(TAG, "invalid data to send", null);
            }
        } catch (Exception e) {
            Logger.logError(TAG, "onHandleIntent()", e);
        }
    }

    private boolean hasValidData() {
        // msgId is a primitive boxed to Long for this call, so its check is always true and an id
        // of 0 passes. Only a null or empty token fails validation.
        boolean validData = isNotNull(msgId) && isNotNull(fireToken);
        return validData && !fireToken.equals(NO_TOKEN);
    }

    private MarkFirebaseMessagePresenter buildPresenter() {
        // Unlike SaveRemoteTokenWorker, which passes its session token, this repository is
        // constructed with null.
        return new MarkFirebaseMessagePresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                new FirebaseRepositoryImpl(null));
    }

    private void extractExtras(Intent intent) {
        // get extras fields
        if (isNotNull(intent) && isNotNull(intent.getExtras())) {
            if (intent.getExtras().containsKey("fireMsgId")) {
                msgId = intent.getLongExtra("fireMsgId", NO_ID);
            }
            if (intent.getExtras().containsKey("fireToken")) {
                fireToken = intent.getStringExtra("fireToken");
            }
        }
    }

    private boolean isNotNull(Object o) {
        return o != null;
    }

}

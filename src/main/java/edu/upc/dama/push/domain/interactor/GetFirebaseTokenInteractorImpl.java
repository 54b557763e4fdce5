/*
 * Fetches the Firebase token away from the caller's thread and delivers the result to its
 * Callback. execute queues this interactor on the thread executor, and run asks FirebaseUtils for
 * the token. Both the success path and the error path repost through mMainThread, so the Callback
 * is only invoked from posted runnables.
 */
package edu.upc.dama.push.domain.interactor;

import edu.upc.dama.push.common.constants.Codes;
import edu.upc.dama.push.common.logging.Logger;
import edu.upc.dama.push.core.utils.FirebaseUtils;
import edu.upc.dama.push.core.utils.IGetTokenCallback;
import edu.upc.dama.push.domain.interactor.interfaces.GetFirebaseTokenInteractor;
import edu.upc.dama.threading.executor.Executor;
import edu.upc.dama.threading.interactor.impl.AbstractInteractor;
import edu.upc.dama.threading.threading.MainThread;

public class GetFirebaseTokenInteractorImpl extends AbstractInteractor implements GetFirebaseTokenInteractor {
    private static final String TAG = GetFirebaseTokenInteractorImpl.class.getSimpleName();

    private Callback callback;

    public GetFirebaseTokenInteractorImpl(Executor threadExecutor, MainThread mainThread, Callback callback) {
        super(threadExecutor, mainThread);
        initComponents(callback);
    }

    private void initComponents(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void execute() {
        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        getToken();
    }

    private void getToken(){
        try {
            // On API 21 and above this call returns before the token arrives, so run ends while
            // the result is still pending. The reply comes later from a Task listener, and on
            // failure it may come twice.
            FirebaseUtils.getFirebaseToken(new IGetTokenCallback() {
                @Override
                public void onGetTokenSuccess(String token) {
                    postMessage(token);
                }

                @Override
                public void onGetTokenError() {
                    // Both failure paths report the same code.
                    notifyError(Codes.GET_TOKEN_ERROR);
                }
            });
        } catch (Exception ex) {
            // Catches only exceptions thrown synchronously while the request is being started.
            Logger.logError(TAG, "getFirebaseToken()", ex);
            notifyError(Codes.GET_TOKEN_ERROR);
        }
    }

    private void notifyError(final Integer errorCode){
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // callback is not null-checked, so the constructor must receive a non-null
                // Callback.
                callback.onGetTokenError(errorCode);
            }
        });
    }

    private void postMessage(final String token) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onGetTokenSuccess(token);
            }
        });
    }

}

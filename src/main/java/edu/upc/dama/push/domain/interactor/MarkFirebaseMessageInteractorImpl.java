/*
 * Asks the repository to mark one received Firebase message as shown and reports the outcome on
 * the main thread. execute stores the MarkFirebaseMessageInfo and queues this interactor. run then
 * passes the info's id and token to markMsgAsShown, and the repository's answer is reposted
 * through mMainThread. A null Callback is allowed; results are then dropped.
 */
package edu.upc.dama.push.domain.interactor;

import edu.upc.dama.push.domain.interactor.interfaces.MarkFirebaseMessageInteractor;
import edu.upc.dama.push.domain.model.MarkFirebaseMessageInfo;
import edu.upc.dama.push.storage.interfaces.FirebaseRepository;
import edu.upc.dama.threading.executor.Executor;
import edu.upc.dama.threading.interactor.impl.AbstractInteractor;
import edu.upc.dama.threading.threading.MainThread;

public class MarkFirebaseMessageInteractorImpl extends AbstractInteractor implements MarkFirebaseMessageInteractor {
    private static final String TAG = MarkFirebaseMessageInteractorImpl.class.getSimpleName();

    private MarkFirebaseMessageInfo info;
    private FirebaseRepository repo;
    private MarkFirebaseMessageInteractor.Callback callback;


    public MarkFirebaseMessageInteractorImpl(Executor threadExecutor,
                                             MainThread mainThread,
                                             FirebaseRepository repository,
                                             MarkFirebaseMessageInteractor.Callback callback) {
        super(threadExecutor, mainThread);
        initComponents(repository, callback);
    }

    private void initComponents(FirebaseRepository repo, MarkFirebaseMessageInteractor.Callback callback) {
        this.repo = repo;
        this.callback = callback;
    }

    @Override
    public void run() {
        repo.markMsgAsShown(info.getId(), info.getToken(), new FirebaseRepository.MarkMessageCallback() {
            @Override
            public void onMarkMsgSuccess() {
                postMessage();
            }

            @Override
            public void onMarkMsgError(Integer errorCode) {
                notifyError(errorCode);
            }
        });
    }

    @Override
    public void execute(MarkFirebaseMessageInfo info) {
        // info has to be stored before queuing because run reads it on the executor thread. The
        // field holds a single message, so each instance should handle one message at a time.
        this.info = info;
        mThreadExecutor.execute(this);
    }

    private boolean hasValidCallback() {
        return callback != null;
    }

    private void postMessage() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // The null check runs on the main thread when the result is delivered, so a
                // missing callback silently drops the outcome.
                if (hasValidCallback())
                    callback.onMarkFirebaseMessageSuccess();
            }
        });
    }

    /**
     * The repository's Integer code is unboxed to int when passed here, so the repository must
     * supply a non-null code.
     */
    private void notifyError(final int code) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                if (hasValidCallback())
                    callback.onMarkFirebaseMessageError(code);
            }
        });
    }

}

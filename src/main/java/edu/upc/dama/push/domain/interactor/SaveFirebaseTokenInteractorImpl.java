/*
 * Uploads a user's Firebase token to the remote server through FirebaseRepository and reports back
 * on the main thread. execute stores the TokenInfo and queues this interactor. run calls
 * saveTokenInRemoteServer with the user id and the token, and the repository's answer is forwarded
 * to the domain Callback via mMainThread. The constructor takes the callback before the
 * repository, the reverse of MarkFirebaseMessageInteractorImpl.
 */
package edu.upc.dama.push.domain.interactor;

import edu.upc.dama.push.domain.interactor.interfaces.SaveFirebaseTokenInteractor;
import edu.upc.dama.push.domain.model.TokenInfo;
import edu.upc.dama.push.storage.interfaces.FirebaseRepository;
import edu.upc.dama.threading.executor.Executor;
import edu.upc.dama.threading.interactor.impl.AbstractInteractor;
import edu.upc.dama.threading.threading.MainThread;

public class SaveFirebaseTokenInteractorImpl extends AbstractInteractor implements SaveFirebaseTokenInteractor {
    private SaveFirebaseTokenInteractor.Callback domainCallback;
    private TokenInfo tokenInfo;
    private FirebaseRepository repo;


    public SaveFirebaseTokenInteractorImpl(Executor threadExecutor, MainThread mainThread,
                                           Callback domainCallback,
                                           FirebaseRepository repository) {
        super(threadExecutor, mainThread);
        initComponents(repository, domainCallback);
    }

    private void initComponents(FirebaseRepository repo, Callback domainCallback) {
        this.repo = repo;
        this.domainCallback = domainCallback;
    }

    @Override
    public void execute(TokenInfo tokenInfo) {
        // run reads tokenInfo on the executor thread, so it must be set before queuing. A null
        // TokenInfo fails there, not in this method.
        this.tokenInfo = tokenInfo;
        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        saveToken(tokenInfo);
    }

    private void saveToken(TokenInfo tokenInfo){
        repo.saveTokenInRemoteServer(tokenInfo.getUserId(), tokenInfo.getFireToken(), new FirebaseRepository.SaveTokenCallback() {
            @Override
            public void onSaveTokenError(Integer errorCode) {
                // The null check runs on the repository's callback thread before anything is
                // posted, so without a callback nothing reaches the main thread.
                if (hasValidCallback())
                    notifyError(errorCode);
            }

            @Override
            public void onSaveTokenSuccess() {
                if (hasValidCallback())
                    postMessage();
            }

        });
    }

    private boolean hasValidCallback() {
        return domainCallback != null;
    }

    private void postMessage() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // There is no null check here; this relies on the check made before posting, and
                // domainCallback is only assigned in the constructor.
                domainCallback.onSaveFirebaseTokenSuccess();
            }
        });
    }

    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                domainCallback.onSaveFirebaseTokenError(errorCode);
            }
        });
    }
}

/*
 * Asks the domain layer to mark a pushed message, identified by its backend id and a token,
 * through the repository given at construction. Each markMessage call packs both values into a
 * MarkFirebaseMessageInfo and runs a newly built interactor. Results reach one shared callback
 * instance that only logs them, so the caller gets no outcome back.
 */
package edu.upc.dama.push.presentation.presenter;

import edu.upc.dama.push.common.logging.Logger;
import edu.upc.dama.push.domain.interactor.MarkFirebaseMessageInteractorImpl;
import edu.upc.dama.push.domain.interactor.interfaces.MarkFirebaseMessageInteractor;
import edu.upc.dama.push.domain.model.MarkFirebaseMessageInfo;
import edu.upc.dama.push.presentation.presenter.interfaces.MarkFirebaseMessagePresenter;
import edu.upc.dama.push.storage.interfaces.FirebaseRepository;
import edu.upc.dama.threading.executor.Executor;
import edu.upc.dama.threading.threading.MainThread;

public class MarkFirebaseMessagePresenterImpl extends AbstractPresenter implements
        MarkFirebaseMessagePresenter {

    /* Debugging */
    private static final String TAG = MarkFirebaseMessagePresenterImpl.class.getSimpleName();

    /* Repository */
    private FirebaseRepository repo;

    /* Callback */
    private MarkFirebaseMessageInteractor.Callback callback = new MarkFirebaseMessageInteractor
            .Callback() {
        @Override
        public void onMarkFirebaseMessageSuccess() {
            Logger.logMsg(TAG, "onMarkFirebaseMessageSuccess()");
        }

        @Override
        public void onMarkFirebaseMessageError(Integer errorCode) {
            // The code is concatenated into the text, so a null code is logged as "null".
            Logger.logError(TAG, "onMarkMessageError() " + errorCode, null);
        }
    };

    public MarkFirebaseMessagePresenterImpl(Executor executor, MainThread thread,
                                    FirebaseRepository firebaseRepository) {
        super(executor, thread);
        this.repo = firebaseRepository;
    }

    @Override
    public void markMessage(long backendMsgId, String token) {
        MarkFirebaseMessageInteractor interactor = buildInteractor();
        MarkFirebaseMessageInfo input = new MarkFirebaseMessageInfo(backendMsgId, token);
        interactor.execute(input);
    }

    private MarkFirebaseMessageInteractor buildInteractor() {
        // This presenter runs its interactor on the executor and main thread held by the base
        // class, taken from the constructor.
        return new MarkFirebaseMessageInteractorImpl(mExecutor, mMainThread, repo, callback);
    }
}

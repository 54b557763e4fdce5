/*
 * Sends a user id and Firebase token to be saved through a repository and relays the outcome to a
 * client callback. setToken wraps both values in a TokenInfo and runs a newly built interactor.
 * The interactor calls back into this object, which logs success and forwards success or the error
 * code to the client.
 */
package edu.upc.dama.push.presentation.presenter;

import edu.upc.dama.push.common.logging.Logger;
import edu.upc.dama.push.domain.interactor.SaveFirebaseTokenInteractorImpl;
import edu.upc.dama.push.domain.interactor.interfaces.SaveFirebaseTokenInteractor;
import edu.upc.dama.push.domain.model.TokenInfo;
import edu.upc.dama.push.presentation.presenter.interfaces.SaveFirebaseTokenPresenter;
import edu.upc.dama.push.storage.interfaces.FirebaseRepository;
import edu.upc.dama.threading.executor.Executor;
import edu.upc.dama.threading.executor.impl.ThreadExecutor;
import edu.upc.dama.threading.threading.MainThread;
import edu.upc.dama.threading.threading.impl.MainThreadImpl;

public class SaveFirebaseTokenPresenterImpl extends AbstractPresenter implements
        SaveFirebaseTokenPresenter, SaveFirebaseTokenInteractor.Callback {

    private static final String TAG = SaveFirebaseTokenPresenterImpl.class.getSimpleName();

    /**
     * Receives every result; it is called without a null check, so it must be non-null.
     */
    private SaveFirebaseTokenPresenter.Callback client;
    private FirebaseRepository repo;


    public SaveFirebaseTokenPresenterImpl(Executor executor, MainThread mainThread,
                                          SaveFirebaseTokenPresenter.Callback client,
                                          FirebaseRepository repository) {
        super(executor, mainThread);
        initComponents(client, repository);
    }


    private void initComponents(SaveFirebaseTokenPresenter.Callback client, FirebaseRepository repository) {
        this.client = client;
        this.repo = repository;
    }

    @Override
    public void setToken(long userId, String token) {
        TokenInfo tknInfo = new TokenInfo(userId, token);
        SaveFirebaseTokenInteractor interactor = getInteractor();
        interactor.execute(tknInfo);
    }

    private SaveFirebaseTokenInteractor getInteractor() {
        // The interactor runs on the ThreadExecutor and MainThreadImpl singletons, not on the
        // executor and main thread passed to the constructor.
        return new SaveFirebaseTokenInteractorImpl(ThreadExecutor.getInstance(),
                        MainThreadImpl.getInstance(),
                        this, repo
        );
    }

    //*************** CALLBACK ************* //

    @Override
    public void onSaveFirebaseTokenSuccess() {
        Logger.logMsg(TAG, "saved token: ");
        client.onSetTokenSuccess();
    }

    @Override
    public void onSaveFirebaseTokenError(Integer errorCode) {
        // Unboxing the Integer for the client's int parameter throws NullPointerException when the
        // code is null.
        client.onSetTokenError(errorCode);
    }
}

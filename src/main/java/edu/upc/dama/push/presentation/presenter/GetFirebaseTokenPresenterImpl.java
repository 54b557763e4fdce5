/*
 * Requests the Firebase token and passes the outcome to a view. getToken builds a fresh interactor
 * and runs it, and the interactor reports back through this object's callback methods, which
 * forward the token or the error code to the view. The bus methods of the base class stay inactive
 * because isEventSubscriber is not overridden.
 */
package edu.upc.dama.push.presentation.presenter;

import edu.upc.dama.push.common.logging.Logger;
import edu.upc.dama.push.domain.interactor.GetFirebaseTokenInteractorImpl;
import edu.upc.dama.push.domain.interactor.interfaces.GetFirebaseTokenInteractor;
import edu.upc.dama.push.presentation.presenter.interfaces.GetFirebaseTokenPresenter;
import edu.upc.dama.push.presentation.views.IGetFirebaseTokenView;
import edu.upc.dama.threading.executor.Executor;
import edu.upc.dama.threading.executor.impl.ThreadExecutor;
import edu.upc.dama.threading.threading.MainThread;
import edu.upc.dama.threading.threading.impl.MainThreadImpl;

public class GetFirebaseTokenPresenterImpl extends AbstractPresenter implements
        GetFirebaseTokenPresenter, GetFirebaseTokenInteractor.Callback {

    /* Debugging */
    private static final String TAG = GetFirebaseTokenPresenterImpl.class.getSimpleName();

    /* Private members */
    private IGetFirebaseTokenView view;

    public GetFirebaseTokenPresenterImpl(Executor executor, MainThread mainThread,
                                         IGetFirebaseTokenView view) {
        super(executor, mainThread);
        initComponents(view);
    }

    private void initComponents(IGetFirebaseTokenView view) {
        this.view = view;
    }

    @Override
    public void getToken() {
        GetFirebaseTokenInteractor interactor = getInteractor();
        interactor.execute();
    }

    private GetFirebaseTokenInteractor getInteractor() {
        // A new interactor is built for every request, using the ThreadExecutor and MainThreadImpl
        // singletons instead of the executor and main thread given to the constructor.
        return new GetFirebaseTokenInteractorImpl(ThreadExecutor.getInstance(), MainThreadImpl
                .getInstance(), this);
    }

    //*************** CALLBACK ************* /

    @Override
    public void onGetTokenSuccess(String token) {
        Logger.logMsg(TAG, "token retrieved");
        view.onGetTokenSuccess(token);
    }

    @Override
    public void onGetTokenError(Integer errorCode) {
        // The Integer code is unboxed to the view's int parameter, so a null code throws
        // NullPointerException here.
        view.onGetTokenError(errorCode);
    }
}

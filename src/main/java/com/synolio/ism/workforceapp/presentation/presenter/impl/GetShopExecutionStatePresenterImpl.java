/*
 * Reads the execution state of a shop for a worker and forwards it to a view.
 * getShopExecutionState builds a new interactor with this presenter as its callback and runs it
 * with the shop id and worker id. onStateRetrieved passes the state string on unchanged, with no
 * conversion, and onError(int) passes the code to showError.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetShopExecutionStateInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetShopExecutionStateInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.ShopExecutionRepository;
import com.synolio.ism.workforceapp.presentation.presenter.GetShopExecutionStatePresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class GetShopExecutionStatePresenterImpl extends AbstractPresenter implements GetShopExecutionStatePresenter, GetShopExecutionStateInteractor.Callback {

    private ShopExecutionRepository repository;
    private View view;

    public GetShopExecutionStatePresenterImpl(Executor executor, MainThread mainThread, ShopExecutionRepository repository, View view) {
        super(executor, mainThread);

        this.repository = repository;
        this.view = view;

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Messages through this overload are dropped; only the int overload below reaches the view.
     */
    @Override
    public void onError(String message) {

    }

    @Override
    public void getShopExecutionState(long shopId, long workerId) {
        GetShopExecutionStateInteractor interactor = new GetShopExecutionStateInteractorImpl(this.mExecutor, this.mMainThread, this.repository, this);
        // The shop id goes first, then the worker id, matching the order of this method's own
        // parameters.
        interactor.execute(shopId, workerId);
    }

    @Override
    public void onStateRetrieved(String state) {
        this.view.onStateRetrieved(state);
    }

    @Override
    public void onError(int errCode) {
        this.view.showError(errCode);
    }
}

/*
 * Saves a shop execution from the presentation layer. saveShopExecution converts the view model to
 * its domain form and hands it to a new save interactor, along with the repository from the
 * constructor and this presenter as callback. The interactor reports back through
 * onShopExecutionSaved or onSaveError, and each forwards its value to the view unchanged, so the
 * view gets either the saved id or an error code. The lifecycle hooks and onError(String) have
 * empty bodies.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.SaveShopExecutionInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.SaveShopExecutionInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.ShopExecutionRepository;
import com.synolio.ism.workforceapp.presentation.converter.ShopExecutionModelConverter;
import com.synolio.ism.workforceapp.presentation.model.ShopExecutionView;
import com.synolio.ism.workforceapp.presentation.presenter.SaveShopExecutionPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

/**
 * All interactions to {@link com.synolio.ism.workforceapp.domain.interactor.SaveShopExecutionInteractor} must be performed through this
 * presenter
 * Implementation of {@link SaveShopExecutionPresenter}
 */

public class SaveShopExecutionPresenterImpl extends AbstractPresenter implements
        SaveShopExecutionPresenter,
        SaveShopExecutionInteractor.Callback {

    /**
     * Receives both outcomes. Each callback dereferences it without a null check, so it must be
     * non-null by the time the interactor reports back.
     */
    private SaveShopExecutionPresenter.View view;
    private ShopExecutionRepository repository;

    public SaveShopExecutionPresenterImpl(Executor executor, MainThread mainThread,
                                          ShopExecutionRepository repository,
                                          View view) {
        super(executor, mainThread);
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void onError(String message) {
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

    @Override
    public void onShopExecutionSaved(long shopExecutionId) {
        // The id arrives as a long and is passed on as is; an id of 42 reaches the view as 42.
        view.onSaveShopExecutionSuccess(shopExecutionId);
    }

    @Override
    public void onSaveError(int errCode) {
        view.showError(errCode);
    }

    @Override
    public void saveShopExecution(ShopExecutionView shopExecution) {
        // A new interactor is built on every call, so two saves in a row share only the repository
        // and this callback. The conversion runs on the caller's thread, because Java evaluates
        // the argument before execute is invoked.
        new SaveShopExecutionInteractorImpl(mExecutor, mMainThread, repository,
                this).execute(ShopExecutionModelConverter.convertToDomainModel(shopExecution));
    }
}

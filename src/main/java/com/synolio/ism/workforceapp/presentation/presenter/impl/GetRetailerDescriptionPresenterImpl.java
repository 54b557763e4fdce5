/*
 * Looks up a retailer description for a shop and returns it straight to the caller. Each
 * loadRetailerDescription call builds a new interactor over the retailer repository with the base
 * presenter's executor and main thread, and returns the string its execute gives for the shop id.
 * There is no view or callback, and the lifecycle and error hooks are empty.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetRetailerDescriptionInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.RetailerRepository;
import com.synolio.ism.workforceapp.presentation.presenter.GetRetailerDescriptionPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class GetRetailerDescriptionPresenterImpl extends AbstractPresenter implements GetRetailerDescriptionPresenter {

    private RetailerRepository repository;

    public GetRetailerDescriptionPresenterImpl(Executor executor, MainThread mainThread, RetailerRepository repository) {
        super(executor, mainThread);
        this.repository = repository;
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
    public void onError(String message) {

    }

    @Override
    public String loadRetailerDescription(long shopId) {
        GetRetailerDescriptionInteractorImpl interactor = new GetRetailerDescriptionInteractorImpl(mExecutor, mMainThread, repository);
        return interactor.execute(shopId);
    }

}

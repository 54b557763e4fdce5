/*
 * Fetches one shop by id for a view. retrieveShopById builds a fresh interactor with this
 * presenter as its callback and runs it. onShopRetrieved converts the domain Shop to a
 * presentation model and hands it to onShopByIdRetrieved, while onRetrievalFailed passes the error
 * code to showError. The view and repository are set once in the constructor and never replaced,
 * and the lifecycle hooks and the string error handler do nothing.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetShopByIdInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetShopByIdInteractorImpl;
import com.synolio.ism.workforceapp.domain.model.Shop;
import com.synolio.ism.workforceapp.domain.repository.ShopRepository;
import com.synolio.ism.workforceapp.presentation.converter.ShopModelConverter;
import com.synolio.ism.workforceapp.presentation.presenter.GetShopByIdPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class GetShopByIdPresenterImpl extends AbstractPresenter implements GetShopByIdPresenter, GetShopByIdInteractor.Callback {

    public static final String TAG = "GetShopIdPres";
    private ShopRepository repository;
    private GetShopByIdPresenter.View view;

    public GetShopByIdPresenterImpl(Executor executor, MainThread mainThread, ShopRepository repository,
                                    GetShopByIdPresenter.View view) {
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
     * Messages through this overload are ignored; only onRetrievalFailed reaches the view.
     */
    @Override
    public void onError(String message) {

    }

    @Override
    public void retrieveShopById(long shopId) {
        GetShopByIdInteractor interactor = new GetShopByIdInteractorImpl(this.mExecutor, this.mMainThread, this.repository, this);
        interactor.execute(shopId);
    }

    @Override
    public void onShopRetrieved(Shop shop) {
        this.view.onShopByIdRetrieved(ShopModelConverter.convertShopToPresentationModel(shop));
    }

    @Override
    public void onRetrievalFailed(Integer error) {
        this.view.showError(error);
    }
}

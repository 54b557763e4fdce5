/*
 * Asks a web service for more shops on behalf of a view. retrieveMoreShopsFromWS builds a new
 * interactor over the shop, work order and creativity media repositories, with this presenter as
 * its callback, and passes the request values through. The interactor then signals either
 * onMoreShopsRetrieved or onErrorRetrievingMoreShops. The first only tells the view it succeeded
 * and passes no data; the second hands the error code to the view.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetMoreShopsFromWSInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetMoreShopsFromWSInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.CreativityMediaRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;
import com.synolio.ism.workforceapp.presentation.presenter.GetMoreShopsFromWSPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

import java.util.List;

public class GetMoreShopsFromWSPresenterImpl extends AbstractPresenter implements GetMoreShopsFromWSPresenter, GetMoreShopsFromWSInteractor.Callback {

    private View view;
    private ShopRepository shopRepository;
    private WorkOrderRepository workOrderRepository;
    private CreativityMediaRepository creativityMediaRepository;

    public GetMoreShopsFromWSPresenterImpl(Executor executor, MainThread mainThread, View view,
                                           ShopRepository shopRepository, WorkOrderRepository workOrderRepository,
                                           CreativityMediaRepository creativityMediaRepository) {
        super(executor, mainThread);

        this.view = view;
        this.shopRepository = shopRepository;
        this.workOrderRepository = workOrderRepository;
        this.creativityMediaRepository = creativityMediaRepository;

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
     * Messages through this overload are ignored; failures reach the view only through
     * onErrorRetrievingMoreShops.
     */
    @Override
    public void onError(String message) {
    }


    @Override
    public void retrieveMoreShopsFromWS(String userToken, long userId, List<Long> periodIds, Double userLatitude, Double userLongitude) {
        GetMoreShopsFromWSInteractor interactor = new GetMoreShopsFromWSInteractorImpl(mExecutor, mMainThread, shopRepository, workOrderRepository, creativityMediaRepository, this);
        interactor.execute(userToken, userId, periodIds, userLatitude, userLongitude);
    }

    @Override
    public void onMoreShopsRetrieved() {
        this.view.onRetrieveMoreShopsSuccess();
    }

    @Override
    public void onErrorRetrievingMoreShops(Integer errorCode) {
        this.view.onRetrieveMoreShopsError(errorCode);
    }
}

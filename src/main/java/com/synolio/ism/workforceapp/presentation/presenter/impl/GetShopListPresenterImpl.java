/*
 * Loads a page of shops for a user's periods and passes them to a view. loadShopListByPeriod
 * copies the period ids into the periodIds field, builds a new interactor with this presenter as
 * its callback and runs it with the filter, paging and location values. onShopsRetrieved converts
 * the shops to presentation models for onShopListLoaded, and onRetrievalFailed shows a fixed error
 * code.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetShopsByPeriodInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetShopsByPeriodInteractorImpl;
import com.synolio.ism.workforceapp.domain.model.Shop;
import com.synolio.ism.workforceapp.domain.repository.ShopRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;
import com.synolio.ism.workforceapp.presentation.converter.ShopModelConverter;
import com.synolio.ism.workforceapp.presentation.presenter.GetShopListPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

import java.util.ArrayList;
import java.util.List;

public class GetShopListPresenterImpl extends AbstractPresenter implements GetShopListPresenter, GetShopsByPeriodInteractor.Callback {

    private List<Long> periodIds;
    private View mView;
    private ShopRepository mShopRepository;
    private WorkOrderRepository workOrderRepository;

    public GetShopListPresenterImpl(Executor executor, MainThread mainThread, View mView, ShopRepository mShopRepository, WorkOrderRepository workOrderRepository) {
        super(executor, mainThread);
        this.mView = mView;
        this.mShopRepository = mShopRepository;
        this.workOrderRepository = workOrderRepository;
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
    public void loadShopListByPeriod(long userid, List<Long> pPeriodIds, String nameShopOrProvinceFilter
                                     , int uItemsToSkip, int nItems, Double userLatitude, Double userLongitude) {

        // A new list is made on every call, so the interactor gets a list this presenter owns and
        // later changes to the caller's list do not reach it. A null argument becomes an empty
        // list: with pPeriodIds null, execute receives an empty periodIds.
        this.periodIds = new ArrayList<>();

        if (pPeriodIds != null)
            this.periodIds.addAll(pPeriodIds);

        GetShopsByPeriodInteractor interactor = new GetShopsByPeriodInteractorImpl(mExecutor
                , mMainThread, this, mShopRepository, workOrderRepository);

        // The paging values and coordinates go to execute unchanged, in the same order as this
        // method's parameters.
        interactor.execute(userid, this.periodIds, nameShopOrProvinceFilter, uItemsToSkip, nItems, userLatitude, userLongitude);
    }

    @Override
    public void loadShopListByDate(long dateInMillis, int offset, int nItems) {

    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onShopsRetrieved(List<Shop> shops) {
        mView.onShopListLoaded(ShopModelConverter.convertShopListToPresentationModel(shops));
    }

    @Override
    public void onRetrievalFailed(String errorMsg) {
        // The error message is dropped and the view always receives 404.
        mView.showError(404);
    }

}

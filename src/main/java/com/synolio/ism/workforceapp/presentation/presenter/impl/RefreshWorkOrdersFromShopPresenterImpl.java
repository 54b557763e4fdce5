/*
 * Refreshes the work orders of one shop for a period and user by delegating to a background
 * interactor that works over six shop and work order repositories. It then passes the outcome to
 * the view. refreshWorkOrdersFromShop builds a fresh interactor with this presenter as its
 * callback and hands it the token and identifiers unchanged. The interactor reports through
 * onSuccessfullyRefreshed with the someDirectAssigned and shopDeleted flags, or through
 * onErrorRefreshing with a code. It takes the same repositories, in the same order, as the
 * liberate user shop presenter.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.RefreshWorkOrdersFromShopInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.RefreshWorkOrdersFromShopInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.IssueShopRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopPeriodRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopUserRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderUserRepository;
import com.synolio.ism.workforceapp.presentation.presenter.RefreshWorkOrdersFromShopPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class RefreshWorkOrdersFromShopPresenterImpl extends AbstractPresenter implements RefreshWorkOrdersFromShopPresenter,
                                                                                     RefreshWorkOrdersFromShopInteractor.Callback {

    private RefreshWorkOrdersFromShopPresenter.View view;

    /**
     * The six repositories are kept only to be given to each new interactor, and this class calls
     * none of them.
     */
    private ShopRepository shopRepository;
    private WorkOrderUserRepository workOrderUserRepository;
    private WorkOrderRepository workOrderRepository;
    private ShopPeriodRepository shopPeriodRepository;
    private ShopUserRepository shopUserRepository;
    private IssueShopRepository issueShopRepository;

    /**
     * Constructor arguments are stored as given, and nothing is checked for null here.
     */
    public RefreshWorkOrdersFromShopPresenterImpl(Executor executor,
                                                  MainThread mainThread,
                                                  RefreshWorkOrdersFromShopPresenter.View view,
                                                  ShopRepository shopRepo,
                                                  WorkOrderUserRepository workOrderUserRepo,
                                                  WorkOrderRepository workOrderRepo,
                                                  ShopPeriodRepository shopPeriodRepo,
                                                  ShopUserRepository shopUserRepo,
                                                  IssueShopRepository issueShopRepo)
    {
        super(executor, mainThread);
        this.view=view;
        shopRepository=shopRepo;
        workOrderUserRepository=workOrderUserRepo;
        workOrderRepository=workOrderRepo;
        shopPeriodRepository=shopPeriodRepo;
        shopUserRepository=shopUserRepo;
        issueShopRepository=issueShopRepo;
    }


    /**
     * The view gets no showProgress call from this presenter, either before or after the refresh.
     */
    @Override
    public void refreshWorkOrdersFromShop(String token, long shopId, long periodId, long userId) {
        // A new interactor is built per call, so repeated refreshes never reuse one instance.
        RefreshWorkOrdersFromShopInteractor interactor =
                new RefreshWorkOrdersFromShopInteractorImpl(mExecutor
                        ,mMainThread
                        ,this
                        ,shopRepository
                        ,workOrderUserRepository
                        ,workOrderRepository
                        ,shopPeriodRepository
                        ,shopUserRepository
                        ,issueShopRepository);
        // token, shopId, periodId and userId are forwarded in the same order this method receives
        // them.
        interactor.execute(token
                ,shopId
                ,periodId
                ,userId);
    }

    /**
     * Both flags reach the view as sent, and the presenter acts on neither; for example, a true
     * shopDeleted changes nothing here.
     */
    @Override
    public void onSuccessfullyRefreshed(boolean someDirectAssigned, boolean shopDeleted) {
        view.onSuccessfullyRefreshed(someDirectAssigned,shopDeleted);
    }

    /**
     * The error code is forwarded without any mapping.
     */
    @Override
    public void onErrorRefreshing(Integer errorCode) {
        view.onErrorRefreshing(errorCode);
    }

    /**
     * The lifecycle hooks are empty. The interactor is a local variable, so the presenter keeps no
     * reference through which to stop it.
     */
    @Override
    public void destroy() {}

    /**
     * Messages arriving here are dropped; only interactor errors, via onErrorRefreshing, reach the
     * view.
     */
    @Override
    public void onError(String message) {}

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void stop() {}
}

/*
 * Drives the liberate user shop operation by delegating to a background interactor built from six
 * shop and work order repositories, then relays the result to the view. liberateUserShop creates a
 * new interactor for every call, with this presenter as its callback, and passes the token and the
 * shop, period and user identifiers unchanged. The interactor answers through
 * onSuccessfullyLiberate, whose shop identifier and keepInView and reassigned flags reach the view
 * as they are, or through onErrorLiberating with a code. No progress indicator is shown, and the
 * lifecycle hooks are empty.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.LiberateUserShopInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.LiberateUserShopInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.IssueShopRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopPeriodRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopUserRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderUserRepository;
import com.synolio.ism.workforceapp.presentation.presenter.LiberateUserShopPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class LiberateUserShopPresenterImpl extends AbstractPresenter
    implements LiberateUserShopPresenter,
               LiberateUserShopInteractor.Callback {

    private LiberateUserShopPresenter.View view;
    /**
     * The six repositories are kept only so that each new interactor receives them; none is called
     * from this class.
     */
    private ShopRepository shopRepository;
    private WorkOrderUserRepository workOrderUserRepository;
    private WorkOrderRepository workOrderRepository;
    private ShopPeriodRepository shopPeriodRepository;
    private ShopUserRepository shopUserRepository;
    private IssueShopRepository issueShopRepository;

    public LiberateUserShopPresenterImpl(Executor executor,
                                         MainThread mainThread,
                                         LiberateUserShopPresenter.View view,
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

    @Override
    public void liberateUserShop(String token, long shopId, long periodId, long userId) {
             // The interactor is a local variable, so each call gets its own instance and the
             // presenter keeps no reference to it afterwards.
             LiberateUserShopInteractor interactor =
                new LiberateUserShopInteractorImpl(mExecutor
                              ,mMainThread
                              ,this
                              ,shopRepository
                              ,workOrderUserRepository
                              ,workOrderRepository
                              ,shopPeriodRepository
                              ,shopUserRepository
                              ,issueShopRepository);
             // All four arguments are forwarded in the order received, and this method validates
             // none of them.
             interactor.execute(token
                       ,shopId
                       ,periodId
                       ,userId);

    }

    /**
     * Both flags pass through untouched, so how keepInView and reassigned affect the screen is
     * decided by the view alone.
     */
    @Override
    public void onSuccessfullyLiberate(long shopId,boolean keepInView,boolean reassigned) {
        view.onLiberateShopSuccess(shopId,keepInView,reassigned);
    }

    /**
     * The boxed Integer is handed on without unboxing, so the view receives exactly what the
     * interactor sent.
     */
    @Override
    public void onErrorLiberating(Integer errorCode) {
        view.onLiberateShopError(errorCode);
    }

    /**
     * The lifecycle hooks do nothing. No interactor reference is stored, so there is nothing here
     * to cancel or pause.
     */
    @Override
    public void destroy() {}

    /**
     * This String overload is separate from onErrorLiberating, and messages arriving here are
     * dropped.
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

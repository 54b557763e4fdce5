/*
 * Returns a retailer description for a shop by calling the repository directly on the calling
 * thread; execute never submits work to the thread executor, which is why run and the repository
 * callbacks have empty bodies.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetRetailerDescriptionInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.Retailer;
import com.synolio.ism.workforceapp.domain.repository.RetailerRepository;

import java.util.List;

public class GetRetailerDescriptionInteractorImpl extends AbstractInteractor
        implements GetRetailerDescriptionInteractor, RetailerRepository.Callback {

    private RetailerRepository repository;
    private long shopId;

    public GetRetailerDescriptionInteractorImpl(
            Executor threadExecutor,
            MainThread mainThread,
            RetailerRepository repository) {

        super(threadExecutor, mainThread);
        this.repository = repository;
    }

    /**
     * The description comes back synchronously from getRetailerDescriptionFromShopId and is
     * returned unchanged, so the caller waits until the repository answers.
     */
    @Override
    public String execute(long shopId) {
        this.shopId = shopId;
        return this.repository.getRetailerDescriptionFromShopId(shopId);
    }

    @Override
    public void run() {
        // This interactor doesn't use the run method
    }

    /**
     * This method is required by RetailerRepository.Callback, but this class never passes itself
     * to the repository, so nothing here triggers it.
     */
    @Override
    public void onRetailerRetrieval(List<Retailer> retailers) {
        // This interactor doesn't use this callback
    }

    @Override
    public void onError(Integer errorCode) {
        // This interactor doesn't use this callback
    }
}

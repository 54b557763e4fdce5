package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface RefreshWorkOrdersFromShopInteractor extends Interactor{
    public interface Callback {
        void onSuccessfullyRefreshed(boolean isReleased, boolean canBeMarkedAsFinished);

        void onErrorRefreshing(Integer code);

    }

    /**
     * Takes the same four arguments as LiberateUserShopInteractor, in the same order: token, user
     * id, shop id, period id.
     */
    void execute(String token, long userId, long shopId, long periodId);
}

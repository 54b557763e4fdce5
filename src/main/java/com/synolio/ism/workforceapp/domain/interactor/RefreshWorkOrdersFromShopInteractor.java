package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface RefreshWorkOrdersFromShopInteractor extends Interactor{
    public interface Callback {
        void onSuccessfullyRefreshed(boolean someDirectAssigned, boolean shopDeleted);

        void onErrorRefreshing(Integer code);

    }

    /**
     * Takes the same four arguments as LiberateUserShopInteractor, in the same order: token, shop
     * id, period id, user id.
     */
    void execute(String token, long shopId, long periodId, long userId);
}

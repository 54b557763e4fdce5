package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface LiberateUserShopInteractor extends Interactor {
    interface Callback {
        /**
         * Success carries the shop id back, along with the keepInView and reassigned flags.
         */
        void onSuccessfullyLiberate(long shopId, boolean keepInView, boolean reassigned);

        void onErrorLiberating(Integer code);

    }

    void execute(String token, long shopId, long periodId, long userId);
}

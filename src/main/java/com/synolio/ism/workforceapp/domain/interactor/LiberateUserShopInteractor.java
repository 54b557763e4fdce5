package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface LiberateUserShopInteractor extends Interactor {
    interface Callback {
        /**
         * Success carries the user id back, along with the isCancelled and hasChanges flags.
         */
        void onSuccessfullyLiberate(long userID, boolean isCancelled, boolean hasChanges);

        void onErrorLiberating(Integer code);

    }

    void execute(String token, long userId, long shopId, long periodId);
}

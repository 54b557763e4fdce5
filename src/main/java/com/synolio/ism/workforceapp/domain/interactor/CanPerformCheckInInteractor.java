package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface CanPerformCheckInInteractor extends Interactor {

    public interface Callback {
        void onCheckResult(boolean canPerformCheckIn,long shopId);

        void onError(int errorCode);
    }

    /**
     * Takes a user id; the shop id comes back in onCheckResult.
     */
    void execute(long userId);
}

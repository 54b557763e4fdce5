package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface GetIssueShopCountInteractor extends Interactor {
    public interface Callback {
        void onIssueShopCountRetrieved(int count);

        void onCountError(int errorCode);
    }

    /**
     * Shop id comes first and user id second, matching the order in GetAllPeriodInteractor.
     */
    void execute(long shopId, long userId);
}

package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface GetIssueShopCountInteractor extends Interactor {
    public interface Callback {
        void onIssueShopCountRetrieved(int count);

        void onCountError(int errorCode);
    }

    /**
     * User id comes first and shop id second.
     */
    void execute(long userId, long shopId);
}

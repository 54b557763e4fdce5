package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface GetShopExecutionStateInteractor extends Interactor {
    public interface Callback {
        void onStateRetrieved(String state);

        void onError(int errorCode);
    }

    /**
     * Needs both a shop id and a user id; the state comes back as a raw String.
     */
    void execute(long shopId, long userId);
}

package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

import java.util.List;

public interface GetWorkOrderItemsInteractor extends Interactor {
    public interface Callback {
        void onItemsRetrieved(List<String> items);

        void onRetrievingItemsError(Integer errorCode);
    }

    /**
     * Period comes before category, as in GetCreativityWorkOrderInteractor; offset and limit page
     * the item list.
     */
    void execute(long shopId, long period, long category, int offset, int limit);
}

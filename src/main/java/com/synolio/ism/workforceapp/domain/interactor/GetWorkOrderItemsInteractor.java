package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

import java.util.List;

public interface GetWorkOrderItemsInteractor extends Interactor {
    public interface Callback {
        void onItemsRetrieved(List<String> items);

        void onRetrievingItemsError(Integer errorCode);
    }

    /**
     * User id, period id and shop id come in the same order as in GetCreativityWorkOrderInteractor;
     * offset and nItems page the item list.
     */
    void execute(long userId, long periodId, long shopId, int offset, int nItems);
}

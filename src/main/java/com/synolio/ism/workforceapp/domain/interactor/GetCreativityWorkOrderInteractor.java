package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.WorkOrder;

import java.util.List;

public interface GetCreativityWorkOrderInteractor extends Interactor{
    public interface Callback{
        void onWorkOrdersRetrieved(List<WorkOrder> workOrders);

        void onRetrievalFailed(String error);
    }
    /**
     * Nine positional arguments; userId, periodId and shopId come first, in the same order as in
     * GetAllWorkOrderInteractor.
     */
    void execute(long userId, long periodId, long shopId, String item,long woTypeId,String woCampaign, String woOperator, int offset, int nItems);
}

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
     * Nine positional arguments; period comes before category, the reverse of
     * GetAllWorkOrderInteractor, and filter is a long here.
     */
    void execute(long shopId, long period, long category, String status,long filter,String sort, String order, int offset, int limit);
}

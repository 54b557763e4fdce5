/*
 * Declares a callback contract for fetching a user's work orders restricted to the given period
 * ids and shop ids, delivering either the list or an integer error code.
 */
package com.synolio.ism.workforceapp.network.datasource;

import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore;

import java.util.List;

public interface WorkOrderAPI {
    interface GetAllWorkOrdersByPeriodsAndShopsCallback {
        void onWorkOrdersRetrieved(List<WorkOrderDataStore> workOrders);

        void onError(int errorCode);
    }

    void getAllWorkOrdersByPeriodsAndShops(GetAllWorkOrdersByPeriodsAndShopsCallback callback, long userId, List<Long> periodIds, List<Long> shopIds);
}

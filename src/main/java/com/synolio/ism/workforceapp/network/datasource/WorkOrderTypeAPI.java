/*
 * Declares a callback contract for fetching a user's work order types, delivering either the list
 * or an integer error code.
 */
package com.synolio.ism.workforceapp.network.datasource;

import com.synolio.ism.workforceapp.storage.model.WorkOrderTypeDataStore;

import java.util.List;

public interface WorkOrderTypeAPI {
    interface GetAllWorkOrderTypesCallback {
        void onWorkOrderTypesRetrieved(List<WorkOrderTypeDataStore> workOrderTypes);

        void onError(int errorCode);
    }

    void getAllWorkOrderTypes(GetAllWorkOrderTypesCallback callback, long userId);
}

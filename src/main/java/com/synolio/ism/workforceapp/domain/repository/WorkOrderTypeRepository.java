package com.synolio.ism.workforceapp.domain.repository;

import com.synolio.ism.workforceapp.domain.model.WorkOrderType;

import java.util.List;

/**
 * Work order types from the database or from the service; only the service call needs a user
 * id.
 */
public interface WorkOrderTypeRepository {
    interface Callback {
        void onError(Integer error);
        void onWorkOrderTypeRetrieval(List<WorkOrderType> list);
    }

    void getAllWorkOrderTypesFromDatabase(final Callback callback);
    String getWorkOrderTypeDescription(long idWorkOrderType);
    void getAllWorkOrderTypesFromService(String token, Callback callback, long userId);
    long getCount();
    long deleteAllWorkOrderTypeDereferenced();
}

package com.synolio.ism.workforceapp.domain.repository;

import com.synolio.ism.workforceapp.domain.model.WorkOrder;

import java.util.List;

/**
 * Work orders come from the local database or from the service; both listing paths report through
 * Callback instead of a return value.
 */
public interface WorkOrderRepository {
    interface Callback {
        void onError(Integer error);
        void onWorkOrderRetrieval(List<WorkOrder> list);
    }

    List<String> getWorkOrderItems(long idLocation, long idWorkOrderType, long idPeriod, int limit, int offset);
    boolean hasSomeDirectAssigned(long idPeriod, List<Long> items, long iduser);
    /**
     * Grouping, ordering and filtering are passed as strings; limit and offset select one page of
     * results.
     */
    void getWorkOrdersGroupedByFromDatabase(long idLocation, long idWorkOrderType, long idPeriod, String groupedBy, long idUser, String orderBy, String filter, int limit, int offset, Callback callback);
    long getCount(long idLocation, List<Long> roleTypeList, List<Long> expertiseList);
    long getWorkOrderUpdatedDate(long idWorkOrder);
    boolean deleteSyncedWorkOrders(long idShop, long idUserPeriod, long idUser);
    void getWorkOrdersFromDatabase(long idLocation, List<Long> roleTypeList, List<Long> expertiseList, String ascColumn, String infofilter, int limit, int offset, Callback callback) ;
    String getObservationsByWorkOrder(long idWorkOrder);
    List<WorkOrder> deleteAllWorkOrderDereferenced();

    /**
     * The authorization string goes to the service; the list or an error code comes back on the
     * callback.
     */
    void getAllWorkOrdersFromService(String authorization, long idPeriod, List<Long> roleType, List<Long> expertiseList, Callback callback);
    void getWorkOrderFromId(Long idUser, final Callback callback);
}

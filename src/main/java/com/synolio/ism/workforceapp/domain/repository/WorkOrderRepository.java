/*
 * Declares how work orders are read, counted, cleaned up and fetched. Read, count and clean-up
 * calls work on the local database; service fetches need a token. List queries take an offset and
 * a number to select one page, and most of them deliver results through the shared Callback
 * instead of a return value.
 */
package com.synolio.ism.workforceapp.domain.repository;

import com.synolio.ism.workforceapp.domain.model.WorkOrder;

import java.util.List;

public interface WorkOrderRepository {
    /**
     * A result arrives either as a list through onWorkOrderRetrieval or as an Integer error code
     * through onError.
     */
    interface Callback {
        void onError(Integer error);
        void onWorkOrderRetrieval(List<WorkOrder> list);
    }

    List<String> getWorkOrderItems(long userId, long periodId, long shopId, int offset, int number);
    boolean hasSomeDirectAssigned(long userId, List<Long> periodsIds, long shopId);
    /**
     * Item, campaign and operator are passed as strings; offset and number select one page of
     * results.
     */
    void getWorkOrdersGroupedByFromDatabase(long userId, long periodId, long shopId, String item, long workOrderTypeId, String campaignId, String operatorId, int offset, int number, Callback callback);
    long getCount(long userId, List<Long> periodsIds, List<Long> shopsIds);
    long getWorkOrderUpdatedDate(long idWorkOrder);
    boolean deleteSyncedWorkOrders(long userId, long shopId, long selectedPeriod);
    /**
     * Unlike the grouped query, this one takes lists of period and shop ids plus a free-text query
     * string.
     */
    void getWorkOrdersFromDatabase(long userId, List<Long> periodsId, List<Long> shopsId, String itemId, String query, int offset, int number, Callback callback) ;
    String getObservationsByWorkOrder(long idWorkOrder);
    List<WorkOrder> deleteAllWorkOrderDereferenced();

    /**
     * The token is passed in by the caller for each service fetch. Results come back through the
     * same Callback as the database queries.
     */
    void getAllWorkOrdersFromService(String token, long userId, List<Long> periodsId, List<Long> shopsId, Callback callback);
    void getWorkOrderFromId(Long id, final Callback callback);
}

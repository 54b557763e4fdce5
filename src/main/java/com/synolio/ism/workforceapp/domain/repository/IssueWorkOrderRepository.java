package com.synolio.ism.workforceapp.domain.repository;

import java.util.List;

/**
 * The issue id comes first here, as in IssueShopRepository. Both are long, so a
 * swapped call compiles silently.
 */
public interface IssueWorkOrderRepository {

    /**
     * Inserts a new IssueWorkOrder relation.
     *
     * @param issueId     Id of issue of the relation to be added.
     * @param workOrderId Id of work order of the relation to be added.
     * @return Entries inserted in database.
     */
    long insertIssueWorkOrder(long issueId, long workOrderId);

    /**
     * Counts the number of references from the issues formed by the given Work Order and User Id.
     *
     * @param userId      User Id used in filter.
     * @param workOrderId Work Order Id used in filter.
     * @return Counted number of references.
     */
    int getIssueWorkOrderCount(long userId, long workOrderId);

    /**
     * Delete all the relations that has not references in the relation tables.
     *
     * @return Deleted number of entries.
     */
    long deleteAllIssueWorkOrderDereferenced();

    /**
     * Returns a boxed Boolean; unboxing a null result into boolean would throw
     * NullPointerException.
     */
    Boolean hasUnfinishedWorkOrders(long userId,List<Long> periodIds, List<Long> shopIds);
}

package com.synolio.ism.workforceapp.domain.repository;

import java.util.List;

/**
 * The issue id comes second here, while IssueShopRepository puts it first. Both are long, so a
 * swapped call compiles silently.
 */
public interface IssueWorkOrderRepository {

    /**
     * Inserts a new IssueWorkOrder relation.
     *
     * @param executionId Id of execution of the relation to be added.
     * @param issueId     Id of issue of the relation to be added.
     * @return Entries inserted in database.
     */
    long insertIssueWorkOrder(long executionId, long issueId);

    /**
     * Counts the number of references from the issues formed by the given Work Order and Issue Id.
     *
     * @param workorderId Work Order Id used in filter.
     * @param issueId     Issue Id used in filter.
     * @return Counted number of references.
     */
    int getIssueWorkOrderCount(long workorderId, long issueId);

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
    Boolean areAllWorkOrdersFinished(long userId,List<Long> shopExecutionIds, List<Long> creativityIds);
}

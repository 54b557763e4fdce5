/*
 * Checks and removes links between work orders and users; one call returns ids for a shop, user
 * and period.
 */
package com.synolio.ism.workforceapp.domain.repository;

import java.util.List;

public interface WorkOrderUserRepository {
    boolean isDirectAssigned(long workOrderId, long userId);
    List<Long> liberateShopIdAndUserIdInPeriod(long shopId, long userId, long periodId);
    long deleteRelationByWorkOrderId(long idWorkOrder);
}

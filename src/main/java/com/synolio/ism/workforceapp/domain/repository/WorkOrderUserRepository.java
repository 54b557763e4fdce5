package com.synolio.ism.workforceapp.domain.repository;

import java.util.List;

/**
 * Links between work orders and users, including direct assignment within a period.
 */
public interface WorkOrderUserRepository {
    boolean isDirectAssigned(long idPeriod, long idUser);
    List<Long> liberateShopIdAndUserIdInPeriod(long idUser, long idShop, long idLocation);
    long deleteRelationByWorkOrderId(long idWorkOrder);
}

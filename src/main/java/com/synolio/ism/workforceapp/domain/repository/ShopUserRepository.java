package com.synolio.ism.workforceapp.domain.repository;

/**
 * Links between shops and users; hasMoreRelations and deleteRelationByShopAndUser take a user and
 * a period.
 */
public interface ShopUserRepository {
    long deleteRelationByShopId(long shopId);
    boolean hasMoreRelations(long user, long period);
    boolean deleteRelationByShopAndUser(long user, long period);
}

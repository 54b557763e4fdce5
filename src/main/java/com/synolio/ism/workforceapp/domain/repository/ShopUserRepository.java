package com.synolio.ism.workforceapp.domain.repository;

/**
 * Links between shops and users; hasMoreRelations and deleteRelationByShopAndUser take a shop and
 * a user.
 */
public interface ShopUserRepository {
    long deleteRelationByShopId(long shopId);
    boolean hasMoreRelations(long shopId, long userId);
    boolean deleteRelationByShopAndUser(long shopId, long userId);
}

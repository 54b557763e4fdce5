package com.synolio.ism.workforceapp.domain.repository;

/**
 * Both pair methods take shop id first, then period id. deleteRelationByShopId clears the shop's
 * relations for every period at once.
 */
public interface ShopPeriodRepository {

    /**
     * Deletes all the relations that are associated to a given shop.
     * @param shopId Id of the shops that we want to delete its executions.
     * @return Number of rows deleted.
     */
    long deleteRelationByShopId(long shopId);

    /**
     * Checks if there's any relations for a shop and period.
     *
     * @param shopId  Id of the shops that we want to found relations.
     * @param periodId Id of the period that we want to found relations.
     * @return True if there are more relations.
     */
    boolean hasMoreRelations(long shopId, long periodId);

    /**
     * Removes the relation between a shop and a period.
     *
     * @param shopId  Id of the shop to update.
     * @param periodId Id of the period to be deleted.
     */
    void deleteRelationByShopAndPeriod(long shopId, long periodId);


}

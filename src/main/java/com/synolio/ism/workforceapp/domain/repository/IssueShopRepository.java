package com.synolio.ism.workforceapp.domain.repository;

/**
 * Links issues to shop executions. Both ids are long, so passing them in swapped order still
 * compiles.
 */
public interface IssueShopRepository {

    /**
     * Inserts a new IssueShop relation.
     *
     * @param issueId Id of issue of the relation to be added.
     * @param shopId  Id of shop executed from the relation to be added.
     * @return Entries inserted in database.
     */
    long insertIssueShop(long issueId, long shopId);

    /**
     * Counts the number of references from the issues formed by the given Shop and User Id.
     *
     * @param userId  User Id used in filter.
     * @param shopId  Shop Id used in filter.
     * @return Counted number of references.
     */
    int getIssueShopCount(long userId, long shopId);

    /**
     * Delete all the relations that has not references in the relation tables.
     *
     * @return Deleted number of entries.
     */
    long deleteAllIssueShopDereferenced();

    /**
     * Takes only a shop id, unlike getIssueShopCount, which filters by user and shop
     * together.
     */
    boolean haveAllIssuesSynced(long shopId);
}

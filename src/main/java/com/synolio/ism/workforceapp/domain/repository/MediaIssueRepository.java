package com.synolio.ism.workforceapp.domain.repository;

/**
 * Order is media id first, then issue id. IssueShopRepository puts the issue first, and both are
 * long, so a swap compiles.
 */
public interface MediaIssueRepository {

    /**
     * Inserts a new MediaIssue relation.
     *
     * @param idMedia Id of media of the relation to be added.
     * @param idIssue Id of issue of the relation to be added.
     * @return Entries inserted in database.
     */
    long insertMediaIssue(long idMedia, long idIssue);

    /**
     * Removes all the relations matching the given Media Id.
     *
     * @param idMedia Id of media of the relation to be deleted.
     * @return Entries deleted in database.
     */
    long deleteRelationByMediaId(long idMedia);

}

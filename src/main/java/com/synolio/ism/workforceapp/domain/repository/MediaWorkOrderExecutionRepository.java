package com.synolio.ism.workforceapp.domain.repository;

/**
 * Same shape as MediaIssueRepository: media id first, then the work order execution id, both long.
 */
public interface MediaWorkOrderExecutionRepository {

    /**
     * Inserts a new MediaWorkOrderExecution relation.
     *
     * @param idMedia        Id of media of the relation to be added.
     * @param idWorkExec     Id of workorderexecution of the relation to be added.
     * @return Entries inserted in database.
     */
    long insertMediaWorkOrderExecution(long idMedia, long idWorkExec);

    /**
     * Removes all the relations matching the given Media Id.
     *
     * @param idMedia Id of media of the relation to be deleted.
     * @return Entries deleted in database.
     */
    long deleteRelationByMediaId(long idMedia);


}

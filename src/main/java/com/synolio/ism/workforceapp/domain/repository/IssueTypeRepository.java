package com.synolio.ism.workforceapp.domain.repository;

import com.synolio.ism.workforceapp.domain.model.IssueType;

import java.util.List;

/**
 * A repository for the {@link IssueType} instances.
 */
public interface IssueTypeRepository {

    /**
     * A callback to be invoked after a request to the issue types API has finished.
     */
    interface Callback {
        /**
         * IssueType obtained successfully.
         *
         * @param list Issue type obtained successfully.
         */
        void onIssueTypeRetrieval(List<IssueType> list);

        /**
         * An error occurred when trying to retrieve issue types from server.
         */
        void onError(Integer errorCode);
    }

    /**
     * Retrieves all the existing types of issues from server.
     *
     * @param period   String with the period we want to make the query.
     * @param userId   Id of the user to make the query.
     * @param callback Callback to notify asynchronous operation result.
     */
    void getAllIssueTypesFromService(String period, long userId, Callback callback);

    /**
     * Get the issue types matching a type.
     *
     * @param type Type of the issue types.
     */
    List<IssueType> getAllIssueType(String type, String item);

    /**
     * Delete all the issue type that has not references in the relation tables.
     *
     * @return Deleted number of entries.
     */
    long deleteAllIssueTypeDereferenced();

    /**
     * Get count of stored issueTypes.
     *
     * @return Count value as Long.
     */
    long getCount();
}

package com.synolio.ism.workforceapp.domain.repository;

/**
 * Its one method takes no filter, so every call is a bulk delete that returns the number of rows
 * removed.
 */
public interface RevisionRepository {

    /**
     * Delete all the revisions that has not references in the relation tables.
     *
     * @return Deleted number of entries.
     */
    long deleteAllRevisionDates();




}

package com.synolio.ism.workforceapp.domain.repository;

/**
 * Extended by the issue, media and shop execution repositories so each can report rows not yet
 * synced.
 */
public interface BaseDataSyncedRepository {

    /**
     * Return unsynced counter and posible unsynced registers for an item.
     */
    long countRegistersUnsynced();

    /**
     * Return if there are any register for this item to be sent.
     */
    boolean isAnyDataUnsynced();

}

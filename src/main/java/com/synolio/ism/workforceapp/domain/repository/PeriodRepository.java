package com.synolio.ism.workforceapp.domain.repository;

import com.synolio.ism.workforceapp.domain.model.Period;

import java.util.List;

/**
 * A repository for the {@link Period} instances.
 */
public interface PeriodRepository {
    /**
     * A callback to be invoked after a request for the period list has finished.
     */
    public interface Callback {


        /**
         * Period retrieved successfully.
         *
         * @param periods Period obtained.
         */
        void onPeriodRetrieval(List<Period> periods);

        /**
         * An error is occurred when retrieving period.
         */
        void onError(Integer errorCode);
    }

    /**
     * Retrieves all the existing periods from server.
     *
     * @param authToken String with the auth token used to make ISM calls current session.
     * @param idUser    Id of the user who wants to retrieve the periods.
     * @param callback  Callback to notify asynchronous operation result.
     */
    void getAllPeriodsFromService(String authToken, long idUser, Callback callback);

    /**
     * Retrieves all the existing periods from database.
     *
     * @param idUser   Id of the user who wants to retrieve the periods.
     * @param callback Callback to notify asynchronous operation result.
     */
    void getAllPeriodsFromDatabase(long idUser, Callback callback);

    /**
     * Deletes all the existing rows in period table.
     *
     * @return  Number of rows deleted.
     */
    long deleteAllPeriod();

    /**
     * Gets the minimum period.
     * @param timeInMillis time in millis to get period.
     * @return minimum period.
     */
    Period getCurrentPeriod(long timeInMillis);

    /**
     * Get count of stored periods.
     *
     * @return Size of periods count as Long.
     */
    public long getCount();
}

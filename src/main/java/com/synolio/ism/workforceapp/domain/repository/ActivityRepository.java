package com.synolio.ism.workforceapp.domain.repository;

import com.synolio.ism.workforceapp.domain.model.Activity;

import java.util.List;

/**
 * A repository for the {@link Activity} instances.
 */
public interface ActivityRepository {

    /**
     * A callback to be invoked after a request for the activities has finished.
     */
    interface Callback {
        /**
         * The activities were retrieved successfully.
         *
         * @param list A list of activities retrieved successfully.
         */
        void onActivitiesRetrieved(List<Activity> list);

        /**
         * An error is occurred when retrieving activities.
         */
        void onError(Integer errorCode);
    }

    /**
     * Retrieves all the existing activities from service.
     *
     * @param periodId Period of the activities.
     * @param userId   Employee's id the activities are meant to.
     * @param callback Callback to notify asynchronous operation result.
     */
    void getAllActivitiesFromService(String periodId, long userId, Callback callback);

    /**
     * Get the code given a specific activity name.
     *
     * @param activityName Name of the activity.
     * @return Activity's code.
     */
    String getActivityCode(String activityName);

    /**
     * Get the count of total activities.
     *
     * @return Count value as Long.
     */
    long getCount();
}

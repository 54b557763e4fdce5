/*
 * Declares a callback contract for fetching a user's activities, where a list of activities or an
 * integer error code arrives through Callback.
 */
package com.synolio.ism.workforceapp.network.datasource;

import com.synolio.ism.workforceapp.storage.model.ActivityDataStore;

import java.util.List;

public interface ActivityAPI {
    interface Callback {
        void onActivitiesRetrieved(List<ActivityDataStore> activities);

        void onRetrievalError(int errorCode);
    }

    void getActivitiesList(long userId, Callback callback);
}

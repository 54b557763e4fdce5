/*
 * Copies downloaded activity responses into new storage objects, one per response, with id,
 * country, code and description carried over unchanged. The list method builds a new list in the
 * same order and only reads the caller's list. A null list or a null element fails with a
 * NullPointerException when it is dereferenced.
 */
package com.synolio.ism.workforceapp.network.dto.converter;

import com.synolio.ism.workforceapp.network.dto.response.ActivityResponse;
import com.synolio.ism.workforceapp.storage.model.ActivityDataStore;

import java.util.ArrayList;
import java.util.List;

public class RequestActivityConverter {

    public static List<ActivityDataStore> convertListToStorageModel(List<ActivityResponse> activityResponseList) {
        List<ActivityDataStore> activityDataStoreList = new ArrayList<>();

        // An empty input list gives an empty result list.
        for (ActivityResponse activityResponse : activityResponseList) {
            activityDataStoreList.add(convertToStorageModel(activityResponse));
        }

        return activityDataStoreList;
    }

    public static ActivityDataStore convertToStorageModel(ActivityResponse activityResponse) {
        ActivityDataStore activityDataStore = new ActivityDataStore();
        activityDataStore.setId(activityResponse.getId());
        activityDataStore.setCountry(activityResponse.getCountry());
        activityDataStore.setCode(activityResponse.getCode());
        activityDataStore.setDescription(activityResponse.getDescription());

        return activityDataStore;
    }
}

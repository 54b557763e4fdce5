/*
 * Builds domain Activity objects from stored ActivityDataStore rows by copying id, country, code
 * and description, and applies the single-item conversion to each element of a list.
 */
package com.synolio.ism.workforceapp.storage.model.converter;

import com.synolio.ism.workforceapp.domain.model.Activity;
import com.synolio.ism.workforceapp.storage.model.ActivityDataStore;

import java.util.ArrayList;
import java.util.List;

public class ActivityModelConverter {

    public static List<Activity> convertListToDomainModel(List<ActivityDataStore> activityDataStores) {
        // The result is a new list of the same length and order; an empty input gives an empty
        // list, and the input list is left as it was.
        List<Activity> activities = new ArrayList<>();
        for (ActivityDataStore activity : activityDataStores) {
            activities.add(convertToDomainModel(activity));
        }
        return activities;
    }

    public static Activity convertToDomainModel(ActivityDataStore activity) {
        Activity domainActivity = new Activity();
        domainActivity.setId(activity.getId());
        domainActivity.setCountry(activity.getCountry());
        domainActivity.setCode(activity.getCode());
        domainActivity.setDescription(activity.getDescription());
        return domainActivity;
    }

}

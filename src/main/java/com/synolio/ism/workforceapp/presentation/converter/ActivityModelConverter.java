package com.synolio.ism.workforceapp.presentation.converter;

import com.synolio.ism.workforceapp.domain.model.Activity;
import com.synolio.ism.workforceapp.presentation.model.ActivityView;

import java.util.ArrayList;
import java.util.List;

/**
 * Converter
 */
public class ActivityModelConverter {

    /**
     * Converts a {@link Activity} list
     * @param activityList activity list
     * @return {@link List} of {@link ActivityView}
     */
    public static List<ActivityView> convertListToPresentationModel(List<Activity> activityList) {
        // The result is a new list in input order, and the caller's list is left untouched. A null
        // list throws NullPointerException, and a null element fails in
        // convertToPresentationModel.
        List<ActivityView> returnList = new ArrayList<>();
        for(Activity activity : activityList)
        {
            returnList.add(convertToPresentationModel(activity));
        }

        return returnList;
    }

    /**
     * Converts a {@link Activity} to a {@link ActivityView}
     * @param activity activity
     * @return {@link ActivityView}
     */
    public static ActivityView convertToPresentationModel(Activity activity) {
        // Only id, country, code and description are carried over.
        ActivityView view = new ActivityView();

        view.setId(activity.getId());
        view.setCountry(activity.getCountry());
        view.setCode(activity.getCode());
        view.setDescription(activity.getDescription());

        return view;
    }

}

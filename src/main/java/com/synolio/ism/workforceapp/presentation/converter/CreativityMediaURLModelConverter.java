/*
 * Turns domain CreativityMediaURL records into CreativityMediaURLView objects, in one direction
 * only. The list method passes each element, in order, to the single-item method, which copies id,
 * work-order id and path onto a new view.
 */
package com.synolio.ism.workforceapp.presentation.converter;

import com.synolio.ism.workforceapp.domain.model.CreativityMediaURL;
import com.synolio.ism.workforceapp.presentation.model.CreativityMediaURLView;

import java.util.ArrayList;
import java.util.List;

public class CreativityMediaURLModelConverter {

    /**
     * Converts a list of CreativityMediaURL to a list of CreativityMediaURLView
     * @param creativityMediaURLList
     * @return list of CreativityMediaURLView
     */
    public static List<CreativityMediaURLView> convertListToPresentationModel(List<CreativityMediaURL> creativityMediaURLList) {

        List<CreativityMediaURLView> returnList = new ArrayList<>();

        for(CreativityMediaURL creativityMediaURL : creativityMediaURLList) {
            returnList.add(convertToPresentationModel(creativityMediaURL));
        }

        // The caller's list is emptied once every element has been copied, so a caller that still
        // needs the domain records must pass a copy. The returned list has the same count and
        // order.
        creativityMediaURLList.clear();
        return returnList;
    }

    /**
     * Converts a CreativityMediaURL to a CreativityMediaURLView
     * @param creativityMediaURL
     * @return CreativityMediaURLView
     */
    public static CreativityMediaURLView convertToPresentationModel(CreativityMediaURL creativityMediaURL) {
        CreativityMediaURLView view = new CreativityMediaURLView();

        view.setId(creativityMediaURL.getId());
        view.setWorkOrderId(creativityMediaURL.getWorkOrderId());
        view.setPath(creativityMediaURL.getPath());

        return view;
    }

}

/*
 * Extracts the item string from each work-order item query row into a list of strings in row
 * order, then clears the list of rows it was given.
 */
package com.synolio.ism.workforceapp.storage.model.converter;

import com.synolio.ism.workforceapp.storage.model.query.WorkOrderItemQuery;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderItemModelConverter {

    public static List<String> convertListToDomainModel(List<WorkOrderItemQuery> convert) {
        List<String> list = new ArrayList<>();
        for (WorkOrderItemQuery workOrderItemQuery : convert) {
            list.add(convertToDomainModel(workOrderItemQuery));
        }
        convert.clear();
        return list;
    }

    /**
     * Returns the row's item as is, null included.
     */
    public static String convertToDomainModel(WorkOrderItemQuery convert){
        return convert.getItem();
    }

}

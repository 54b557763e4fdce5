/*
 * Converts work order type responses into storage objects through a three-argument constructor
 * taking the id as a Long, the description and the mandatory-photo flag. Unlike most sibling
 * converters, the list method leaves its input list unchanged.
 */
package com.synolio.ism.workforceapp.network.dto.converter;

import com.synolio.ism.workforceapp.network.dto.response.WorkOrderTypeResponse;
import com.synolio.ism.workforceapp.storage.model.WorkOrderTypeDataStore;

import java.util.ArrayList;
import java.util.List;

public class ResponseWorkOrderTypeStorageConverter {

    public static List<WorkOrderTypeDataStore> convertTypeListToStorageModel(List<WorkOrderTypeResponse> workOrderTypeResponseList) {

        List<WorkOrderTypeDataStore> workOrderTypeDataStoreList = new ArrayList<>();

        for (WorkOrderTypeResponse workOrderTypeResponse : workOrderTypeResponseList) {
            workOrderTypeDataStoreList.add(convertTypeToStorageModel(workOrderTypeResponse));
        }

        return workOrderTypeDataStoreList;

    }

    public static WorkOrderTypeDataStore convertTypeToStorageModel(WorkOrderTypeResponse workOrderTypeResponse) {

        // The id passes through Long.valueOf. Description and the mandatory photo flag are passed
        // by position, so the argument order must match the constructor.
        WorkOrderTypeDataStore workOrderTypeDataStore = new WorkOrderTypeDataStore(
                Long.valueOf(workOrderTypeResponse.getId()),
                workOrderTypeResponse.getDescription(),
                workOrderTypeResponse.getMandatoryPhoto());

        return workOrderTypeDataStore;

    }

}

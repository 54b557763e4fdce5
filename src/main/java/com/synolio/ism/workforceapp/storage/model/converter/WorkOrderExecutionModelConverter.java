/*
 * Converts work-order executions both ways between the domain WorkOrderExecution and the stored
 * WorkOrderExecutionDataStore. The per-record methods copy ten fields and rename the domain
 * position id to the stored location id. The list methods loop over them and then clear the list
 * they received. Every record produced toward storage has its synced flag set to false, whatever
 * state the data had before.
 */
package com.synolio.ism.workforceapp.storage.model.converter;

import com.synolio.ism.workforceapp.domain.model.WorkOrderExecution;
import com.synolio.ism.workforceapp.storage.model.WorkOrderExecutionDataStore;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderExecutionModelConverter {

    /**
     * One stored record per execution, in order; the argument is empty afterwards.
     */
    public static List<WorkOrderExecutionDataStore> convertListToStorageModel(List<WorkOrderExecution> workOrderExecutions) {
        List<WorkOrderExecutionDataStore> workOrdersDataStore = new ArrayList<>();
        for (WorkOrderExecution workOrder : workOrderExecutions) {
            workOrdersDataStore.add(convertToStorageModel(workOrder));
        }
        workOrderExecutions.clear();
        return workOrdersDataStore;
    }

    public static WorkOrderExecutionDataStore convertToStorageModel(WorkOrderExecution workOrderExecution) {
        WorkOrderExecutionDataStore workOrderDataStore = new WorkOrderExecutionDataStore();
        workOrderDataStore.setId(workOrderExecution.getId());
        workOrderDataStore.setWorkOrderId(workOrderExecution.getWorkOrderId());
        workOrderDataStore.setUserId(workOrderExecution.getUserId());
        workOrderDataStore.setResult(workOrderExecution.getResult());
        workOrderDataStore.setLocationId(workOrderExecution.getPositionId());
        workOrderDataStore.setExecutionType(workOrderExecution.getExecutionType());
        workOrderDataStore.setOperatorId(workOrderExecution.getOperatorId());
        workOrderDataStore.setQuantity(workOrderExecution.getQuantity());
        workOrderDataStore.setTimestamp(workOrderExecution.getTimestamp());
        workOrderDataStore.setExecutionCode(workOrderExecution.getExecutionCode());
        // Forced to false on every record this method returns, since no synced value is read from
        // the domain object.
        workOrderDataStore.setSynced(false);
        return workOrderDataStore;
    }

    /**
     * For example, two stored rows give two domain executions in the same order and leave the
     * argument empty.
     */
    public static List<WorkOrderExecution> convertListToDomainModel(List<WorkOrderExecutionDataStore> workOrderExecutionDataStores) {
        List<WorkOrderExecution> workOrders = new ArrayList<>();
        for (WorkOrderExecutionDataStore workOrder : workOrderExecutionDataStores) {
            workOrders.add(convertToDomainModel(workOrder));
        }
        workOrderExecutionDataStores.clear();
        return workOrders;
    }

    /**
     * Inverse mapping, with location id going back into position id. The stored synced flag is not
     * read.
     */
    public static WorkOrderExecution convertToDomainModel(WorkOrderExecutionDataStore workOrderExecution) {
        WorkOrderExecution workOrder = new WorkOrderExecution();

        workOrder.setId(workOrderExecution.getId());
        workOrder.setWorkOrderId(workOrderExecution.getWorkOrderId());
        workOrder.setUserId(workOrderExecution.getUserId());
        workOrder.setResult(workOrderExecution.getResult());
        workOrder.setPositionId(workOrderExecution.getLocationId());
        workOrder.setExecutionType(workOrderExecution.getExecutionType());
        workOrder.setOperatorId(workOrderExecution.getOperatorId());
        workOrder.setQuantity(workOrderExecution.getQuantity());
        workOrder.setTimestamp(workOrderExecution.getTimestamp());
        workOrder.setExecutionCode(workOrderExecution.getExecutionCode());

        return workOrder;
    }
}

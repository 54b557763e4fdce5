/*
 * Copies work-order execution join rows both ways between the domain WorkOrderExecJoin and the
 * WorkOrderExecutionJoinQueryModel query shape. Each direction has a per-record method and a list
 * method that loops over it. The per-record methods copy the same nine fields in the same order:
 * id, user, work order, latitude, longitude, comment, date, executed quantity and execution code.
 * Both list methods clear the list they were given once the copy is built, so callers must read
 * what they need before calling.
 */
package com.synolio.ism.workforceapp.storage.model.converter;

import com.synolio.ism.workforceapp.domain.model.WorkOrderExecJoin;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderExecutionJoinQueryModel;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderExecJoinModelConverter {

    /**
     * For example, a list of three executions yields three query models in the same order and
     * leaves the argument with size 0.
     */
    public static List<WorkOrderExecutionJoinQueryModel> convertListToStorageModel(List<WorkOrderExecJoin> workOrderExecutions) {
        List<WorkOrderExecutionJoinQueryModel> workOrdersDataStore = new ArrayList<>();
        for (WorkOrderExecJoin workOrder : workOrderExecutions) {
            workOrdersDataStore.add(convertToStorageModel(workOrder));
        }
        workOrderExecutions.clear();
        return workOrdersDataStore;
    }

    public static WorkOrderExecutionJoinQueryModel convertToStorageModel(WorkOrderExecJoin workOrderExecution) {
        WorkOrderExecutionJoinQueryModel workOrderDataStore = new WorkOrderExecutionJoinQueryModel();
        workOrderDataStore.setId(workOrderExecution.getId());
        workOrderDataStore.setUserId(workOrderExecution.getUserId());
        workOrderDataStore.setWorkOrderId(workOrderExecution.getWorkOrderId());
        workOrderDataStore.setLatitude(workOrderExecution.getLatitude());
        workOrderDataStore.setLongitude(workOrderExecution.getLongitude());
        workOrderDataStore.setComment(workOrderExecution.getComment());
        workOrderDataStore.setDate(workOrderExecution.getDate());
        workOrderDataStore.setExecQuantity(workOrderExecution.getExecQuantity());
        workOrderDataStore.setExecutionCode(workOrderExecution.getExecutionCode());
        return workOrderDataStore;
    }

    /**
     * Same clear-after-copy rule as convertListToStorageModel, in the opposite direction.
     */
    public static List<WorkOrderExecJoin> convertListToDomainModel(List<WorkOrderExecutionJoinQueryModel> workOrderExecutions) {
        List<WorkOrderExecJoin> workOrders = new ArrayList<>();
        for (WorkOrderExecutionJoinQueryModel workOrder : workOrderExecutions) {
            workOrders.add(convertToDomainModel(workOrder));
        }
        workOrderExecutions.clear();
        return workOrders;
    }

    /**
     * Exact inverse of convertToStorageModel, so converting one way and back keeps all nine
     * fields.
     */
    public static WorkOrderExecJoin convertToDomainModel(WorkOrderExecutionJoinQueryModel workOrderExecution) {
        WorkOrderExecJoin workOrder = new WorkOrderExecJoin();

        workOrder.setId(workOrderExecution.getId());
        workOrder.setUserId(workOrderExecution.getUserId());
        workOrder.setWorkOrderId(workOrderExecution.getWorkOrderId());
        workOrder.setLatitude(workOrderExecution.getLatitude());
        workOrder.setLongitude(workOrderExecution.getLongitude());
        workOrder.setComment(workOrderExecution.getComment());
        workOrder.setDate(workOrderExecution.getDate());
        workOrder.setExecQuantity(workOrderExecution.getExecQuantity());
        workOrder.setExecutionCode(workOrderExecution.getExecutionCode());
        return workOrder;
    }
}

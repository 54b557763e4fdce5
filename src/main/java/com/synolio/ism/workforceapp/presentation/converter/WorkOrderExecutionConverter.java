/*
 * Turns a WorkOrderExecutionView into a domain WorkOrderExecution by copying fields onto a new
 * object; only this direction exists.
 */
package com.synolio.ism.workforceapp.presentation.converter;

import com.synolio.ism.workforceapp.domain.model.WorkOrderExecution;
import com.synolio.ism.workforceapp.presentation.model.WorkOrderExecutionView;

public class WorkOrderExecutionConverter {
    public static WorkOrderExecution convertWorkOrderExecutionToDomainModel(WorkOrderExecutionView workOrderExecutionView){
        WorkOrderExecution workOrderExecution = new WorkOrderExecution();


        // Only these nine fields are carried over. Anything else on the new object keeps the value
        // the no-argument constructor gives it, and a null view fails on the first getter.
        workOrderExecution.setWorkOrderId(workOrderExecutionView.getWorkOrderId());
        workOrderExecution.setExecutionType(workOrderExecutionView.getExecutionType());
        workOrderExecution.setOperatorId(workOrderExecutionView.getOperatorId());
        workOrderExecution.setPositionId(workOrderExecutionView.getPositionId());
        workOrderExecution.setQuantity(workOrderExecutionView.getQuantity());
        workOrderExecution.setResult(workOrderExecutionView.getResult());
        workOrderExecution.setUserId(workOrderExecutionView.getUserId());
        workOrderExecution.setTimestamp(workOrderExecutionView.getTimestamp());
        workOrderExecution.setExecutionCode(workOrderExecutionView.getExecutionCode());

        return workOrderExecution;
    }
}

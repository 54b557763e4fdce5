/*
 * Mutable bean for one execution report of a work order. It holds the report's own id, the work
 * order id, execution type and code strings, a quantity, the operator id as a string, the user id,
 * a result string, a positionId and a timestamp, each with a plain getter and setter.
 */
package com.synolio.ism.workforceapp.domain.model;

/**
 * An execution report of a work order.
 */
public class WorkOrderExecution {

    private long id;
    private long workOrderId;
    private String executionType;
    private String executionCode;
    /**
     * An int stored as given; no range is enforced, so zero or negative quantities pass through.
     */
    private int quantity;
    /**
     * A String, as in WorkOrder, while userId beside it is a long.
     */
    private String operatorId;
    private long userId;
    private String result;
    /**
     * Only a long id; this class holds no coordinates itself, unlike WorkOrderExecJoin.
     */
    private long positionId;
    /**
     * A plain long with no unit fixed by this class.
     */
    private long timestamp;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getExecutionType() {
        return executionType;
    }

    public void setExecutionType(String executionType) {
        this.executionType = executionType;
    }

    public String getExecutionCode() {
        return executionCode;
    }

    public void setExecutionCode(String executionCode) {
        this.executionCode = executionCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public long getPositionId() {
        return positionId;
    }

    public void setPositionId(long positionId) {
        this.positionId = positionId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

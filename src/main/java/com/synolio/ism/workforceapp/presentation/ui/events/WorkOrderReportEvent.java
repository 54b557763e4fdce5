/*
 * Mutable event pairing a work order id with an int quantity, each with a getter and a setter.
 * Neither value is validated, so a zero or negative quantity passes through unchanged.
 */
package com.synolio.ism.workforceapp.presentation.ui.events;

public class WorkOrderReportEvent {

    private long workOrderId;
    private int quantity;

    public WorkOrderReportEvent(long workOrderId, int quantity) {
        this.workOrderId = workOrderId;
        this.quantity = quantity;
    }

    public long getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}

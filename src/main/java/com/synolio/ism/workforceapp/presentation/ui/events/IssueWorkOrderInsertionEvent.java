/*
 * Mutable event carrying a single primitive work order id. The setter lets the same instance hold
 * a different id.
 */
package com.synolio.ism.workforceapp.presentation.ui.events;

public class IssueWorkOrderInsertionEvent {

    private long workOrderId;

    public IssueWorkOrderInsertionEvent(long workOrderId) {
        this.workOrderId = workOrderId;
    }

    public long getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
    }
}

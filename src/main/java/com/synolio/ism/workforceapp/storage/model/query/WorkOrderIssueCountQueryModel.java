/*
 * Holds three counts from a DBFlow query: a scheduled quantity, an executed quantity and an issue
 * count. All are primitive ints, so an unset count reads as 0.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class WorkOrderIssueCountQueryModel extends BaseQueryModel {

    private int scheduledQuantity;

    private int executedQuantity;

    /**
     * Kept apart from the two quantities; nothing here adds or compares them.
     */
    private int issueCount;

    public WorkOrderIssueCountQueryModel() {
    }

    public int getScheduledQuantity() {
        return scheduledQuantity;
    }

    public void setScheduledQuantity(int scheduledQuantity) {
        this.scheduledQuantity = scheduledQuantity;
    }

    public int getExecutedQuantity() {
        return executedQuantity;
    }

    public void setExecutedQuantity(int executedQuantity) {
        this.executedQuantity = executedQuantity;
    }

    public int getIssueCount() {
        return issueCount;
    }

    public void setIssueCount(int issueCount) {
        this.issueCount = issueCount;
    }
}

/*
 * Declares typed DBFlow column references for the three integer counts of
 * WorkOrderIssueCountQueryModel. Their names must match the aliases the counting query selects and
 * the names the adapter reads.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.sql.language.property.IntProperty;

public final class WorkOrderIssueCountQueryModel_QueryModel {
  public static final IntProperty scheduledQuantity = new IntProperty(WorkOrderIssueCountQueryModel.class, "scheduledQuantity");

  public static final IntProperty executedQuantity = new IntProperty(WorkOrderIssueCountQueryModel.class, "executedQuantity");

  public static final IntProperty issueCount = new IntProperty(WorkOrderIssueCountQueryModel.class, "issueCount");
}

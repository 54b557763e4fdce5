/*
 * Reads one row of a work order count query into a WorkOrderIssueCountQueryModel. After
 * newInstance supplies the empty model, loadFromCursor reads the scheduled quantity, executed
 * quantity and issue count by column name as ints.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class WorkOrderIssueCountQueryModel_QueryModelAdapter extends QueryModelAdapter<WorkOrderIssueCountQueryModel> {
  public WorkOrderIssueCountQueryModel_QueryModelAdapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<WorkOrderIssueCountQueryModel> getModelClass() {
    return WorkOrderIssueCountQueryModel.class;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, WorkOrderIssueCountQueryModel model) {
    int index_scheduledQuantity =  cursor.getColumnIndex("scheduledQuantity");
    // A count column that is missing from the select list or is NULL is stored as 0. SQL
    // aggregates such as SUM over no rows return NULL, so an absent count and a true zero end up
    // the same.
    if(index_scheduledQuantity != -1 && !cursor.isNull(index_scheduledQuantity)) {
      model.setScheduledQuantity(cursor.getInt(index_scheduledQuantity));
    } else {
      model.setScheduledQuantity(0);
    }

    int index_executedQuantity =  cursor.getColumnIndex("executedQuantity");
    if(index_executedQuantity != -1 && !cursor.isNull(index_executedQuantity)) {
      model.setExecutedQuantity(cursor.getInt(index_executedQuantity));
    } else {
      model.setExecutedQuantity(0);
    }

    int index_issueCount =  cursor.getColumnIndex("issueCount");
    if(index_issueCount != -1 && !cursor.isNull(index_issueCount)) {
      // issueCount is read the same way, so a query that leaves it out gives 0 and does not fail.
      model.setIssueCount(cursor.getInt(index_issueCount));
    } else {
      model.setIssueCount(0);
    }
  }

  @Override
  public final WorkOrderIssueCountQueryModel newInstance() {
    return new WorkOrderIssueCountQueryModel();
  }
}

/*
 * Maps one result row to a WorkOrderItemQuery that holds only the item text. DBFlow creates the
 * model with newInstance, and loadFromCursor fills it from the column named item.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class WorkOrderItemQuery_QueryModelAdapter extends QueryModelAdapter<WorkOrderItemQuery> {
  public WorkOrderItemQuery_QueryModelAdapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<WorkOrderItemQuery> getModelClass() {
    return WorkOrderItemQuery.class;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, WorkOrderItemQuery model) {
    int index_item =  cursor.getColumnIndex("item");
    // If the query does not select item, or the value is SQL NULL, the model gets null, so callers
    // that read items must expect null entries.
    if(index_item != -1 && !cursor.isNull(index_item)) {
      model.setItem(cursor.getString(index_item));
    } else {
      model.setItem(null);
    }
  }

  @Override
  public final WorkOrderItemQuery newInstance() {
    return new WorkOrderItemQuery();
  }
}

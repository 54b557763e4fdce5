/*
 * Fills a WorkOrderUserIdQueryModel from a cursor row, pairing a row id with a work order id. Both
 * columns are looked up by name. When a column is missing from the query (index -1) or its cell is
 * SQL NULL, the field is set to 0, so a zero result may mean "no value" rather than a real id.
 * newInstance supplies the empty model that loadFromCursor fills.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class WorkOrderUserIdQueryModel_QueryModelAdapter extends QueryModelAdapter<WorkOrderUserIdQueryModel> {
  public WorkOrderUserIdQueryModel_QueryModelAdapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<WorkOrderUserIdQueryModel> getModelClass() {
    return WorkOrderUserIdQueryModel.class;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, WorkOrderUserIdQueryModel model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    int index_woId = cursor.getColumnIndex("woId");
    if (index_woId != -1 && !cursor.isNull(index_woId)) {
      model.setWoId(cursor.getLong(index_woId));
    } else {
      model.setWoId(0);
    }
  }

  @Override
  public final WorkOrderUserIdQueryModel newInstance() {
    return new WorkOrderUserIdQueryModel();
  }
}

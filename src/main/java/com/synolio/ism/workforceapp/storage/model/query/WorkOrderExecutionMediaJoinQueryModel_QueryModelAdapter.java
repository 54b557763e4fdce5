/*
 * Turns one row of the work order execution media join into a
 * WorkOrderExecutionMediaJoinQueryModel. DBFlow takes a new model from newInstance, and
 * loadFromCursor then reads six columns by name. Each column falls back to a default when it is
 * absent from the result or its value is SQL NULL.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class WorkOrderExecutionMediaJoinQueryModel_QueryModelAdapter extends QueryModelAdapter<WorkOrderExecutionMediaJoinQueryModel> {
  public WorkOrderExecutionMediaJoinQueryModel_QueryModelAdapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<WorkOrderExecutionMediaJoinQueryModel> getModelClass() {
    return WorkOrderExecutionMediaJoinQueryModel.class;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, WorkOrderExecutionMediaJoinQueryModel model) {
    int index_id =  cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId((long) 0);
    }

    int index_path =  cursor.getColumnIndex("path");
    if(index_path != -1 && !cursor.isNull(index_path)) {
      // The text columns path and url fall back to null, so callers must handle a missing path or
      // url.
      model.setPath(cursor.getString(index_path));
    } else {
      model.setPath(null);
    }

    int index_timestamp =  cursor.getColumnIndex("timestamp");
    if(index_timestamp != -1 && !cursor.isNull(index_timestamp)) {
      model.setTimestamp(cursor.getLong(index_timestamp));
    } else {
      model.setTimestamp((long) 0);
    }

    int index_locationId =  cursor.getColumnIndex("locationId");
    if(index_locationId != -1 && !cursor.isNull(index_locationId)) {
      // locationId falls back to 0 when it is absent, the same value as a row that stores 0.
      model.setLocationId(cursor.getLong(index_locationId));
    } else {
      model.setLocationId((long) 0);
    }

    int index_synced =  cursor.getColumnIndex("synced");
    // The flag is stored as an integer, and only exactly 1 gives true. A stored 0 or 2 both give
    // false, and so do a missing column or NULL.
    if(index_synced != -1 && !cursor.isNull(index_synced)) {
      model.setSynced(cursor.getInt(index_synced) == 1);
    } else {
      model.setSynced(false);
    }

    int index_url =  cursor.getColumnIndex("url");
    if(index_url != -1 && !cursor.isNull(index_url)) {
      model.setUrl(cursor.getString(index_url));
    } else {
      model.setUrl(null);
    }
  }

  @Override
  public final WorkOrderExecutionMediaJoinQueryModel newInstance() {
    return new WorkOrderExecutionMediaJoinQueryModel();
  }
}

/*
 * Copies one cursor row of the work order execution join into a WorkOrderExecutionJoinQueryModel.
 * DBFlow gets a fresh model from newInstance and then calls loadFromCursor for the row. The method
 * reads eight columns by name in a fixed order and sets each of the eight fields it maps on every
 * call, so a reused model keeps none of those values from an earlier row.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class WorkOrderExecutionJoinQueryModel_QueryModelAdapter extends QueryModelAdapter<WorkOrderExecutionJoinQueryModel> {
  public WorkOrderExecutionJoinQueryModel_QueryModelAdapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<WorkOrderExecutionJoinQueryModel> getModelClass() {
    return WorkOrderExecutionJoinQueryModel.class;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, WorkOrderExecutionJoinQueryModel model) {
    int index_id =  cursor.getColumnIndex("id");
    // Each column is looked up by name. When the select list lacks the column (index -1), or the
    // value is SQL NULL, a default is stored and no error is raised.
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId((long) 0);
    }

    int index_userId =  cursor.getColumnIndex("userId");
    if(index_userId != -1 && !cursor.isNull(index_userId)) {
      model.setUserId(cursor.getLong(index_userId));
    } else {
      model.setUserId((long) 0);
    }

    int index_workOrderId =  cursor.getColumnIndex("workOrderId");
    if(index_workOrderId != -1 && !cursor.isNull(index_workOrderId)) {
      model.setWorkOrderId(cursor.getLong(index_workOrderId));
    } else {
      model.setWorkOrderId((long) 0);
    }

    int index_date =  cursor.getColumnIndex("date");
    if(index_date != -1 && !cursor.isNull(index_date)) {
      model.setDate(cursor.getLong(index_date));
    } else {
      model.setDate((long) 0);
    }

    int index_latitude =  cursor.getColumnIndex("latitude");
    if(index_latitude != -1 && !cursor.isNull(index_latitude)) {
      // Missing coordinates default to 0, which is also a real point on the equator at the prime
      // meridian, so a 0,0 pair does not show that a location was recorded.
      model.setLatitude(cursor.getDouble(index_latitude));
    } else {
      model.setLatitude(0);
    }

    int index_longitude =  cursor.getColumnIndex("longitude");
    if(index_longitude != -1 && !cursor.isNull(index_longitude)) {
      model.setLongitude(cursor.getDouble(index_longitude));
    } else {
      model.setLongitude(0);
    }

    int index_execQuantity =  cursor.getColumnIndex("execQuantity");
    if(index_execQuantity != -1 && !cursor.isNull(index_execQuantity)) {
      model.setExecQuantity(cursor.getInt(index_execQuantity));
    } else {
      model.setExecQuantity(0);
    }

    int index_executionCode =  cursor.getColumnIndex("executionCode");
    // Only the text column falls back to null; the numeric columns fall back to 0.
    if(index_executionCode != -1 && !cursor.isNull(index_executionCode)) {
      model.setExecutionCode(cursor.getString(index_executionCode));
    } else {
      model.setExecutionCode(null);
    }
  }

  @Override
  public final WorkOrderExecutionJoinQueryModel newInstance() {
    return new WorkOrderExecutionJoinQueryModel();
  }
}
